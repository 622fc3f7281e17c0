/*
 * Immutable JSON body that Gson writes with the keys user_id, password and device_type; the values
 * go out as given, and the class has no getters.
 */
package com.cz.laxyplayer.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Logs the account out of this device.
 */
public class LogoutRequest {
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("password")
    private final String password;
    @SerializedName("device_type")
    private final String deviceType;

    public LogoutRequest(String userId, String password, String deviceType) {
        this.userId = userId;
        this.password = password;
        this.deviceType = deviceType;
    }
}
