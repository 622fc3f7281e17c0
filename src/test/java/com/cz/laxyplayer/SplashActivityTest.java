/*
 * Tests the splash screen: device registration on first start, checks on the login form, logout
 * from the logged-in panel, and the exit dialog. setUp starts fresh Stubs and tearDown stops them.
 * The static start helper is also used by the main menu tests. It waits until either the no-data
 * panel or the logged-in panel is visible, which marks the end of the startup work.
 */
package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.SplashActivity;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.IptvStub;
import stubs.PanelStub;
import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    Stubs stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One of the two panels becoming visible means the startup requests have finished.
        assertTrue(Stubs.idleUntil(() -> splash.findViewById(R.id.lay_no_data_ui).getVisibility() == View.VISIBLE
                || splash.findViewById(R.id.lay_logged_in_ui).getVisibility() == View.VISIBLE));
        return splash;
    }

    @Test
    public void startRegistersTheDeviceAndStoresItsFirstPlaylist() {
        SplashActivity splash = start();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lay_no_data_ui).getVisibility());
        // A non-empty device key is generated and shown. The MAC address field shows the Android
        // ID.
        String key = SharedPrefs.getString(splash, "device_key");
        assertFalse(key.isEmpty());
        assertEquals(key, text(splash, R.id.tv_device_key));
        assertEquals(Stubs.ANDROID_ID, text(splash, R.id.tv_mac_address));
        assertEquals(stubs.panel.url() + "/manage", text(splash, R.id.tv_website2));
        // the playlist is on host:port, which url and base keep
        String base = stubs.iptv.url();
        // url is the player API address carrying the username and password as query parameters.
        // base is the server's scheme, host and port alone.
        assertEquals(base + "/player_api.php?username=user1&password=pass1", SharedPrefs.getString(splash, "url"));
        assertEquals(base, SharedPrefs.getString(splash, "base"));
        assertEquals(IptvStub.USERNAME, SharedPrefs.getString(splash, "username"));
        assertEquals(IptvStub.PASSWORD, SharedPrefs.getString(splash, "password"));
        // A registered device's first playlist is stored with the xc type, and btn_okay then
        // starts the main menu.
        assertEquals("xc", SharedPrefs.getString(splash, "playerListType"));

        splash.findViewById(R.id.btn_okay).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChecksItsFieldsAndTheAccount() {
        SplashActivity splash = start();
        splash.findViewById(R.id.btn_login).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lay_login).getVisibility());
        EditText user = splash.findViewById(R.id.editText_user_id);
        EditText password = splash.findViewById(R.id.editText_password);
        View login = splash.findViewById(R.id.login);

        // Empty fields are checked in order, user ID first and then password, each with its own
        // toast.
        login.performClick();
        assertEquals("Please Enter User ID First !", ShadowToast.getTextOfLatestToast());
        user.setText(PanelStub.USER_ID);
        login.performClick();
        assertEquals("Please Enter Password First !", ShadowToast.getTextOfLatestToast());
        // A wrong password produces an error toast after the server replies, and no user ID is
        // stored.
        password.setText("wrong");
        login.performClick();
        assertTrue(Stubs.idleUntil(() -> "Wrong UserId or Password entered, please try again !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_USER_ID));

        password.setText(PanelStub.USER_PASSWORD);
        login.performClick();
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        assertTrue(Stubs.idleUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(PanelStub.USER_ID, SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_USER_ID));
        // the account's first playlist is an M3U one
        assertEquals("general", SharedPrefs.getString(splash, "playerListType"));
        assertEquals(stubs.iptv.url() + "/playlist.m3u", SharedPrefs.getString(splash, "url"));
        assertEquals("demo_m3u", SharedPrefs.getString(splash, "playerListTypeName"));
        // playListId is stored as an int, so it is read with getInt.
        assertEquals(3, SharedPrefs.getInt(splash, "playListId"));
    }

    @Test
    public void logoutFromTheLoggedInPanelClearsTheAccountAndRestarts() {
        // Stored credentials make start show the logged-in panel instead of the no-data one.
        SharedPrefs.save(TestScreens.app(), Constant.STR_DynamicBaseUrl_USER_ID, PanelStub.USER_ID);
        SharedPrefs.save(TestScreens.app(), Constant.STR_DynamicBaseUrl_PASSOWRD, PanelStub.USER_PASSWORD);
        SplashActivity splash = start();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lay_logged_in_ui).getVisibility());
        assertEquals(PanelStub.USER_ID, text(splash, R.id.tv_user_id));

        // Logout clears the stored user ID and cached response, finishes this screen and starts a
        // new splash.
        splash.findViewById(R.id.btn_logout).performClick();
        assertTrue(Stubs.idleUntil(splash::isFinishing));
        assertEquals("", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_USER_ID));
        assertEquals("", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_RESPONSE));
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialog() {
        SplashActivity splash = start();
        // Back opens the exit dialog. Cancel closes it and keeps the screen; OK finishes the
        // screen.
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(splash.isFinishing());
    }
}
