/*
 * Gson fills these private fields from the panel's JSON by their SerializedName keys, and the
 * getters only return them. Any key the answer lacks leaves its field null, the Boolean status
 * included, so callers must check it before unboxing. The nested Data holds the account expiry,
 * and UserDetails holds the icon base URL with the HomepageIcon and SettingsIcon lists.
 */
package com.cz.laxyplayer.Model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The panel's answer to getDynamicBaseURL: the mobile URL the device talks to next, the account
 * (its expiry date, user id and password when logged in), the website and the home screen art.
 */
public class CustomBaseUrlResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("mobile_url")
    private String mobileUrl;
    @SerializedName("website_url")
    private String websiteUrl;
    @SerializedName("website_info")
    private String websiteInfo;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_password")
    private String userPassword;
    /**
     * Null when the panel omits the key, so getData() needs a null check before getExpiryDate().
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("userdetails")
    private UserDetails userdetails;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public Data getData() {
        return data;
    }

    public UserDetails getUserdetails() {
        return userdetails;
    }

    public static class Data {
        /** "yyyy-MM-dd HH:mm:ss" */
        @SerializedName("expiry_date")
        private String expiryDate;

        /**
         * Utils.parseDate reads exactly this form; any other text makes it return null.
         */
        public String getExpiryDate() {
            return expiryDate;
        }
    }

    public static class UserDetails {
        /**
         * HomepageIcon names are relative to this; it and either list are null when the panel
         * sends none.
         */
        @SerializedName("base_url_for_icons_and_imgs")
        private String baseUrlForIconsAndImgs;
        @SerializedName("homepage_icons")
        private List<HomepageIcon> homepageIcons;
        @SerializedName("settings_icons")
        private List<SettingsIcon> settingsIcons;

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }

        public List<SettingsIcon> getSettingsIcons() {
            return settingsIcons;
        }
    }
}
