/*
 * Runs M3U text through M3UParser and checks the items it builds: one item per live or movie
 * entry, and one item per series that gathers every episode sharing a name. The parse helper turns
 * each test's text into a UTF-8 byte stream, so these tests read no files and use no network.
 */
package com.cz.laxyplayer;

import static org.junit.Assert.assertEquals;

import com.cz.laxyplayer.Model.M3U.M3UItem;
import com.cz.laxyplayer.Model.M3U.M3UParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M3UParserTest {

    /**
     * Encodes the text as UTF-8, parses it from memory and returns only the resulting item list.
     */
    static List<M3UItem> parse(String text) throws Exception {
        return new M3UParser().parseFile(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getPlaylistItems();
    }

    @Test
    public void parsesLiveMovieAndSeriesEntries() throws Exception {
        List<M3UItem> items = parse("#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://h/n.png\" group-title=\"News\",News One\nhttp://h/live/u/p/1.ts\n"
                + "#EXTINF:-1 group-title=\"Drama\",Show S01 E01\nhttp://h/series/u/p/11.mp4\n"
                + "#EXTINF:-1 group-title=\"Drama\",Show S01 E02\nhttp://h/series/u/p/12.mp4\n"
                + "#EXTINF:-1 tvg-logo=\"http://h/f.png\" group-title=\"Action\",Film One\nhttp://h/movie/u/p/5.mkv\n");
        // Four entries give three items because the two Show episodes fold into one. The asserts
        // below also fix the order as live, movie, series, even though the series lines come
        // before the film in the input.
        assertEquals(3, items.size());
        M3UItem live = items.get(0);
        assertEquals("live", live.getStreamType());
        assertEquals("News", live.getCategory());
        assertEquals("News One", live.getItemName());
        assertEquals("http://h/n.png", live.getItemIcon());
        assertEquals("http://h/live/u/p/1.ts", live.getItemUrl());
        assertEquals("movie", items.get(1).getStreamType());
        assertEquals("Action", items.get(1).getCategory());
        M3UItem series = items.get(2);
        assertEquals("series", series.getStreamType());
        // The series name is the title with its season and episode suffix removed, so "Show S01
        // E01" gives "Show".
        assertEquals("Show", series.getSeriesName());
        assertEquals(2, series.getSeriesEpisodeCount());
        // Episode URLs are kept in input order and returned as one JSON-style array string.
        assertEquals("[\"http://h/series/u/p/11.mp4\",\"http://h/series/u/p/12.mp4\"]", series.getSeriesEpisodesList());
    }

    @Test
    public void aSeriesAtTheEndOfTheFileIsKept() throws Exception {
        List<M3UItem> items = parse("#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"Drama\",Show S01 E01\nhttp://h/series/u/p/11.mp4\n"
                + "#EXTINF:-1 group-title=\"Kids\",Other S01 E01\nhttp://h/series/u/p/21.mp4\n"
                + "#EXTINF:-1 group-title=\"Kids\",Other S01 E02\nhttp://h/series/u/p/22.mp4\n");
        // Show gives one item and Other gives the second, so the series still open when the input
        // ends must be emitted too.
        assertEquals(2, items.size());
        assertEquals("Other", items.get(1).getSeriesName());
        assertEquals(2, items.get(1).getSeriesEpisodeCount());
    }
}
