package stubs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.laxyplayer.Activity.SplashActivity;
import com.cz.laxyplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-ins, launches the app at its launcher activity
 * under Robolectric as a phone starts it, waits until it has registered, prints the texts the
 * screen shows, and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Stubs stubs = new Stubs();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View welcome = splash.findViewById(R.id.lay_no_data_ui);
            boolean registered = Stubs.idleUntil(() -> welcome.getVisibility() == View.VISIBLE);
            System.out.println(registered ? "== Laxy Player: the splash screen shows ==" : "== Laxy Player did not finish registering ==");
            print(splash.getWindow().getDecorView());
        } finally {
            stubs.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
