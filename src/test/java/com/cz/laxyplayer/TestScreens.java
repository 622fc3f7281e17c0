package com.cz.laxyplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Model.MDPlaylistInfo;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubs.Stubs;

/** What the tests share: a device registered as the splash leaves it, and list helpers. */
class TestScreens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What a fresh process has: no lists, no expiry seen, no database opened yet. */
    static void reset() throws Exception {
        Constant.clearConstantData();
        Constant.live_listCatChannel = null;
        Constant.movies_listCatChannel = null;
        Constant.series_listCatChannel = null;
        Constant.isAccountExpired = false;
        Constant.mdPlaylistInfo = new MDPlaylistInfo();
        Field database = RoomDB.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
    }

    /** The settings the splash stores for a device whose playlist is the Xtream one. */
    static void registered(Stubs stubs) throws Exception {
        reset();
        SharedPrefs.save(app(), Constant.STR_DynamicBaseUrl, stubs.panel.baseUrl());
        SharedPrefs.save(app(), "device_key", "123456");
        SharedPrefs.save(app(), "playerListType", "xc");
        SharedPrefs.save(app(), "playListId", 1);
        SharedPrefs.save(app(), "url", stubs.iptv.url() + "/player_api.php?username=user1&password=pass1");
        SharedPrefs.save(app(), "base", stubs.iptv.url());
        SharedPrefs.save(app(), "username", "user1");
        SharedPrefs.save(app(), "password", "pass1");
    }

    /** Lays the list out, so that its rows exist, and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
