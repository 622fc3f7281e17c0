package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cz.laxyplayer.Activity.ChangeServerActivity;
import com.cz.laxyplayer.Activity.FilmsActivity;
import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SeriesActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;
import com.cz.laxyplayer.Utlis.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsScreen() throws Exception {
        TestScreens.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] entries = {activity.findViewById(R.id.btnLiveTv), activity.findViewById(R.id.btnFilms), activity.findViewById(R.id.btnSeries),
                activity.findViewById(R.id.btnPlaylist), activity.findViewById(R.id.btnSettings)};
        Class<?>[] screens = {LiveTvListActivity.class, FilmsActivity.class, SeriesActivity.class, ChangeServerActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void expiredAccountAndPlaylistShowTheExpiryDialogOnce() throws Exception {
        Stubs stubs = new Stubs();
        try {
            SplashActivityTest.start();
            TestScreens.registered(stubs);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Constant.isAccountExpired);
            assertTrue(Stubs.idleUntil(() -> !text(main, R.id.txtPlaylistExpiry).isEmpty()));
            assertTrue(Constant.isExpired);
            String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
            assertEquals(yesterday, text(main, R.id.txtPlaylistExpiry));
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.txtEnglish).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Stubs.idleUntil(() -> !text(again, R.id.txtPlaylistExpiry).isEmpty()));
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            stubs.stop();
        }
    }
}
