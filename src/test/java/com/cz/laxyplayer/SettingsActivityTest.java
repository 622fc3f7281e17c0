/*
 * Tests the settings screen: the dialogs that hide live, film and series categories, a cached
 * response with incomplete icon lists, and language choice. Before each test, setUp registers the
 * device, opens settings and waits until the shared Constant category lists reach 3 live, 2 film
 * and 3 series, which are the row counts the dialogs are expected to show. Hidden names are stored
 * through TinyDB under liveList and seriesHideList; the tests then open the live and series
 * screens to see those lists applied.
 */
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.LiveTvListActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SeriesActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.LocaleHelper;
import com.cz.laxyplayer.Utlis.SharedPrefs;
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
        // The asserted sizes are the row counts each hide dialog is expected to list.
        assertTrue(Stubs.idleUntil(() -> Constant.liveCategoryArrayList.size() == 3 && Constant.filmCategoryArrayList.size() == 2
                && Constant.seriesCategoryArrayList.size() == 3));
    }

    @After
    public void tearDown() {
        stubs.stop();
        // Setting US back as the default locale keeps a locale chosen during a test from carrying
        // into the next one.
        Locale.setDefault(Locale.US);
    }

    /**
     * Taps the card for one category type and returns the list inside the dialog it opens.
     */
    RecyclerView dialog(int card) {
        settings.findViewById(card).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvHideCategory);
    }

    /** Opens the screen and waits for its categories and items, which it keeps for its next visit. */
    int categoriesShown(Class<? extends Activity> screen, int categoryList, int itemList) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView categories = activity.findViewById(categoryList);
        // The wait ends once the item list has a row; the category count is then read at that
        // moment.
        assertTrue(Stubs.idleUntil(() -> count(categories) >= 0 && count(activity.findViewById(itemList)) > 0));
        return count(categories);
    }

    int liveCategoriesShown() {
        return categoriesShown(LiveTvListActivity.class, R.id.rvLiveCategory, R.id.rvLiveTVList);
    }

    int seriesCategoriesShown() {
        return categoriesShown(SeriesActivity.class, R.id.rvFilmsCategory, R.id.rvSeries);
    }

    boolean checked(RecyclerView dialog, int position) {
        return ((CheckBox) row(dialog, position).findViewById(R.id.cbHide)).isChecked();
    }

    @Test
    public void hideDialogsListTheCategoriesAndACheckHidesOne() {
        assertEquals(2, count(dialog(R.id.cvHideVodCategory)));
        assertEquals(3, count(dialog(R.id.cvHideSeriesCategory)));
        RecyclerView live = dialog(R.id.cvHideLiveCategory);
        assertEquals(3, count(live));

        // Ticking the first live row stores "News". Clearing Constant makes the live screen
        // rebuild its lists, so it shows 3 - 1 = 2 categories.
        row(live, 0).performClick();
        assertEquals(Arrays.asList("News"), new TinyDB(app()).getListString("liveList"));
        Constant.clearConstantData();
        assertEquals(2, liveCategoriesShown());

        ((CheckBox) row(live, 0).findViewById(R.id.cbHide)).setChecked(false);
        // Unticking the box empties liveList, and after another clear all 3 categories return.
        assertTrue(new TinyDB(app()).getListString("liveList").isEmpty());
        Constant.clearConstantData();
        assertEquals(3, liveCategoriesShown());
    }

    @Test
    public void aCategoryHiddenAfterItsScreenWasOpenedIsLeftOutWhenItReopens() {
        // Both screens are opened first so that they hold their categories. A new settings screen
        // then reloads the lists, and the wait checks this through an identity change. Categories
        // hidden after that must still be left out when each screen reopens.
        assertEquals(3, liveCategoriesShown());
        assertEquals(3, seriesCategoriesShown());
        Object live = Constant.liveCategoryArrayList, series = Constant.seriesCategoryArrayList;
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(Stubs.idleUntil(() -> Constant.liveCategoryArrayList != live && Constant.seriesCategoryArrayList != series));
        row(dialog(R.id.cvHideLiveCategory), 0).performClick();
        row(dialog(R.id.cvHideSeriesCategory), 2).performClick();
        assertEquals(2, liveCategoriesShown());
        assertEquals(2, seriesCategoriesShown());
    }

    @Test
    public void tickingOneOfTwoCategoriesNamedAlikeKeepsTheRowsAndTheHideListInStep() {
        RecyclerView live = dialog(R.id.cvHideLiveCategory);
        // Rows 1 and 2 share the name Sports, so ticking one ticks both, and the name is stored
        // only once. A second tap clears both and the list.
        row(live, 1).performClick();
        assertTrue(checked(live, 2));
        assertEquals(Arrays.asList("Sports"), new TinyDB(app()).getListString("liveList"));
        row(live, 1).performClick();
        assertFalse(checked(live, 2));
        assertTrue(new TinyDB(app()).getListString("liveList").isEmpty());
        row(dialog(R.id.cvHideSeriesCategory), 0).performClick();
        // The same holds for series: ticking row 0 also checks row 1, and Drama is stored only
        // once.
        assertTrue(checked(ShadowDialog.getLatestDialog().findViewById(R.id.rvHideCategory), 1));
        assertEquals(Arrays.asList("Drama"), new TinyDB(app()).getListString("seriesHideList"));
    }

    @Test
    public void aCachedResponseMissingAnIconListKeepsTheDefaultLook() {
        // The first cached response has no settings_icons. The second has an empty homepage_icons.
        // In both cases the screen must open without finishing.
        SharedPrefs.save(app(), Constant.STR_DynamicBaseUrl_RESPONSE, "{\"userdetails\":{\"homepage_icons\":[{\"logo\":\"l.png\"}]}}");
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
        SharedPrefs.save(app(), Constant.STR_DynamicBaseUrl_RESPONSE, "{\"userdetails\":{\"homepage_icons\":[],\"settings_icons\":[{\"hide_live\":\"h.png\"}]}}");
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anotherLanguageIsStoredAndShownByTheMainMenu() {
        // Choosing English closes the dialog and starts nothing. Choosing French stores "fr" and
        // starts MainActivity, whose labels then appear in French.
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
