/*
 * Holds app-wide static state shared across screens: fixed request settings, the parsed content
 * lists for live TV, films and series, playlist info, status flags, and query-string fragments
 * that callers join onto request URLs. Every field is static, and all but the final strings can be
 * read or replaced from any screen; clearConstantData resets most of them between sessions.
 */
package com.cz.laxyplayer.Utlis;

import com.cz.laxyplayer.Model.M3U.CombineModel_Live;
import com.cz.laxyplayer.Model.M3U.CombineModel_Movies;
import com.cz.laxyplayer.Model.M3U.CombineModel_Series;
import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.MDPlaylistInfo;
import com.cz.laxyplayer.Model.MDSeries;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static final String BASE_URL = "https://api.service.example/v2/";

    public static final String STR_CHANNEL_ID = "YOUR_CHANNEL_ID";
    public static final String STR_DEVICE_NAME = "android";
    public static final String STR_MODULE_NAME = "YOUR_MODULE_NAME";
    public static final String STR_DOMAIN_ID = "YOUR_DOMAIN_ID";

    /**
     * These M3U lists start as null and clearConstantData leaves them alone, so readers must check
     * for null before use.
     */
    public static List<CombineModel_Live> live_listCatChannel;
    public static List<CombineModel_Movies> movies_listCatChannel;
    public static List<CombineModel_Series> series_listCatChannel;

    /**
     * Each list starts empty; clearConstantData swaps in new empty lists instead of clearing
     * these, so a reference taken earlier still sees the old items.
     */
    public static ArrayList<MDMovies> moviesArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDSeries> seriesArrayList = new ArrayList<>();

    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDLIveTv> liveArrayList = new ArrayList<>();
    public static MDPlaylistInfo mdPlaylistInfo = new MDPlaylistInfo();

    /**
     * Every fragment starts with '&', so it is appended to a URL that already has a query; the
     * fragments ending in '=' need the id appended right after, for example liveStreams +
     * liveStreamsCategoryId + "12" gives "&action=get_live_streams&category_id=12".
     */
    public static String liveStreams = "&action=get_live_streams";
    public static String liveStreamsCategories = "&action=get_live_categories";
    public static String liveStreamsCategoryId = "&category_id=";

    public static String filmCategories = "&action=get_vod_categories";
    public static String filmStreams = "&action=get_vod_streams";
    public static String filmInfo = "&action=get_vod_info";
    public static String filmId = "&vod_id=";

    public static String seriesCategories = "&action=get_series_categories";
    public static String seriesStream = "&action=get_series";
    public static String seriesInfo = "&action=get_series_info";
    public static String seriesId = "&series_id=";

    public static String get_short_epg = "&action=get_short_epg";
    public static String stream_id = "&stream_id=";

    /**
     * clearConstantData resets isDateShowing and isExpired but not isAccountExpired.
     */
    public static boolean isDateShowing = false;
    public static boolean isExpired = false;
    public static boolean isAccountExpired = false;

    public static String STR_DynamicBaseUrl = "dynamicBaseUrl";
    public static String STR_DynamicBaseUrl_Website = "DynamicBaseUrl_Website";
    public static String STR_DynamicBaseUrl_Phone = "DynamicBaseUrl_Phone";
    public static String STR_DynamicBaseUrl_RESPONSE = "response";
    public static String STR_DynamicBaseUrl_USER_ID = "User_ID";
    public static String STR_DynamicBaseUrl_PASSOWRD = "User_ID_Pasword";

    /**
     * Replaces the six content lists with new empty ones and sets two flags to false; the M3U
     * lists, mdPlaylistInfo and isAccountExpired keep their values.
     */
    public static void clearConstantData() {
        moviesArrayList = new ArrayList<>();
        filmCategoryArrayList = new ArrayList<>();
        seriesCategoryArrayList = new ArrayList<>();
        seriesArrayList = new ArrayList<>();
        liveCategoryArrayList = new ArrayList<>();
        liveArrayList = new ArrayList<>();
        isDateShowing = false;
        isExpired = false;
    }
}
