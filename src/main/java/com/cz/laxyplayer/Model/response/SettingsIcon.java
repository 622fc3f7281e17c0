/*
 * Gson fills one of these for each element of the settings_icons array in
 * CustomBaseUrlResponse.UserDetails. Every field is a plain string that stays null when its key is
 * absent, and the getters return them untouched.
 */
package com.cz.laxyplayer.Model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Icon file names of the settings rows and the colour of their labels.
 */
public class SettingsIcon {
    @SerializedName("hide_live")
    private String hideLive;
    @SerializedName("hide_vod")
    private String hideVod;
    @SerializedName("hide_series")
    private String hideSeries;
    @SerializedName("user_account")
    private String userAccount;
    /**
     * Gson matches the key string exactly, so the Java name may change but this key must stay as
     * the panel spells it.
     */
    @SerializedName("chnage_language")
    private String chnageLanguage;
    @SerializedName("text_color")
    private String textColor;

    public String getHideLive() {
        return hideLive;
    }

    public String getHideVod() {
        return hideVod;
    }

    public String getHideSeries() {
        return hideSeries;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getChnageLanguage() {
        return chnageLanguage;
    }

    public String getTextColor() {
        return textColor;
    }
}
