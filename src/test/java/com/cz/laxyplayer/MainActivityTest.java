package com.cz.laxyplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cz.laxyplayer.Activity.ChangeServerActivity;
import com.cz.laxyplayer.Activity.FilmsActivity;
import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SeriesActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] entries = {activity.findViewById(R.id.btnLiveTv), activity.findViewById(R.id.btnFilms), activity.findViewById(R.id.btnSeries),
                activity.findViewById(R.id.btnPlaylist), activity.findViewById(R.id.btnSettings)};
        Class<?>[] screens = {LiveTvListActivity.class, FilmsActivity.class, SeriesActivity.class, ChangeServerActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
