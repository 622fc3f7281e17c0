/*
 * Drives the main menu under Robolectric: its navigation buttons, the expiry dialog, and switching
 * playlists through ChangeServerActivity. The tests share state through static Constant fields and
 * saved preferences. Each test that needs servers creates Stubs and stops them in a finally block,
 * so a failed assert still shuts them down. Background loads are awaited with Stubs.idleUntil,
 * which the asserts wrap so that a timeout fails the test.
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
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.ChangeServerActivity;
import com.cz.laxyplayer.Activity.FilmsActivity;
import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SeriesActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;
import com.cz.laxyplayer.Activity.SplashActivity;
import com.cz.laxyplayer.Activity.UserAccount;
import com.cz.laxyplayer.Utlis.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.PanelStub;
import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsScreen() throws Exception {
        TestScreens.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays: the button at index i must start the screen at
        // the same index.
        View[] entries = {activity.findViewById(R.id.btnLiveTv), activity.findViewById(R.id.btnFilms), activity.findViewById(R.id.btnSeries),
                activity.findViewById(R.id.btnPlaylist), activity.findViewById(R.id.btnSettings)};
        Class<?>[] screens = {LiveTvListActivity.class, FilmsActivity.class, SeriesActivity.class, ChangeServerActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void expiredAccountAndPlaylistShowTheExpiryDialogOnce() throws Exception {
        Stubs stubs = new Stubs();
        try {
            // The splash run comes first so that the registration it performs is in place before
            // the menu opens.
            SplashActivityTest.start();
            TestScreens.registered(stubs);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The account flag is already set once setup returns. The playlist expiry is known
            // only after the background load fills txtPlaylistExpiry, hence the wait.
            assertTrue(Constant.isAccountExpired);
            assertTrue(Stubs.idleUntil(() -> !text(main, R.id.txtPlaylistExpiry).isEmpty()));
            assertTrue(Constant.isExpired);
            // The expected text is the current time minus 24 hours, formatted as day-month-year,
            // which means the stub playlist must report an expiry of one day ago.
            String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
            assertEquals(yesterday, text(main, R.id.txtPlaylistExpiry));
            // Both the account and the playlist are expired, yet only one dialog may appear.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.txtEnglish).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // A second menu in the same run must not show the dialog again, so the count of shown
            // dialogs stays at 1.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Stubs.idleUntil(() -> !text(again, R.id.txtPlaylistExpiry).isEmpty()));
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            stubs.stop();
        }
    }

    /** Chooses the playlist at position on the playlists screen that intent starts. */
    static void choose(Intent playlists, int position) {
        RecyclerView list = Robolectric.buildActivity(ChangeServerActivity.class, playlists).setup().get().findViewById(R.id.rvPlayList);
        // Rows arrive asynchronously, so this waits until the list holds more than position rows
        // before row() reads one.
        assertTrue(Stubs.idleUntil(() -> count(list) > position));
        row(list, position).performClick();
    }

    @Test
    public void aLoginInAProcessHoldingAnotherM3uPlaylistsListsLoadsTheAccountsPlaylist() throws Exception {
        Stubs stubs = new Stubs();
        try {
            TestScreens.registered(stubs);
            choose(new Intent(app(), ChangeServerActivity.class), 1);
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(Stubs.idleUntil(() -> Constant.live_listCatChannel != null));
            // The list reference is kept so that a later identity check can prove the list was
            // replaced and not just left in place.
            Object earlier = Constant.live_listCatChannel;

            SplashActivity splash = SplashActivityTest.start();
            // btn_login reveals the login form; the credential fields are filled only after that,
            // and login is clicked last.
            splash.findViewById(R.id.btn_login).performClick();
            ((EditText) splash.findViewById(R.id.editText_user_id)).setText(PanelStub.USER_ID);
            ((EditText) splash.findViewById(R.id.editText_password)).setText(PanelStub.USER_PASSWORD);
            splash.findViewById(R.id.login).performClick();
            // A one-element array lets the lambda store the intent, because lambdas may capture
            // only effectively final locals.
            Intent[] started = new Intent[1];
            assertTrue(Stubs.idleUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
            Robolectric.buildActivity(MainActivity.class, started[0]).setup();
            assertTrue(Stubs.idleUntil(() -> Constant.live_listCatChannel != earlier));
            // The account's first playlist is the M3U one named demo_m3u; it must be saved under
            // that name in the app's files directory, and its first live category is News.
            assertTrue(new File(app().getFilesDir(), "demo_m3u").exists());
            assertEquals("News", Constant.live_listCatChannel.get(0).getMdLiveCategory().category_name);
        } finally {
            stubs.stop();
        }
    }

    @Test
    public void aPlaylistChosenFromTheAccountScreenIsWhatTheMenuShowsWhenItComesBack() throws Exception {
        Stubs stubs = new Stubs();
        try {
            TestScreens.registered(stubs);
            ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(Stubs.idleUntil(() -> !text(menu.get(), R.id.txtPlaylistExpiry).isEmpty()));
            // Pausing and stopping the menu stands for leaving it for the account screen. restart
            // and resume below bring the same instance back.
            menu.pause().stop();
            UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
            account.findViewById(R.id.cvOpenPlayList).performClick();
            choose(shadowOf(account).getNextStartedActivity(), 1);

            menu.restart().resume();
            // Once the chosen playlist is loaded, the same menu instance shows no expiry on
            // resume, and a fresh account screen agrees.
            assertEquals("", text(menu.get(), R.id.txtPlaylistExpiry));
            assertTrue(Stubs.idleUntil(() -> Constant.live_listCatChannel != null));
            assertEquals("", text(Robolectric.buildActivity(UserAccount.class).setup().get(), R.id.txtPlaylistExpiry));
        } finally {
            stubs.stop();
        }
    }
}
