package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for an IPTV provider (not reachable from here): an Xtream-style player_api.php that
 * computes its answers from a small catalogue of its own, and the same catalogue as an M3U file
 * (/playlist.m3u) for "general" playlists. Its one account's subscription is reported as expired,
 * always: this stand-in grants no licence.
 */
public class IptvStub extends StubServer {
    public static final String USERNAME = "user1";
    public static final String PASSWORD = "pass1";

    /** category id -> name, per kind. */
    static final String[][] LIVE_CATEGORIES = {{"1", "News"}, {"2", "Sports"}, {"3", "SPORTS"}};
    static final String[][] VOD_CATEGORIES = {{"10", "Action"}, {"11", "Comedy"}};
    static final String[][] SERIES_CATEGORIES = {{"20", "Drama"}, {"22", "DRAMA"}, {"21", "Sci-Fi"}};
    /** stream id, name, category id (then extension and rating for films, rating for series). */
    static final String[][] CHANNELS = {{"101", "News 24", "1"}, {"102", "World News", "1"}, {"201", "Sports One", "2"}, {"301", "Sports Max", "3"}};
    static final String[][] FILMS = {{"501", "Fast Road", "10", "mkv", "6"}, {"502", "Laugh Lines", "11", "mp4", "7"}, {"503", "Hard Target", "10", "mp4", "N/A"}};
    static final String[][] SERIES = {{"701", "Harbor Lights", "20", "7.5"}, {"702", "Star Route", "21", "8"}, {"703", "Night Shift", "22", "9"}};
    static final int SEASONS = 2, EPISODES_PER_SEASON = 2;

    public IptvStub() throws IOException {
        super();
    }

    /** An Xtream playlist URL of this provider, as a panel hands it out. */
    public String xtreamPlaylistUrl() {
        return url() + "/get.php?username=" + USERNAME + "&password=" + PASSWORD + "&type=m3u_plus&output=ts";
    }

    public String m3uPlaylistUrl() {
        return url() + "/playlist.m3u";
    }

