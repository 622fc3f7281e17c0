/*
 * Retrofit declarations of four calls to the account panel. getDynamicBaseURL and logoutUser send
 * their request objects as JSON bodies through the Gson converter. addID and userList are form
 * posts identified by the device's mac_address and an app name.
 */
package com.cz.laxyplayer.API;

import com.cz.laxyplayer.Model.request.CustomBaseUrlRequest;
import com.cz.laxyplayer.Model.request.LogoutRequest;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account panel: getDynamicBaseURL on Constant.BASE_URL, the rest on the mobile URL it answers.
 */
public interface APIInterface {

    @POST("getDynamicBaseURL")
    Call<CustomBaseUrlResponse> getDynamicBaseURL(@Body CustomBaseUrlRequest request);

    @POST("logoutUser")
    Call<LogoutResponse> logoutUser(@Body LogoutRequest request);

    /**
     * The fields are sent URL-encoded, so the Gson converter plays no part in this request body;
     * only the answer is read into JsonResponse.
     */
    @FormUrlEncoded
    @POST("addID")
    Call<JsonResponse> addID(@Field("mac_address") String mac, @Field("device_type") String deviceType, @Field("app_name") String appName);

    @FormUrlEncoded
    @POST("userList")
    Call<UserJsonResponse> userList(@Field("mac_address") String mac, @Field("app_name") String appName);
}
