/*
 * Turns the text of an M3U playlist into an M3UPlaylist: the whole stream is read into one string,
 * cut at every #EXTINF: tag, and each chunk is parsed on its own into an M3UItem. A chunk holding
 * #EXTM3U sets the playlist name and params instead. Live and movie items go to the result in file
 * order. Consecutive series episodes with the same series name are folded into one item that
 * carries the episode count and a JSON list of their URLs, and these groups are appended after
 * everything else. A chunk that fails to parse is logged and skipped.
 */
package com.cz.laxyplayer.Model.M3U;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParser {
    /**
     * All markers are matched with contains and indexOf anywhere in a chunk, not only at the start
     * of a line.
     */
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP_TITLE = "group-title";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_URLS = "https://";
    private static final String EXT_URL = "http://";

    private String convertStreamToString(InputStream is) {
        try {
            // The \A delimiter matches only at the start of input, so the single token is the
            // whole stream; an empty stream has no token, next() throws NoSuchElementException and
            // the result is empty.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        ArrayList<M3UItem> m3uItems = new ArrayList<>();
        String fileString = convertStreamToString(inputStream);
        // Splitting on the tag removes it, so chunk 0 is whatever precedes the first #EXTINF:
        // (normally the header), and each later chunk runs from the item's duration through its
        // stream URL up to the next tag; with no #EXTINF: at all there is one chunk.
        String[] linesArray = fileString.split(EXT_INF);
        M3UItem m3UItem = new M3UItem();
        String urlLink, duration, itemName, category, group_title, type, icon;
        int urlOffset = -1;
        // Open series group: series_item is the first episode's item, series_episode_count and
        // series_List hold the count and URLs gathered so far, and series_is_selected says whether
        // a group is open; the same close-and-reset block runs wherever a run ends.
        ArrayList<M3UItem> series_items = new ArrayList<>();
        M3UItem series_item = null;
        int series_episode_count = 0;
        List<String> series_List = new ArrayList<>();
        boolean series_is_selected = false;
        try {
            for (String output_line: linesArray) {
                //check if the line holds the #EXTM3U header
                if (output_line.contains(EXT_M3U)) {
                    // Reset playlist items EPISODES series items
                    if (series_is_selected) {
                        // A header chunk met in the middle of the text ends any series run before
                        // it, so episodes never join across it.
                        if (series_item != null) {
                            series_item.setSeriesEpisodeCount(series_episode_count);
                            series_item.setSeriesEpisodesList(new Gson().toJson(series_List));
                            series_items.add((M3UItem) series_item.clone());
                            series_episode_count = 0;
                            series_List = new ArrayList<>();
                            series_item = new M3UItem();
                            series_is_selected = false;
                        }
                    }
                    if (output_line.contains(EXT_PLAYLIST_NAME)) {
                        // For `#EXTM3U x-tvg #PLAYLIST:My List` the params are the text from the
                        // header's length up to #PLAYLIST (` x-tvg `), and the name is everything
                        // after it with every colon removed (`My List` plus any line break that
                        // follows); a later header chunk overwrites both.
                        String fileParams = output_line.substring(EXT_M3U.length(), output_line.indexOf(EXT_PLAYLIST_NAME));
                        String playListName = output_line.substring(output_line.indexOf(EXT_PLAYLIST_NAME) + EXT_PLAYLIST_NAME.length()).replace(":", "");
                        m3UPlaylist.setPlaylistName(playListName);
                        m3UPlaylist.setPlaylistParams(fileParams);
                    } else {
                        // Without #PLAYLIST these fixed labels are set, and they also overwrite a
                        // name taken from an earlier header chunk.
                        m3UPlaylist.setPlaylistName("Noname Playlist");
                        m3UPlaylist.setPlaylistParams("No Params");
                    }
                } else {
                    // Each chunk starts from these defaults, so a field the chunk lacks keeps
                    // them.
                    itemName = "";
                    urlLink = "";
                    icon = "";
                    group_title = "";
                    category = "Uncategorized";
                    type = "live";
                    duration = "";
                    m3UItem = new M3UItem();

                    urlOffset = -1;
                    try {
                        String lineItems = output_line.substring(output_line.indexOf(EXT_GROUP_TITLE));
                        // offset of the stream url, counted from the group-title attribute
                        if (lineItems.contains(EXT_URL) || lineItems.contains(EXT_URLS))
                            urlOffset = lineItems.contains(EXT_URL) ? lineItems.indexOf(EXT_URL) : lineItems.indexOf(EXT_URLS);

                        String first_line = "";
                        String second_line ="";
                        try {
                            // Both cuts are at the stream URL: first_line holds duration,
                            // attributes and title, and second_line holds the URL and the rest of
                            // the chunk with line breaks removed. With no URL the offset stays -1,
                            // so the cut falls one character before group-title and first_line no
                            // longer contains it.
                            first_line = output_line.substring(0, output_line.indexOf(EXT_GROUP_TITLE) + urlOffset);
                            second_line = output_line.substring(output_line.indexOf(EXT_GROUP_TITLE) + urlOffset, output_line.length()).replace("\n", "").replace("\r", "");
                        } catch (Exception e) {
                            Log.d("TAG", "first line: " + e.getMessage());
                        }

                        if (!TextUtils.isEmpty(first_line)) {

                            try {
                                if (first_line.contains(EXT_LOGO)) {
                                    // Duration is all text before tvg-logo with colons removed, so
                                    // other attributes placed before the logo stay in it; e.g. `-1
                                    // tvg-id="a" ` ends up as `-1 tvg-id="a"` after the later
                                    // trim.
                                    duration = first_line.substring(0, first_line.indexOf(EXT_LOGO)).replace(":", "").replace("\n", "");
                                    icon = first_line.substring(first_line.indexOf(EXT_LOGO) + EXT_LOGO.length()).replaceFirst("=", "").replace("\"","").replace("\n", "");
                                    // The logo value runs up to group-title. Quotes and the
                                    // attribute's '=' were already stripped, so the remaining
                                    // attributes stay joined to it.
                                    icon = TextUtils.isEmpty(icon) || !icon.contains(EXT_GROUP_TITLE) ? icon : icon.substring(0, icon.indexOf(EXT_GROUP_TITLE));
                                }
                                else {
                                    // Without a logo the whole first_line, group-title and title
                                    // included, becomes the duration with colons removed.
                                    duration = first_line.replace(":", "").replace("\n", "");
                                }
                            } catch (Exception e) {
                                Log.d("TAG", "EXT_LOGO: " + e.getMessage() + "" + first_line);
                            }
                        }


                        try {
                            if (first_line.contains(EXT_GROUP_TITLE)) {
                                // e.g. `="Movies, New",Film, Part 2` splits after the closing
                                // quote of a quoted group (else at the first comma) into category
                                // and item name, so both keep their own commas. Quotes and '=' are
                                // then stripped, and the group title keeps the category.
                                group_title = first_line.substring(first_line.indexOf(EXT_GROUP_TITLE) + EXT_GROUP_TITLE.length())
                                        .replace("\n", "");
                                // With the limit of 2 only the first separator splits. A group
                                // with no comma after it leaves one element, so category and item
                                // name keep their defaults and the group title keeps the stripped
                                // remainder.
                                String categoryName[] = group_title.split(group_title.contains("\",") ? "\"," : ",", 2);
                                group_title = group_title.replace("=", "").replace("\"", "");
                                if (categoryName != null && categoryName.length > 1) {
                                    category = categoryName[0].replace("=", "").replace("\"", "").trim();
                                    itemName = categoryName[1].replace("=", "").replace("\"", "").trim();
                                    group_title = category;
                                }
                            }
                        } catch (Exception e) {
                            Log.d("TAG", "categoryNameArray: " + e.getMessage());
                        }

                        if (!TextUtils.isEmpty(second_line)) {
                            type = "live";
                            // A URL containing /series/ wins over /movie/ because it is checked
                            // last; anything else stays live.
                            if (second_line.contains("/movie/"))
                                type = "movie";
                            if (second_line.contains("/series/"))
                                type = "series";
                            // Both schemes take the same path; a second_line without one leaves
                            // the URL empty, which later keeps a series item from opening or
                            // joining a group.
                            if (second_line.contains(EXT_URL)) {
                                urlLink = second_line.replace("\n", "").replace("\r", "");
                            } else if (second_line.contains(EXT_URLS)) {
                                urlLink = second_line.replace("\n", "").replace("\r", "");
                            }
                        }


                        // Empty values are passed through as they are and others are trimmed, so
                        // spaces left by the cuts above never reach the item.
                        m3UItem.setItemGroupTitle(TextUtils.isEmpty(group_title) ? group_title : group_title.trim());
                        m3UItem.setCategory(TextUtils.isEmpty(category) ? category : category.trim());
                        m3UItem.setItemName(TextUtils.isEmpty(itemName) ? itemName : itemName.trim());
                        m3UItem.setItemDuration(TextUtils.isEmpty(duration) ? duration : duration.trim());
                        m3UItem.setItemIcon(TextUtils.isEmpty(icon) ? icon : icon.trim());
                        m3UItem.setStreamType(TextUtils.isEmpty(type) ? type : type.trim());
                        m3UItem.setItemUrl(TextUtils.isEmpty(urlLink) ? urlLink : urlLink.trim());

                        if (type.equals("series") && !TextUtils.isEmpty(itemName)) {
                            // For `Show S01 E02`, array_items is [`Show`, ` E02`], so the series
                            // and item name become `Show`. The lookahead keeps the digits in
                            // array_episode, giving [`Show`, `01 E02`] and season `01`. For `Show
                            // S01E02` the name is still `Show`, but `01E02` is not two lone
                            // digits, so no season is set. With no ` Sdd` at all the series name
                            // is not set here.
                            String[] array_items = itemName.trim().split(" S([0-9]{2})");
                            String[] array_episode = itemName.split(" S(?=[0-9]{2})");
                            String seasonName;
                            if (array_episode != null && array_episode.length > 1) {
                                String temp_split = array_episode[1];
                                String[] temp_season = temp_split.split(" ");
                                // The split is at the " S" that two digits follow, so the
                                // season is set only when they stand alone as one word.
                                if (temp_season != null && temp_season.length != 0 && temp_season[0].trim().matches("([0-9]{2})")) {
                                    seasonName = temp_season[0];
                                    m3UItem.setSeasonName(seasonName);
                                }
                            }
                            if (array_items != null && array_items.length > 1) {
                                itemName = array_items[0];
                                m3UItem.setSeriesName(itemName.trim());
                                m3UItem.setItemName(itemName.trim());
                            }

                            // An episode joins the open group only if both carry the same
                            // non-empty series name and it has a URL; then only its URL and the
                            // count are kept, and the episode item itself never reaches the
                            // result.
                            if ( (series_item != null) && (!TextUtils.isEmpty(series_item.getSeriesName())) && !TextUtils.isEmpty(m3UItem.getSeriesName()) && series_item.getSeriesName().equals(m3UItem.getSeriesName()) && !TextUtils.isEmpty(urlLink)) {
                                series_episode_count++;
                                series_List.add(m3UItem.getItemUrl());
                            }
                            else { // reset playlist items EPISODES series items
                                if (series_is_selected) {
                                    if (series_item != null) {
                                        series_item.setSeriesEpisodeCount(series_episode_count);
                                        series_item.setSeriesEpisodesList(new Gson().toJson(series_List));
                                        series_items.add((M3UItem) series_item.clone());
                                        series_episode_count = 0;
                                        series_List = new ArrayList<>();
                                        series_item = new M3UItem();
                                        series_is_selected = false;
                                    }
                                }

                                // A series item with a URL opens a new group as a copy of itself
                                // and counts as episode 1; without a URL it is dropped, since it
                                // neither joins a group nor reaches m3uItems.
                                if (!TextUtils.isEmpty(urlLink)) {
                                    series_item = new M3UItem(m3UItem);
                                    series_item.setSeriesName(m3UItem.getSeriesName());
                                    series_episode_count = 0;
                                    series_episode_count++;
                                    series_List.add(m3UItem.getItemUrl());
                                    series_is_selected = true;
                                }
                            }

                        }
                        else {
                            // Any non-series item, or a series item with an empty name, ends the
                            // open run, so the same series appearing again later opens a second
                            // group.
                            if (series_is_selected) {
                                if (series_item != null) {
                                    series_item.setSeriesEpisodeCount(series_episode_count);
                                    series_item.setSeriesEpisodesList(new Gson().toJson(series_List));
                                    series_items.add((M3UItem) series_item.clone());
                                    series_episode_count = 0;
                                    series_List = new ArrayList<>();
                                    series_item = new M3UItem();
                                    series_is_selected = false;
                                }
                            }
                            // Live, movie and nameless series items are added here in file order.
                            m3uItems.add(m3UItem);
                        }


                    }
                    catch (Exception e) {
                        // An exception in one chunk, such as a missing group-title, drops only
                        // that chunk; items and series state from earlier chunks are kept.
                        Log.d("TAG", "line parsed: " + e.getMessage());
                    }
                }
            }
        }
        catch (Exception e) {
            // Reached only for exceptions outside the per-chunk catch; parsing stops, but the
            // items gathered so far are still returned below.
            Log.d("TAG", "parseFile: " + e);

        }

        // A series still open when the last chunk ends is closed like the ones before it.
        if (series_is_selected && series_item != null) {
            series_item.setSeriesEpisodeCount(series_episode_count);
            series_item.setSeriesEpisodesList(new Gson().toJson(series_List));
            // series_item itself is added rather than a clone, as nothing reassigns it after this
            // point.
            series_items.add(series_item);
        }
        // Series items are added after all live and movie items, so they never keep their position
        // in the file.
        if (series_items.size() != 0) {
            m3uItems.addAll(series_items);
        }

        // The playlist name and params stay unset if no chunk contained #EXTM3U.
        m3UPlaylist.setPlaylistItems(m3uItems);

        return m3UPlaylist;
    }
}
