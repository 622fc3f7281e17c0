/*
 * Robolectric tests of the live TV screen against the IPTV server started by Stubs. They cover
 * categories with hidden ones left out, the All view, and playing a channel in ExoPlayer with its
 * EPG. They also cover favourites toggled for the channel tapped last, search through a dialog,
 * releasing the player on leave, and the same flows for an M3U playlist that MainActivity parses
 * first. The helpers drive the screen only through its views, and screen, categories and channels
 * point at the screen opened last.
 */
package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.count;
import static com.cz.laxyplayer.TestScreens.row;
import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class LiveTvListActivityTest {
    Stubs stubs;
    /**
     * Set by open; each reopen replaces them with the new screen's views.
     */
    LiveTvListActivity screen;
    RecyclerView categories, channels;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        TestScreens.registered(stubs);
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    void open(String... hidden) {
        // Hidden live categories are stored under liveList before the screen reads them; calling
        // with no arguments stores an empty list, which hides nothing.
        new TinyDB(app()).putListString("liveList", new ArrayList<>(Arrays.asList(hidden)));
        screen = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        categories = screen.findViewById(R.id.rvLiveCategory);
        channels = screen.findViewById(R.id.rvLiveTVList);
    }

    /** The M3U playlist of the IPTV stand-in, parsed and grouped as the main menu does. */
    void openM3u(String... hidden) throws Exception {
        SharedPrefs.save(app(), "playerListType", "general");
        SharedPrefs.save(app(), "url", stubs.iptv.m3uPlaylistUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until MainActivity has filled the static live groups that the screen then reads.
        assertTrue(Stubs.idleUntil(() -> Constant.live_listCatChannel != null));
        open(hidden);
    }

    String name(RecyclerView list, int position) {
        // Channel rows reuse the txtCategory id for their name, so this reads from either list.
        return ((TextView) row(list, position).findViewById(R.id.txtCategory)).getText().toString();
    }

    String playing() {
        // The URI of the media item loaded into ExoPlayer, read straight from the player.
        return ((PlayerView) screen.findViewById(R.id.exoplayerView)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** Searches through the search dialog. */
    void search(String text) {
        screen.findViewById(R.id.btnSearch).performClick();
        // The dialog has its own edtSearch and btnSearch, so both are looked up in the dialog
        // rather than in the activity.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText(text);
        search.findViewById(R.id.btnSearch).performClick();
    }

    int favourites() {
        // Each press filters again to favourites, so the count reflects the database at that
        // moment.
        screen.findViewById(R.id.lyFavourite).performClick();
        return count(channels);
    }

    @Test
    public void xtreamCategoriesChannelsEpgSearchAndFavourites() throws Exception {
        open("sports");
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));
        // both categories named like the hidden one are left out
        assertEquals(1, count(categories));
        assertEquals("News", name(categories, 0));
        row(categories, 0).performClick();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 2));
        screen.findViewById(R.id.txtAll).performClick();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));

        row(channels, 0).performClick();
        // The expected Xtream URL has an empty segment between live and the username, followed by
        // the password, the stream id and .ts.
        assertEquals(stubs.iptv.url() + "/live//user1/pass1/101.ts", playing());
        assertEquals("News 24", ((TextView) screen.findViewById(R.id.txtChannelName)).getText().toString());
        TextView epg = screen.findViewById(R.id.txtEpg);
        // The EPG arrives later from the server; its first entry reads start - end title, with
        // one- or two-digit hours.
        assertTrue(Stubs.idleUntil(() -> epg.getText().toString().contains("News 24 Later")));
        assertTrue(epg.getText().toString().matches("(?s)\\d{1,2}:\\d\\d - \\d{1,2}:\\d\\d News 24 Live.*"));

        screen.findViewById(R.id.btnFavourite).performClick();
        assertTrue(screen.findViewById(R.id.btnFavourite).isSelected());
        // The favourite is the channel that is playing, and the favourites view lists only that
        // channel.
        assertEquals(1, favourites());
        assertEquals("News 24", name(channels, 0));
        screen.findViewById(R.id.btnFavourite).performClick();
        assertEquals(0, favourites());

        screen.findViewById(R.id.txtAll).performClick();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));
        search("world");
        // The search ignores case: "world" finds "World News".
        assertTrue(Stubs.idleUntil(() -> count(channels) == 1));
        assertEquals("World News", name(channels, 0));

        // Tapping the player area toggles the category panel between hidden and shown.
        screen.findViewById(R.id.lyPlayer).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lyLiveCategory).getVisibility());
        screen.findViewById(R.id.lyPlayer).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyLiveCategory).getVisibility());
    }

    @Test
    public void eachFavouritePressTogglesTheChannelTappedLast() {
        open();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));
        row(channels, 0).performClick();
        screen.findViewById(R.id.btnFavourite).performClick();
        row(channels, 1).performClick();
        screen.findViewById(R.id.btnFavourite).performClick();
        // The button follows the channel tapped last, so after channel 1 is favourited the button
        // is selected and both channels are saved.
        assertTrue(screen.findViewById(R.id.btnFavourite).isSelected());
        assertEquals(2, favourites());
    }

    @Test
    public void aSearchACategoryOrFavouritesLeaveTheFullListForTheNextVisit() {
        open();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));
        search("world");
        assertTrue(Stubs.idleUntil(() -> count(channels) == 1));
        // Each reopen must show all four channels at once, without waiting, whatever filter the
        // previous screen left.
        screen.finish();
        open();
        assertEquals(4, count(channels));
        row(categories, 0).performClick();
        assertTrue(Stubs.idleUntil(() -> count(channels) == 2));
        screen.finish();
        open();
        assertEquals(4, count(channels));
        row(channels, 0).performClick();
        screen.findViewById(R.id.btnFavourite).performClick();
        assertEquals(1, favourites());
        screen.finish();
        open();
        assertEquals(4, count(channels));
    }

    @Test
    public void leavingReleasesThePlayer() {
        ActivityController<LiveTvListActivity> controller = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        channels = controller.get().findViewById(R.id.rvLiveTVList);
        assertTrue(Stubs.idleUntil(() -> count(channels) == 4));
        row(channels, 0).performClick();
        Thread playback = ((SimpleExoPlayer) ((PlayerView) channels.getRootView().findViewById(R.id.exoplayerView)).getPlayer()).getPlaybackLooper().getThread();
        controller.get().findViewById(R.id.imgBack).performClick();
        controller.destroy();
        // Releasing ExoPlayer ends its playback thread, so a thread that stays alive means the
        // player was not released on leaving.
        assertTrue(Stubs.idleUntil(() -> !playback.isAlive()));
    }

    @Test
    public void m3uCategoryAfterAHiddenOneShowsItsOwnChannelsAndFavouritesTheTappedOne() throws Exception {
        // Hides the M3U group "News"; All then lists only the two channels outside it.
        openM3u("News");
        assertEquals(2, count(channels));
        screen.findViewById(R.id.txtAll).performClick();
        assertEquals(2, count(channels));
        assertEquals("SPORTS", name(categories, 1));
        // Row 1 is SPORTS once News is dropped, and tapping it must show SPORTS' single channel.
        row(categories, 1).performClick();
        assertEquals(1, count(channels));
        assertEquals("Sports Max", name(channels, 0));

        row(channels, 0).performClick();
        assertEquals(stubs.iptv.url() + "/live/user1/pass1/301.m3u8", playing());
        // M3U channels show no basic EPG text.
        assertEquals("", text(screen, R.id.txtEpgBasic));
        screen.findViewById(R.id.btnFavourite).performClick();
        assertEquals(1, favourites());
        assertEquals("Sports Max", name(channels, 0));
    }

    @Test
    public void m3uAllWithoutAParsedPlaylistShowsNothing() {
        SharedPrefs.save(app(), "playerListType", "general");
        open();
        screen.findViewById(R.id.txtAll).performClick();
        search("news");
        // The type is set to M3U, but no MainActivity runs in this test, so nothing was parsed for
        // this screen and the list stays at -1.
        assertEquals(-1, count(channels));
    }
}
