/*
 * Robolectric tests of the playlist picker against the servers started by Stubs. The screen lists
 * the device's playlists and filters them by search text. On a tap it stores the choice in
 * SharedPrefs, returns RESULT_OK and closes. The second test then hands that result to
 * MainActivity and checks that the M3U is fetched, parsed and grouped into the static Constant
 * lists.
 */
package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.count;
import static com.cz.laxyplayer.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.ChangeServerActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class ChangeServerActivityTest {
    Stubs stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        TestScreens.registered(stubs);
        // Clears the stored url so each test starts with no playlist chosen.
        SharedPrefs.save(app(), "url", "");
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    ChangeServerActivity open() {
        ChangeServerActivity screen = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvPlayList);
        // The panel assigns two playlists in this setup, the Xtream one in row 0 and the M3U one
        // in row 1, so the screen is ready once both rows show.
        assertTrue(Stubs.idleUntil(() -> count(list) == 2));
        return screen;
    }

    @Test
    public void listsAndFiltersThePlaylistsAndStoresAnXtreamOne() {
        ChangeServerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvPlayList);
        assertEquals(Stubs.ANDROID_ID, ((TextView) screen.findViewById(R.id.txtMacAddress)).getText().toString());
        assertEquals("123456", ((TextView) screen.findViewById(R.id.txtDeviceKey)).getText().toString());
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("m3u");
        // Filtering runs as the text changes, so clearing the field must bring both rows back.
        assertTrue(Stubs.idleUntil(() -> count(list) == 1));
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("");
        assertTrue(Stubs.idleUntil(() -> count(list) == 2));

        row(list, 0).performClick();
        // Choosing the Xtream row stores the player_api.php endpoint with its credentials as the
        // url, rather than the get.php link, together with its panel id.
        assertEquals(stubs.iptv.url() + "/player_api.php?username=user1&password=pass1", SharedPrefs.getString(screen, "url"));
        assertEquals(1, SharedPrefs.getInt(screen, "playListId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void choosingAnM3uPlaylistMakesTheMainMenuLoadAndGroupIt() {
        ChangeServerActivity screen = open();
        row(screen.findViewById(R.id.rvPlayList), 1).performClick();
        assertEquals("general", SharedPrefs.getString(screen, "playerListType"));
        assertEquals("free_m3u", SharedPrefs.getString(screen, "playerListTypeName"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPlaylist).performClick();
        // Feeds RESULT_OK back as if the picker had returned, which makes MainActivity load the
        // newly chosen M3U.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(Stubs.idleUntil(() -> Constant.series_listCatChannel != null));
        assertEquals("News", Constant.live_listCatChannel.get(0).getMdLiveCategory().category_name);
        assertEquals(2, Constant.live_listCatChannel.get(0).getMdlIveTv().size());
        assertEquals(2, Constant.movies_listCatChannel.size());
        assertEquals(3, Constant.series_listCatChannel.size());
        // These counts come from the M3U served here: one live group of two channels, two film
        // groups, three series groups, and four episodes for the first series.
        assertEquals(4, Constant.series_listCatChannel.get(0).getSeriesList().get(0).getSeriesEpisodeCount());
    }
}