    @Override
    void handle(HttpExchange exchange, String path, Map<String, String> params, String body) throws IOException {
        if (path.equals("/playlist.m3u")) {
            send(exchange, 200, "audio/x-mpegurl", m3u());
            return;
        }
        if (!path.equals("/player_api.php")) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        if (!USERNAME.equals(params.get("username")) || !PASSWORD.equals(params.get("password"))) {
            json(exchange, 200, Map.of("user_info", Map.of("auth", 0)));
            return;
        }
        String action = params.getOrDefault("action", "");
        String category = params.getOrDefault("category_id", "0");
        switch (action) {
            case "":
                json(exchange, 200, Map.of("user_info", userInfo(), "server_info", Map.of("url", "127.0.0.1", "timezone", "UTC")));
                break;
            case "get_live_categories":
                json(exchange, 200, categories(LIVE_CATEGORIES));
                break;
            case "get_vod_categories":
                json(exchange, 200, categories(VOD_CATEGORIES));
                break;
            case "get_series_categories":
                json(exchange, 200, categories(SERIES_CATEGORIES));
                break;
            case "get_live_streams":
                json(exchange, 200, select(CHANNELS, category, IptvStub::channel));
                break;
            case "get_vod_streams":
                json(exchange, 200, select(FILMS, category, IptvStub::film));
                break;
            case "get_series":
                json(exchange, 200, select(SERIES, category, IptvStub::series));
                break;
            case "get_vod_info":
                String[] film = find(FILMS, params.get("vod_id"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("movie_image", "");
                info.put("plot", film[1] + " is a film of the " + categoryName(VOD_CATEGORIES, film[2]) + " category.");
                info.put("cast", "Cast of " + film[1]);
                info.put("director", "Director of " + film[1]);
                info.put("duration", "01:30:00");
                info.put("releasedate", "2021-05-0" + film[0].charAt(2));
                info.put("rating", film[4]);
                info.put("mpaa", "PG-13");
                json(exchange, 200, Map.of("info", info, "movie_data", film(film)));
                break;
            case "get_series_info":
                json(exchange, 200, seriesInfo(find(SERIES, params.get("series_id"))));
                break;
            case "get_short_epg":
                json(exchange, 200, Map.of("epg_listings", epg(find(CHANNELS, params.get("stream_id")))));
                break;
            default:
                json(exchange, 200, List.of());
        }
    }

    /** Expired yesterday, whenever it is asked. */
    static Map<String, Object> userInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("username", USERNAME);
        info.put("password", PASSWORD);
        info.put("auth", 1);
        info.put("status", "Expired");
        info.put("exp_date", String.valueOf(System.currentTimeMillis() / 1000 - 24 * 3600));
        return info;
    }

    static List<Map<String, Object>> categories(String[][] categories) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] category : categories) {
            list.add(Map.of("category_id", category[0], "category_name", category[1], "parent_id", 0));
        }
        return list;
    }

    static String categoryName(String[][] categories, String id) {
        for (String[] category : categories) {
            if (category[0].equals(id)) {
                return category[1];
            }
        }
        return "";
    }

    interface Item {
        Map<String, Object> of(String[] row);
    }

    /** The rows of one category, or all of them for "0". */
    static List<Map<String, Object>> select(String[][] rows, String category, Item item) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : rows) {
            if (category.equals("0") || row[2].equals(category)) {
                list.add(item.of(row));
            }
        }
        return list;
    }

    static String[] find(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        throw new IllegalArgumentException("no item " + id);
    }

    static Map<String, Object> channel(String[] row) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("num", Integer.parseInt(row[0]));
        channel.put("name", row[1]);
        channel.put("stream_type", "live");
        channel.put("stream_id", Integer.parseInt(row[0]));
        channel.put("stream_icon", "");
        channel.put("epg_channel_id", row[1].toLowerCase(Locale.ROOT).replace(' ', '.'));
        channel.put("category_id", row[2]);
        channel.put("tv_archive", 0);
        channel.put("direct_source", "");
        return channel;
    }

    static Map<String, Object> film(String[] row) {
        Map<String, Object> film = new LinkedHashMap<>();
        film.put("num", Integer.parseInt(row[0]));
        film.put("name", row[1]);
        film.put("stream_type", "movie");
        film.put("stream_id", Integer.parseInt(row[0]));
        film.put("stream_icon", "");
        film.put("rating", row[4]);
        film.put("category_id", row[2]);
        film.put("container_extension", row[3]);
        film.put("direct_source", "");
        return film;
    }

    static Map<String, Object> series(String[] row) {
        Map<String, Object> series = new LinkedHashMap<>();
        series.put("num", Integer.parseInt(row[0]));
        series.put("name", row[1]);
        series.put("series_id", Integer.parseInt(row[0]));
        series.put("cover", "");
        series.put("plot", row[1] + ", a series of " + SEASONS + " seasons.");
        series.put("rating", row[3]);
        series.put("category_id", row[2]);
        return series;
    }

    /** Episode ids are the series id, the season and the episode number: 701, season 2, episode 1 gives "70121". */
    static Map<String, Object> seriesInfo(String[] row) {
        List<Map<String, Object>> seasons = new ArrayList<>();
        Map<String, List<Map<String, Object>>> episodes = new LinkedHashMap<>();
        for (int season = 1; season <= SEASONS; season++) {
            seasons.add(Map.of("name", "Season " + season, "season_number", season));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int episode = 1; episode <= EPISODES_PER_SEASON; episode++) {
                list.add(Map.of("id", row[0] + season + episode, "episode_num", episode, "season", season,
                        "title", row[1] + " S0" + season + " E0" + episode, "container_extension", "mp4"));
            }
            episodes.put(String.valueOf(season), list);
        }
        return Map.of("seasons", seasons, "info", series(row), "episodes", episodes);
    }

    /** The two programmes around now, one hour each, titles Base64-encoded as Xtream servers send them. */
    static List<Map<String, Object>> epg(String[] channel) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long hour = 3600 * 1000L;
        long start = System.currentTimeMillis() / hour * hour;
        List<Map<String, Object>> listings = new ArrayList<>();
        String[] titles = {channel[1] + " Live", channel[1] + " Later"};
        for (int i = 0; i < titles.length; i++) {
            listings.add(Map.of("title", Base64.getEncoder().encodeToString(titles[i].getBytes(StandardCharsets.UTF_8)),
                    "start", format.format(new Date(start + i * hour)), "end", format.format(new Date(start + (i + 1) * hour))));
        }
        return listings;
    }

    /** The catalogue as an M3U file: live channels (HLS, as M3U playlists give them), then series episodes, then films. */
    String m3u() {
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        String auth = "/" + USERNAME + "/" + PASSWORD + "/";
        for (String[] row : CHANNELS) {
            m3u.append(entry(row[1], categoryName(LIVE_CATEGORIES, row[2]), url() + "/live" + auth + row[0] + ".m3u8"));
        }
        for (String[] row : SERIES) {
            for (int season = 1; season <= SEASONS; season++) {
                for (int episode = 1; episode <= EPISODES_PER_SEASON; episode++) {
                    m3u.append(entry(row[1] + " S0" + season + " E0" + episode, categoryName(SERIES_CATEGORIES, row[2]),
                            url() + "/series" + auth + row[0] + season + episode + ".mp4"));
                }
            }
        }
        for (String[] row : FILMS) {
            m3u.append(entry(row[1], categoryName(VOD_CATEGORIES, row[2]), url() + "/movie" + auth + row[0] + "." + row[3]));
        }
        return m3u.toString();
    }

    private String entry(String name, String group, String link) {
        return "#EXTINF:-1 tvg-logo=\"" + url() + "/logo/" + name.replace(' ', '_') + ".png\" group-title=\"" + group + "\"," + name + "\n" + link + "\n";
    }
}
