// Stand-in for the state of the app's API server: the catalogue read from catalogue.json, and the
// accounts, sessions and everything the calls change, kept in memory.
package tv.ello.stub;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

class State {

  static class Country {
    int id;
    String code;
    String name;
    String name_ru;
  }

  static class Genre {
    int id;
    String slug;
    String title;
  }

  static class Tweet {
    long id;
    String text;
    String created_at;
  }

  static class Artist {
    int id;
    String slug;
    String name;
    String country;
    List<String> genres = new ArrayList<>();
    String picture;
    String text;
    String added;
    Map<String, String> social = new HashMap<>();
    List<Map<String, String>> stores = new ArrayList<>();
    List<String> photos = new ArrayList<>();
    List<Tweet> tweets = new ArrayList<>();
  }

  static class Video {
    int id;
    String slug;
    String title;
    List<String> artists = new ArrayList<>();
    String genre;
    String description;
    String picture;
    String source;
    String youtube_id;
    String released;
    int views;
    String google_link;
    List<String> directors = new ArrayList<>();
    List<String> authWords = new ArrayList<>();
    List<String> authMusic = new ArrayList<>();
    List<String> producers = new ArrayList<>();
    String labelVideo;
    List<Map<String, String>> stores = new ArrayList<>();
  }

  static class Playlist {
    int id;
    String title;
    /** moods, genres or artists for the concierge playlists; null for the users' own. */
    String category;
    String poster;
    String description;
    int ownerId;
    List<String> videos = new ArrayList<>();
  }

  static class Banner {
    int id;
    /** search, register or video */
    String place;
    String image;
    String description;
    String link;
    int time;
    int clicks;
  }

  static class Account {
    int id;
    String email;
    String password;
    String social;
    String nickName;
    String firstName = "";
    String lastName = "";
    int gender;
    String city;
    Integer country;
    String birthday;
    String avatar = "";
    byte[] avatarImage;
    Set<Integer> followUsers = new LinkedHashSet<>();
    Set<Integer> followArtists = new LinkedHashSet<>();
    Set<Integer> followPlaylists = new LinkedHashSet<>();
    Set<String> likes = new LinkedHashSet<>();
    /** Most recent first, as are history and the recently searched. */
    List<String> library = new ArrayList<>();
    List<String> history = new ArrayList<>();
    Set<String> rejected = new LinkedHashSet<>();
    // Applied at load through the same calls as at run time, so they leave their actions.
    List<String> seedLikes = new ArrayList<>();
    List<String> seedFollowArtists = new ArrayList<>();
  }

  /** One entry of the activity feed: what a user did, and to what. */
  static class Action {
    int type;
    long time;
    int userId;
    int targetUserId;
    int artistId;
    String videoSlug;
    int playlistId;
  }

  /** A video or a playlist one user sent another in the chat. */
  static class Message {
    int fromId;
    int toId;
    long time;
    int videoId;
    int playlistId;
  }

  static class Session {
    Integer userId;
    int preferencesType = 1;
    List<String> countries = new ArrayList<>();
    List<String> genres = new ArrayList<>();
    List<String> recentArtists = new ArrayList<>();
    List<String> recentVideos = new ArrayList<>();
  }

  // Feed action types, as the app's feed shows them.
  static final int FOLLOW_USER = 1;
  static final int LIKE_VIDEO = 2;
  static final int ADD_TO_LIBRARY = 3;
  static final int FOLLOW_PLAYLIST = 4;
  static final int CREATE_PLAYLIST = 7;
  static final int FOLLOW_ARTIST = 8;
  static final int ARTIST_VIDEO = 9;
  static final int ADD_TO_PLAYLIST = 12;

  List<Country> countries = new ArrayList<>();
  List<Genre> genres = new ArrayList<>();
  List<Artist> artists = new ArrayList<>();
  List<Video> videos = new ArrayList<>();
  List<Playlist> playlists = new ArrayList<>();
  List<Banner> banners = new ArrayList<>();
  List<Map<String, String>> musicPlaylists = new ArrayList<>();
  List<String> topics = new ArrayList<>();
  List<Account> users = new ArrayList<>();

  transient List<Action> actions = new ArrayList<>();
  transient Map<String, Session> sessions = new HashMap<>();
  transient List<Map<String, String>> feedback = new ArrayList<>();
  transient List<String> passwordResets = new ArrayList<>();
  transient List<Message> messages = new ArrayList<>();

