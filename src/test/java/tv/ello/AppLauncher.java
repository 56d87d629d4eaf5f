package tv.ello;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: the API stand-in on a port of this machine (-Dport, 8080 by default), then the
 * app under Robolectric from the splash screen; prints what the main screen shows and writes a screenshot
 * (-Dscreenshot, target/screenshot.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void run() throws Exception {
    AppHost host = new AppHost(Integer.getInteger("port", 8080));
    System.out.println("API stand-in at " + host.server.url());
    View screen = host.start(null).getWindow().getDecorView();
    host.settle(5000);
    System.out.println("The main screen shows:");
    for (String text : AppHost.shownTexts(screen)) {
      System.out.println("  " + text);
    }
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    String file = System.getProperty("screenshot", "target/screenshot.png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file);
    host.stop();
  }
}
