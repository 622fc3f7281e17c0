package com.cz.laxyplayer.Model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Background and logo file names of the home screens, relative to the icon base URL.
 */
public class HomepageIcon {
    /**
     * A null name means the panel sent no such key.
     */
    @SerializedName("bg_img")
    private String bgImg;
    @SerializedName("logo")
    private String logo;

    public String getBgImg() {
        return bgImg;
    }

    public String getLogo() {
        return logo;
    }
}
