/*
 * Unit tests, run without Robolectric, for four Gson deserializers: one Gson instance registers
 * each against its type, and each test parses a small JSON string. The three wrapper deserializers
 * turn an object into the model and the other shapes tried here, an array or false, into null. The
 * Status deserializer takes a boolean as it is, a number as true only when it is 1, and gives
 * false for a string, an object or null.
 */
package tv.ello.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import org.junit.Test;

import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.GsonModels.FeedDataJSON;
import tv.ello.GsonModels.Status;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The four deserializers, registered as the REST client registers them (its Gson is local to it).
 */
public class DeserializersTest {

  /**
   * Each deserializer is bound to one exact wrapper class, so it runs for any model field declared
   * with that type.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(ArtistsListGSON.CountryEntityWrapper.class, new CountryEntityDeserializer())
      .registerTypeAdapter(FeedDataJSON.FeedConciergeItemWrapper.class, new FeedConciergeItemDeserializer())
      .registerTypeAdapter(Status.class, new StatusDeserializer())
      .registerTypeAdapter(ConciergeCategoryResponse.VideoWrapper.class, new VideoWrapperDeserializer())
      .create();

  @Test
  public void countryObjectIsRead() {
    ArtistsListGSON artist = gson.fromJson("{\"country\":{\"id\":3,\"code\":\"de\",\"name\":\"Germany\"}}",
        ArtistsListGSON.class);
    assertEquals("de", artist.getCountry().getCode());
  }

  @Test
  public void countryOtherThanObjectGivesNoCountry() {
    // An empty array where an object belongs gives a null country, not a parse error.
    assertNull(gson.fromJson("{\"country\":[]}", ArtistsListGSON.class).getCountry());
  }

  @Test
  public void conciergeItemObjectIsRead() {
    FeedDataJSON feed = gson.fromJson("{\"conciergeItem\":{\"playlist2.title\":\"Friday\"}}", FeedDataJSON.class);
    // The key with a dot in it must reach getPlaylist2Title.
    assertEquals("Friday", feed.getConciergeItem().getPlaylist2Title());
  }

  @Test
  public void conciergeItemOtherThanObjectGivesNoItem() {
    assertNull(gson.fromJson("{\"conciergeItem\":false}", FeedDataJSON.class).getConciergeItem());
  }

  @Test
  public void aFeedWithoutConciergeItemGivesNoItem() {
    // With the field absent, Gson never calls the deserializer and the field stays null.
    assertNull(gson.fromJson("{}", FeedDataJSON.class).getConciergeItem());
  }

  @Test
  public void videoObjectIsRead() {
    ConciergeCategoryResponse response = gson.fromJson("{\"video\":{\"slug\":\"signal\"}}",
        ConciergeCategoryResponse.class);
    assertEquals("signal", response.getVideo().getSlug());
  }

  @Test
  public void videoOtherThanObjectGivesNoVideo() {
    assertNull(gson.fromJson("{\"video\":[]}", ConciergeCategoryResponse.class).getVideo());
  }

  @Test
  public void statusBooleanIsTaken() {
    assertTrue(gson.fromJson("true", Status.class).isStatus());
  }

  @Test
  public void statusNumberIsTrueOnlyForOne() {
    assertTrue(gson.fromJson("1", Status.class).isStatus());
    // 1 gives true while 2 gives false: only the exact value 1 counts.
    assertFalse(gson.fromJson("2", Status.class).isStatus());
  }

  @Test
  public void statusStringIsFalse() {
    // A quoted "true" is a string, so it gives false.
    assertFalse(gson.fromJson("\"true\"", Status.class).isStatus());
  }

  /** Gson hands no JSON null to a deserializer, so this branch is reached directly. */
  @Test
  public void statusNullIsFalse() {
    assertFalse(new StatusDeserializer().deserialize(JsonNull.INSTANCE, Status.class, null).isStatus());
  }

  @Test
  public void statusObjectIsFalse() {
    // An object gives false, even one holding a status of true.
    assertFalse(gson.fromJson("{\"status\":true}", Status.class).isStatus());
  }
}