  /** Reads catalogue.json from the class path, or else from stubs/server in the working directory. */
  static State load() {
    InputStream in = State.class.getResourceAsStream("/catalogue.json");
    try (Reader reader = new InputStreamReader(
        in != null ? in : new FileInputStream("stubs/server/catalogue.json"), StandardCharsets.UTF_8)) {
      State state = new Gson().fromJson(reader, State.class);
      for (Account account : state.users) {
        for (String slug : account.seedLikes) {
          state.like(account, state.video(slug), true);
        }
        for (String slug : account.seedFollowArtists) {
          state.followArtist(account, state.artist(slug), true);
        }
      }
      return state;
    } catch (Exception e) {
      throw new IllegalStateException("catalogue.json", e);
    }
  }

  // Sessions and accounts

  String newSession() {
    String token = UUID.randomUUID().toString();
    sessions.put(token, new Session());
    return token;
  }

  Account account(Session session) {
    return session.userId == null ? null : user(session.userId);
  }

  Account user(int id) {
    return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
  }

  Account userByEmail(String email) {
    return users.stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(email))
        .findFirst().orElse(null);
  }

  Account userByNickName(String nickName) {
    return users.stream().filter(u -> u.nickName != null && u.nickName.equalsIgnoreCase(nickName))
        .findFirst().orElse(null);
  }

  Account addUser() {
    Account account = new Account();
    account.id = users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
    users.add(account);
    return account;
  }

  /** Signs in with a social network's token, making the account at the first sign-in. */
  Account socialUser(String network, String token) {
    String key = network + ":" + token;
    Account account = users.stream().filter(u -> key.equals(u.social)).findFirst().orElse(null);
    if (account == null) {
      account = addUser();
      account.social = key;
      account.nickName = network + account.id;
      account.firstName = network.substring(0, 1).toUpperCase(Locale.ROOT) + network.substring(1);
      account.lastName = "user " + account.id;
    }
    return account;
  }

  // Catalogue look-ups: by slug, or by id where the app sends ids

  Country country(String code) {
    return countries.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst().orElse(null);
  }

  Country country(int id) {
    return countries.stream().filter(c -> c.id == id).findFirst().orElse(null);
  }

  Genre genre(int id) {
    return genres.stream().filter(g -> g.id == id).findFirst().orElse(null);
  }

  Artist artist(String slugOrId) {
    return artists.stream().filter(a -> a.slug.equals(slugOrId) || String.valueOf(a.id).equals(slugOrId))
        .findFirst().orElse(null);
  }

  Video video(String slugOrId) {
    return videos.stream().filter(v -> v.slug.equals(slugOrId) || String.valueOf(v.id).equals(slugOrId))
        .findFirst().orElse(null);
  }

  Playlist playlist(String id) {
    return playlists.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst().orElse(null);
  }

  List<Artist> artistsOf(Video video) {
    return video.artists.stream().map(this::artist).collect(Collectors.toList());
  }

  List<Video> videosOf(Artist artist) {
    return videos.stream().filter(v -> v.artists.contains(artist.slug))
        .sorted(Comparator.comparing((Video v) -> v.released).reversed()).collect(Collectors.toList());
  }

  List<Video> videosOf(Playlist playlist) {
    return playlist.videos.stream().map(this::video).collect(Collectors.toList());
  }

  // Counts computed from the state

  int likes(Video video) {
    return (int) users.stream().filter(u -> u.likes.contains(video.slug)).count();
  }

  int followers(Artist artist) {
    return (int) users.stream().filter(u -> u.followArtists.contains(artist.id)).count();
  }

  int followers(Account account) {
    return (int) users.stream().filter(u -> u.followUsers.contains(account.id)).count();
  }

  int followers(Playlist playlist) {
    return (int) users.stream().filter(u -> u.followPlaylists.contains(playlist.id)).count();
  }

  int views(Artist artist) {
    return videosOf(artist).stream().mapToInt(v -> v.views).sum();
  }

  int likes(Artist artist) {
    return videosOf(artist).stream().mapToInt(this::likes).sum();
  }

  static long epochSeconds(String date) {
    return LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
  }

  // Lists

  /** The artists list of the given kind, narrowed by the session's content selection. */
  List<Artist> artistList(String type, Session session) {
    Comparator<Artist> order;
    switch (type) {
      case "new":
        order = Comparator.comparing((Artist a) -> a.added).reversed();
        break;
      case "abc":
        order = Comparator.comparing((Artist a) -> a.name.toLowerCase(Locale.ROOT));
        break;
      case "chart":
        order = Comparator.comparingInt((Artist a) -> likes(a)).thenComparingInt(this::views).reversed();
        break;
      default:
        order = Comparator.comparingInt((Artist a) -> views(a)).reversed();
        break;
    }
    return artists.stream().filter(a -> selected(a, session)).sorted(order).collect(Collectors.toList());
  }

  boolean selected(Artist artist, Session session) {
    boolean country = session.preferencesType != 2 || session.countries.isEmpty()
        || session.countries.stream().anyMatch(code -> code.equalsIgnoreCase(artist.country));
    boolean genre = session.genres.isEmpty() || session.genres.stream()
        .map(id -> genre(Integer.parseInt(id.trim()))).anyMatch(g -> g != null && artist.genres.contains(g.slug));
    return country && genre;
  }

  /** new: latest first; popular: most viewed; emerging: most views per day since release; chart: most viewed. */
  List<Video> videoList(String type, String genre) {
    Comparator<Video> order;
    if (type.equals("new")) {
      order = Comparator.comparing((Video v) -> v.released).reversed();
    } else if (type.equals("emerging")) {
      long now = System.currentTimeMillis() / 1000;
      order = Comparator.comparingDouble((Video v) -> -v.views / Math.max(1.0, (now - epochSeconds(v.released)) / 86400.0));
    } else {
      order = Comparator.comparingInt((Video v) -> v.views).reversed();
    }
    return videos.stream().filter(v -> genre == null || genre.equals(v.genre)).sorted(order)
        .collect(Collectors.toList());
  }

  List<Artist> searchArtists(String query) {
    String q = query.toLowerCase(Locale.ROOT);
    return artists.stream().filter(a -> a.name.toLowerCase(Locale.ROOT).contains(q)).collect(Collectors.toList());
  }

  List<Video> searchVideos(String query) {
    String q = query.toLowerCase(Locale.ROOT);
    return videos.stream().filter(v -> v.title.toLowerCase(Locale.ROOT).contains(q)
        || artistsOf(v).stream().anyMatch(a -> a.name.toLowerCase(Locale.ROOT).contains(q)))
        .collect(Collectors.toList());
  }

  /** Other videos of the same artist or genre, most viewed first. */
  List<Video> related(Video video) {
    return videos.stream().filter(v -> v != video
        && (v.genre.equals(video.genre) || v.artists.stream().anyMatch(video.artists::contains)))
        .sorted(Comparator.comparingInt((Video v) -> v.views).reversed()).limit(5).collect(Collectors.toList());
  }

  List<Playlist> concierge(String category) {
    return playlists.stream().filter(p -> category == null ? p.category != null : category.equals(p.category))
        .sorted(Comparator.comparingInt((Playlist p) -> followers(p)).reversed()).collect(Collectors.toList());
  }

  List<Playlist> ownPlaylists(Account account) {
    return playlists.stream().filter(p -> p.ownerId == account.id).collect(Collectors.toList());
  }

  /** The genres of the artists the account follows and of the videos it likes: what it is recommended by. */
  Set<String> taste(Account account) {
    Set<String> genres = new LinkedHashSet<>();
    account.followArtists.forEach(id -> genres.addAll(artist(String.valueOf(id)).genres));
    account.likes.forEach(slug -> genres.add(video(slug).genre));
    return genres;
  }

  List<Playlist> recommendedPlaylists(Account account) {
    Set<String> taste = account == null ? null : taste(account);
    return playlists.stream().filter(p -> account == null || (p.ownerId != account.id
        && !account.followPlaylists.contains(p.id) && !account.rejected.contains("playlist:" + p.id)
        && videosOf(p).stream().anyMatch(v -> taste.contains(v.genre))))
        .sorted(Comparator.comparingInt((Playlist p) -> followers(p)).reversed()).collect(Collectors.toList());
  }

  List<Artist> recommendedArtists(Account account) {
    Set<String> taste = account == null ? null : taste(account);
    return artists.stream().filter(a -> account == null || (!account.followArtists.contains(a.id)
        && !account.rejected.contains("artist:" + a.id) && a.genres.stream().anyMatch(taste::contains)))
        .sorted(Comparator.comparingInt((Artist a) -> followers(a)).thenComparingInt(this::views).reversed())
        .collect(Collectors.toList());
  }

  List<Account> recommendedUsers(Account account) {
    Set<String> taste = account == null ? null : taste(account);
    return users.stream().filter(u -> account == null || (u != account && !account.followUsers.contains(u.id)
        && !account.rejected.contains("user:" + u.id) && taste(u).stream().anyMatch(taste::contains)))
        .sorted(Comparator.comparingInt((Account u) -> followers(u)).reversed()).collect(Collectors.toList());
  }

  /** What the users and artists that the account follows did, latest first. */
  List<Action> feed(Account account) {
    List<Action> feed = actions.stream().filter(a -> account.followUsers.contains(a.userId))
        .collect(Collectors.toList());
    // Newest first also among actions of the same second: the sort below keeps this order.
    Collections.reverse(feed);
    for (int artistId : account.followArtists) {
      Artist artist = artists.stream().filter(a -> a.id == artistId).findFirst().orElse(null);
      for (Video video : videosOf(artist)) {
        Action action = new Action();
        action.type = ARTIST_VIDEO;
        action.time = epochSeconds(video.released);
        action.artistId = artistId;
        action.videoSlug = video.slug;
        feed.add(action);
      }
    }
    feed.sort(Comparator.comparingLong((Action a) -> a.time).reversed());
    return feed;
  }

  // Changes

  private Action act(Account account, int type) {
    Action action = new Action();
    action.type = type;
    action.time = System.currentTimeMillis() / 1000;
    action.userId = account.id;
    actions.add(action);
    return action;
  }

  void like(Account account, Video video, boolean like) {
    if (like && account.likes.add(video.slug)) {
      act(account, LIKE_VIDEO).videoSlug = video.slug;
    } else if (!like) {
      account.likes.remove(video.slug);
    }
  }

  void library(Account account, Video video, boolean add) {
    account.library.remove(video.slug);
    if (add) {
      account.library.add(0, video.slug);
      act(account, ADD_TO_LIBRARY).videoSlug = video.slug;
    }
  }

  void followArtist(Account account, Artist artist, boolean follow) {
    if (follow && account.followArtists.add(artist.id)) {
      act(account, FOLLOW_ARTIST).artistId = artist.id;
    } else if (!follow) {
      account.followArtists.remove(artist.id);
    }
  }

  void followUser(Account account, Account user, boolean follow) {
    if (follow && user != account && account.followUsers.add(user.id)) {
      act(account, FOLLOW_USER).targetUserId = user.id;
    } else if (!follow) {
      account.followUsers.remove(user.id);
    }
  }

  void followPlaylist(Account account, Playlist playlist, boolean follow) {
    if (follow && account.followPlaylists.add(playlist.id)) {
      act(account, FOLLOW_PLAYLIST).playlistId = playlist.id;
    } else if (!follow) {
      account.followPlaylists.remove(playlist.id);
    }
  }

  Playlist createPlaylist(Account account, String title, String description) {
    Playlist playlist = new Playlist();
    playlist.id = playlists.stream().mapToInt(p -> p.id).max().orElse(0) + 1;
    playlist.title = title;
    playlist.description = description;
    playlist.ownerId = account.id;
    playlists.add(playlist);
    act(account, CREATE_PLAYLIST).playlistId = playlist.id;
    return playlist;
  }

  void addToPlaylist(Account account, Playlist playlist, Video video) {
    if (!playlist.videos.contains(video.slug)) {
      playlist.videos.add(video.slug);
      Action action = act(account, ADD_TO_PLAYLIST);
      action.playlistId = playlist.id;
      action.videoSlug = video.slug;
    }
  }

  void deletePlaylist(Playlist playlist) {
    playlists.remove(playlist);
    users.forEach(u -> u.followPlaylists.remove(playlist.id));
    actions.removeIf(a -> a.playlistId == playlist.id);
  }

  void view(Account account, Video video, int count) {
    video.views += count;
    if (account != null) {
      account.history.remove(video.slug);
      account.history.add(0, video.slug);
    }
  }

  /** The chat's friends: every other account, as the chat models carry no follow. */
  List<Account> chatFriends(Account account) {
    return users.stream().filter(u -> u != account).collect(Collectors.toList());
  }

  /** The messages between two users, oldest first. */
  List<Message> messages(Account account, Account friend) {
    return messages.stream().filter(m -> m.fromId == account.id && m.toId == friend.id
        || m.fromId == friend.id && m.toId == account.id).collect(Collectors.toList());
  }

  Message send(Account from, Account to) {
    Message message = new Message();
    message.fromId = from.id;
    message.toId = to.id;
    message.time = System.currentTimeMillis() / 1000;
    messages.add(message);
    return message;
  }

  static void remember(List<String> recent, String slug) {
    recent.remove(slug);
    recent.add(0, slug);
  }
}
