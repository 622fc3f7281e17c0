package com.cz.laxyplayer.API;

import com.cz.laxyplayer.Utlis.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** JVM system property that points the app at another panel, e.g. one on this machine. */
    public static final String PANEL_URL_PROPERTY = "laxyplayer.panel.url";

    public static Retrofit getBaseClient() {
        return dynamicClient(System.getProperty(PANEL_URL_PROPERTY, Constant.BASE_URL));
    }

    public static Retrofit dynamicClient(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
