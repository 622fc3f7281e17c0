/*
 * Gson-filled answer to LogoutRequest; status is a Boolean and stays null when the key is missing.
 */
package com.cz.laxyplayer.Model.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
