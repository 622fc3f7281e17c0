/*
 * Covers the series list, its details screen, episode playback and favourites, for both the xc
 * panel source and an M3U (general) playlist. Before each test, setUp starts fresh Stubs and
 * registers the device; tearDown stops them. Hidden categories come from the seriesHideList that
 * open writes before each screen is built. Details and player screens are started from the
 * application context, so their intents are read from the application's shadow.
 */
package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.count;
import static com.cz.laxyplayer.TestScreens.row;
import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SeriesActivity;
import com.cz.laxyplayer.Activity.SeriesDetailsActivity;
import com.cz.laxyplayer.Activity.VideoPlayActivity;
import com.cz.laxyplayer.Model.MDSeries;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
    Stubs stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        TestScreens.registered(stubs);
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    /** AdapterSeries and AdapterEpisode start their screens from the application context. */
    static Intent started() {
        // Each call removes the intent it returns, so consecutive calls see successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    SeriesActivity open(String... hidden) {
        // The hide list is written before the screen is built so that the new screen already sees
        // it.
        new TinyDB(app()).putListString("seriesHideList", new ArrayList<>(Arrays.asList(hidden)));
        return Robolectric.buildActivity(SeriesActivity.class).setup().get();
    }

    @Test
    public void xtreamSeriesSeasonsAndEpisodes() {
        SeriesActivity screen = open("drama");
        RecyclerView categories = screen.findViewById(R.id.rvFilmsCategory);
        RecyclerView series = screen.findViewById(R.id.rvSeries);
        // The wait covers the background load. Hiding "drama" leaves one category, so the match
        // ignores case.
        assertTrue(Stubs.idleUntil(() -> count(series) == 3));
        // "Drama" and "DRAMA" both left out
        assertEquals(1, count(categories));
        // Picking that category narrows the series list to one.
        row(categories, 0).performClick();
        assertTrue(Stubs.idleUntil(() -> count(series) == 1));
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("star");
        // A search for "star" also yields one series, and txtAll then brings back all three.
        assertTrue(Stubs.idleUntil(() -> count(series) == 1));
        screen.findViewById(R.id.txtAll).performClick();
        assertTrue(Stubs.idleUntil(() -> count(series) == 3));

        row(series, 0).performClick();
        Intent detail = started();
        assertEquals(SeriesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The flag is needed because the details screen is started from the application context,
        // not from an activity.
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SeriesDetailsActivity show = Robolectric.buildActivity(SeriesDetailsActivity.class, detail).setup().get();
        Spinner seasons = show.findViewById(R.id.spSessions);
        assertTrue(Stubs.idleUntil(() -> seasons.getCount() == 2));
        assertEquals("Harbor Lights", text(show, R.id.txtSeriesName));
        RatingBar rating = show.findViewById(R.id.ratingBar);
        // The rating is shown as 7.5 out of 10 stars.
        assertEquals(7.5f, rating.getRating(), 0f);
        assertEquals(10, rating.getNumStars());
        // Choosing the second season loads its two episodes. The second one plays from
        // base/series/user/pass/70122.mp4.
        seasons.setSelection(1);
        RecyclerView episodes = show.findViewById(R.id.rvEpisode);
        assertTrue(Stubs.idleUntil(() -> count(episodes) == 2));
        row(episodes, 1).performClick();
        Intent play = started();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(stubs.iptv.url() + "/series/user1/pass1/70122.mp4", play.getStringExtra("movie_data_url"));

        // The first tap on favourite adds the series and the favourites filter shows 1. The second
        // tap removes it and the filter shows 0.
        show.findViewById(R.id.txtFavourite).performClick();
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(series));
        show.findViewById(R.id.txtFavourite).performClick();
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(0, count(series));
    }

    @Test
    public void reopeningAfterACategoryAndASearchShowsEverySeries() {
        SeriesActivity first = open();
        RecyclerView series = first.findViewById(R.id.rvSeries);
        assertTrue(Stubs.idleUntil(() -> count(series) == 3));
        // The third category holds one series. The reopened screens below must show all three at
        // once, so neither the category nor the search is carried over.
        row(first.findViewById(R.id.rvFilmsCategory), 2).performClick();
        assertTrue(Stubs.idleUntil(() -> count(series) == 1));
        first.finish();
        SeriesActivity second = open();
        // No wait is used here, so the second screen must list every series as soon as setup ends.
        assertEquals(3, count(second.findViewById(R.id.rvSeries)));
        ((EditText) second.findViewById(R.id.edtSearch)).setText("star");
        assertTrue(Stubs.idleUntil(() -> count(second.findViewById(R.id.rvSeries)) == 1));
        second.finish();
        assertEquals(3, count(open().findViewById(R.id.rvSeries)));
    }

    @Test
    public void m3uCategoryAfterAHiddenOneAndEpisodeUrls() {
        // Switching to the general type with the stub's M3U address makes MainActivity parse that
        // playlist into Constant.series_listCatChannel.
        SharedPrefs.save(app(), "playerListType", "general");
        SharedPrefs.save(app(), "url", stubs.iptv.m3uPlaylistUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Stubs.idleUntil(() -> Constant.series_listCatChannel != null));
        // Hiding "Drama" leaves two series; txtAll keeps the count at 2, and category row 1
        // narrows it to one.
        SeriesActivity screen = open("Drama");
        RecyclerView series = screen.findViewById(R.id.rvSeries);
        assertEquals(2, count(series));
        screen.findViewById(R.id.txtAll).performClick();
        assertEquals(2, count(series));
        row(screen.findViewById(R.id.rvFilmsCategory), 1).performClick();
        assertEquals(1, count(series));

        row(series, 0).performClick();
        Intent detail = started();
        assertEquals("Night Shift", detail.<MDSeries>getParcelableExtra("data").name);
        SeriesDetailsActivity show = Robolectric.buildActivity(SeriesDetailsActivity.class, detail).setup().get();
        RecyclerView episodes = show.findViewById(R.id.rvEpisode);
        // Night Shift has four episodes. The fourth episode's URL is passed as direct_source
        // rather than movie_data_url.
        assertEquals(4, count(episodes));
        row(episodes, 3).performClick();
        assertEquals(stubs.iptv.url() + "/series/user1/pass1/70322.mp4", started().getStringExtra("direct_source"));
    }

    @Test
    public void m3uAllWithoutAParsedPlaylistClosesItsLoadingDialog() {
        SharedPrefs.save(app(), "playerListType", "general");
        // No playlist was saved or parsed here, yet the loading dialog that txtAll opens must
        // still close.
        open().findViewById(R.id.txtAll).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
