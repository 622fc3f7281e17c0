/*
 * Immutable JSON body for the panel call. Gson writes each field under its SerializedName key, and
 * the device details nest as an object under "data". With Gson's default settings a null field,
 * such as userId or password when only registering, is left out of the JSON.
 */
package com.cz.laxyplayer.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Registers the device with the panel and, with a user id and password, logs it in.
 */
public class CustomBaseUrlRequest {
    @SerializedName("channel_id")
    private final String channelId;
    @SerializedName("module_name")
    private final String moduleName;
    @SerializedName("domain_id")
    private final String domainId;
    @SerializedName("data")
    private final RequestData data;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("password")
    private final String password;

    public CustomBaseUrlRequest(String channelId, String moduleName, String domainId, RequestData data, String userId, String password) {
        this.channelId = channelId;
        this.moduleName = moduleName;
        this.domainId = domainId;
        this.data = data;
        this.userId = userId;
        this.password = password;
    }
}
