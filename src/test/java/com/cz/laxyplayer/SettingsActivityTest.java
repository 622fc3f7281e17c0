package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.count;
import static com.cz.laxyplayer.TestScreens.row;
import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.LocaleHelper;
import com.cz.laxyplayer.Utlis.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    Stubs stubs;
    SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        TestScreens.registered(stubs);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(Stubs.idleUntil(() -> Constant.liveCategoryArrayList.size() == 3 && Constant.filmCategoryArrayList.size() == 2
                && Constant.seriesCategoryArrayList.size() == 3));
    }

    @After
    public void tearDown() {
        stubs.stop();
        Locale.setDefault(Locale.US);
    }

    RecyclerView dialog(int card) {
        settings.findViewById(card).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvHideCategory);
    }

    int liveCategoriesShown() {
        RecyclerView categories = Robolectric.buildActivity(LiveTvListActivity.class).setup().get().findViewById(R.id.rvLiveCategory);
        assertTrue(Stubs.idleUntil(() -> count(categories) >= 0));
        return count(categories);
    }

    @Test
    public void hideDialogsListTheCategoriesAndACheckHidesOne() {
        assertEquals(2, count(dialog(R.id.cvHideVodCategory)));
        assertEquals(3, count(dialog(R.id.cvHideSeriesCategory)));
        RecyclerView live = dialog(R.id.cvHideLiveCategory);
        assertEquals(3, count(live));

        row(live, 0).performClick();
        assertEquals(Arrays.asList("News"), new TinyDB(app()).getListString("liveList"));
        Constant.clearConstantData();
        assertEquals(2, liveCategoriesShown());

        ((CheckBox) row(live, 0).findViewById(R.id.cbHide)).setChecked(false);
        assertTrue(new TinyDB(app()).getListString("liveList").isEmpty());
        Constant.clearConstantData();
        assertEquals(3, liveCategoriesShown());
    }

    @Test
    public void anotherLanguageIsStoredAndShownByTheMainMenu() {
        settings.findViewById(R.id.lyLanguage).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        languages.findViewById(R.id.txtEnglish).performClick();
        assertFalse(languages.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.lyLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFrench).performClick();
        assertEquals("fr", LocaleHelper.getLanguage(app()));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("TV en direct", text(main, R.id.tvLive));
        assertEquals("Paramètres", text(main, R.id.tvSetting));
    }
}
