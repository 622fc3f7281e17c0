package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.cz.laxyplayer.API.APIClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts both stand-ins on free ports of 127.0.0.1 and points the app's panel setting at the
 * panel stand-in; gives the Robolectric device an ANDROID_ID, as a phone has. Used by the start
 * command and by the tests.
 */
public class Stubs {
    public final IptvStub iptv;
    public final PanelStub panel;

    /** The device's ANDROID_ID, which the app sends as its MAC address. */
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    public Stubs() throws IOException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        iptv = new IptvStub();
        panel = new PanelStub(iptv);
        System.setProperty(APIClient.PANEL_URL_PROPERTY, panel.baseUrl());
    }

    public void stop() {
        panel.stop();
        iptv.stop();
        System.clearProperty(APIClient.PANEL_URL_PROPERTY);
    }

    /**
     * Runs the main looper (where Volley and Retrofit deliver their answers) until the condition
     * holds; false after ten seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
