package tv.ello;

import org.junit.After;
import org.junit.Before;

/** A test of the app against the API stand-in: each test gets a new host, stopped after it. */
public abstract class AppTest {

  protected AppHost host;

  @Before
  public void startHost() throws Exception {
    host = new AppHost(0);
  }

  @After
  public void stopHost() {
    host.stop();
  }
}
