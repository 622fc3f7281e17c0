package com.cz.laxyplayer.API;

import android.os.Handler;
import android.os.Looper;

import com.cz.laxyplayer.Utlis.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** JVM system property that points the app at another panel, e.g. one on this machine. */
    public static final String PANEL_URL_PROPERTY = "laxyplayer.panel.url";

    public static Retrofit getBaseClient() {
        // Without the property the fixed panel URL is used. Retrofit rejects a base URL whose path
        // does not end in "/", so both values need that slash.
        return dynamicClient(System.getProperty(PANEL_URL_PROPERTY, Constant.BASE_URL));
    }

    /** Callbacks run on the main thread: the screens update their views in them. */
    public static Retrofit dynamicClient(String url) {
        // Retrofit runs enqueue callbacks on this executor, so each callback is posted to the main
        // looper.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
