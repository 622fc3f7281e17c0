/*
 * Immutable device details that CustomBaseUrlRequest carries under its "data" key; Gson writes the
 * three strings with the snake_case keys shown, and the class has no getters.
 */
package com.cz.laxyplayer.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of a panel request.
 */
public class RequestData {
    @SerializedName("device_key")
    private final String deviceKey;
    @SerializedName("mac_address")
    private final String macAddress;
    @SerializedName("device_type")
    private final String deviceType;

    public RequestData(String deviceKey, String macAddress, String deviceType) {
        this.deviceKey = deviceKey;
        this.macAddress = macAddress;
        this.deviceType = deviceType;
    }
}
