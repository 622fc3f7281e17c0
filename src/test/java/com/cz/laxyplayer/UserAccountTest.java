package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SettingsActivity;
import com.cz.laxyplayer.Activity.SplashActivity;
import com.cz.laxyplayer.Activity.UserAccount;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PanelStub;
import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    Stubs stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        // a device logged in through the splash
        SplashActivityTest.start();
        SharedPrefs.save(app(), Constant.STR_DynamicBaseUrl_USER_ID, PanelStub.USER_ID);
        SharedPrefs.save(app(), Constant.STR_DynamicBaseUrl_PASSOWRD, PanelStub.USER_PASSWORD);
        SplashActivityTest.start();
        TestScreens.registered(stubs);
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    @Test
    public void showsTheAccountAndCopiesTheDeviceKey() {
        UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
        assertEquals(PanelStub.USER_ID, text(account, R.id.tv_user_id));
        assertEquals(PanelStub.USER_PASSWORD, text(account, R.id.tv_password));
        assertEquals(View.GONE, account.findViewById(R.id.tv_unlogin).getVisibility());
        assertEquals(stubs.panel.url() + "/manage", text(account, R.id.tv_website));
        assertEquals(Stubs.ANDROID_ID, text(account, R.id.txtMacAddress));
        String key = SharedPrefs.getString(account, "device_key");
        assertEquals(key, text(account, R.id.txtDeviceKey));
        assertTrue(text(account, R.id.txtExpireDate).matches("\\d\\d-\\d\\d-\\d{4}"));

        account.findViewById(R.id.imgCopyKey).performClick();
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logoutGoesBackThroughSettingsAndTheMainMenuToTheSplash() {
        UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
        account.findViewById(R.id.btn_logout).performClick();
        assertTrue(Stubs.idleUntil(account::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("", SharedPrefs.getString(account, Constant.STR_DynamicBaseUrl_USER_ID));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lyUserAccount).performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
