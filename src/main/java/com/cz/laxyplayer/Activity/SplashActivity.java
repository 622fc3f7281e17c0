/*
 * Runs the launch screen. It shows cached branding, then fetches a server address, registers the
 * device and picks a starting playlist before handing over to MainActivity. On create, setupUI
 * draws images from the stored configuration, and init asks getDynamicBaseUrl for a fresh one
 * using the saved credentials. That request chains into addID and then getUserList; each is an
 * asynchronous Retrofit call whose success callback starts the next. getUserList passes the body
 * to setupPlaylistData, which writes the chosen playlist into SharedPrefs, then shows a panel or
 * opens MainActivity. Most network or server failures end in a dialog whose Continue button runs
 * init again.
 */
package com.cz.laxyplayer.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cz.laxyplayer.API.APIClient;
import com.cz.laxyplayer.API.APIInterface;
import com.cz.laxyplayer.API.JsonResponse;
import com.cz.laxyplayer.API.UserJsonResponse;
import com.cz.laxyplayer.Model.request.CustomBaseUrlRequest;
import com.cz.laxyplayer.Model.request.LogoutRequest;
import com.cz.laxyplayer.Model.request.RequestData;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.Model.response.LogoutResponse;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.Utils;
import com.cz.laxyplayer.databinding.ActivitySplashBinding;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every panel switch and text update in the callbacks goes
     * through it.
     */
    private ActivitySplashBinding binding;

    /**
     * Holds the Settings.Secure ANDROID_ID read in init, not a hardware address. The same value
     * identifies the device in the base-URL request, the addID call, the user-list call and the
     * on-screen label.
     */
    String macAddress;

    /**
     * Rebuilt on each getDynamicBaseUrl call from the fixed base client.
     */
    APIInterface baseApiInterface;
    /**
     * Created in addID against the server address returned by getDynamicBaseUrl. getUserList and
     * logoutUser reuse it, so both need addID to have run first.
     */
    APIInterface dynamicApiInterface;

    /**
     * Keeps the last user-list body received, including a null body from an unsuccessful reply.
     */
    private UserJsonResponse userPlayListResponse = null;
    /**
     * Set in hideSystemBars during onCreate and read again in onWindowFocusChanged.
     */
    int currentApiVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, so the window flags come
        // first. setupUI then draws cached images before init starts any network work.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideSystemBars();
        setupUI();
        init();
    }

    private void setupUI() {

        // Reads the JSON of the last successful base-URL response, saved by getDynamicBaseUrl and
        // blanked by logout.
        String jsonResponse = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);

        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        // If the stored string is empty or missing, Gson gives null here, and the checks below
        // leave the layout's default images in place.
        CustomBaseUrlResponse responseData = gson.fromJson(jsonResponse, type);

        // Only the first homepage icon is used; every link in the chain is checked because any
        // part of the cached JSON may be absent.
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg())
                        .placeholder(R.drawable.main_bg) // drawable resource
                        .error(R.drawable.main_bg)         // drawable resource
                        .into(binding.imgBg);
                // Logo uses the same base and the same slash joining as the background, with its
                // own fallback drawable.
                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getLogo())
                        .placeholder(R.drawable.laxy_main) // drawable resource
                        .error(R.drawable.laxy_main)         // drawable resource
                        .into(binding.imgSplashIcon);
            }
        }
    }

    /**
     * Can run more than once: onCreate calls it, and so does the Continue button of alertDialog.
     * Each run re-reads the device ID, replaces every listener and retries the startup request.
     */
    void init() {

        // This ID also goes into the RequestData of getDynamicBaseUrl, so it is read before any
        // request below is made.
        macAddress = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // Continue buttons on both panels skip the rest of this screen and open MainActivity with
        // whatever playlist data is already stored.
        binding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                SplashActivity.this.finish();
            }
        });
        // Switches from the no-data panel to the login form; the back button below reverses it.
        binding.btnLogin.setOnClickListener(v -> {
            binding.layNoDataUi.setVisibility(View.GONE);
            binding.layLogin.setVisibility(View.VISIBLE);
        });

        binding.back.setOnClickListener(v -> {
            binding.layNoDataUi.setVisibility(View.VISIBLE);
            binding.layLogin.setVisibility(View.GONE);
        });

        // Empty checks are made on the raw text, so a blank ID stops the request but an ID made of
        // spaces is sent. Valid input starts the same chain as startup with isLoginCall true,
        // which opens MainActivity on success.
        binding.login.setOnClickListener(v -> {
            String user_id = binding.editTextUserId.getText().toString();
            String password = binding.editTextPassword.getText().toString();
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(this, "Please Enter User ID First !", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, "Please Enter Password First !", Toast.LENGTH_SHORT).show();
            } else {
                getDynamicBaseUrl(user_id, password, true);
            }
        });

        // logoutUser uses dynamicApiInterface, so this button only works after addID has built
        // that client.
        binding.btnLogout.setOnClickListener(v -> {
            logoutUser();
            // Disabling the button for 500 ms stops rapid taps from sending several logout
            // requests at once.
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 500);
        });

        // Same action as btnOkay, wired for the second panel.
        binding.btnOkay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                SplashActivity.this.finish();
            }
        });
        // Offline start shows a dialog instead of sending a request; its Continue button calls
        // init again, which repeats this check.
        if (!Utils.checkConnection(this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            alertDialog("No Internet", "No Internet Connectivity Found!");
        } else {
            // Startup uses the saved credentials. When they are empty, the chain still registers
            // the device, and getUserList shows the no-data panel instead of the logged-in one.
            String user_id = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
            String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
            getDynamicBaseUrl(user_id, password, false);
        }

    }

    /**
     * Sends the saved credentials to the dynamic server. On a true status it wipes the stored
     * session and restarts this activity.
     */
    void logoutUser() {
        String user_id = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        Call<LogoutResponse> call = dynamicApiInterface.logoutUser(new LogoutRequest(user_id, password, "android"));
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {

                // The body is read before the success check; a server message is toasted whether
                // or not the status is true.
                LogoutResponse resp = response.body();
                if (response.isSuccessful()) {
                    Toast.makeText(SplashActivity.this, "" + resp.getMsg(), Toast.LENGTH_SHORT).show();
                    // Only a true status clears the session; a false status leaves every stored
                    // value as it was.
                    if (resp.getStatus()) {
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "");
                        // The expiry flag is reset together with the stored credentials, so the
                        // next session starts unexpired.
                        Constant.isExpired = false;
                        // Restarting with the same intent reruns onCreate, which now finds empty
                        // credentials and leads to the no-data panel.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // log error here since request failed
                call.cancel();
                Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Not cancelable, so the user must choose between retrying the whole startup through init and
     * closing this activity.
     */
    private void alertDialog(String titile, String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(titile)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is dismissed before init re-runs, so a further failure can
                        // show a fresh dialog.
                        dialogInterface.cancel();
                        init();
                    }
                })
                .setNegativeButton("Close App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        finish();
                    }
                }).create();
        alertDialog.show();
    }

    private void initTask(String mobileUrl) {

        if (SharedPrefs.getString(SplashActivity.this, "device_key").equalsIgnoreCase("")
                || SharedPrefs.getString(SplashActivity.this, "device_key").equalsIgnoreCase(null)) {

            addID(macAddress, mobileUrl, "", "", false);

        } else {
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(i);
                            SplashActivity.this.finish();
                        }

                    }, 3000);
        }
    }

    /**
     * First step of the chain. It asks the fixed base server for this device's server address and
     * account details, then passes the address to addID. isLoginCall decides how failures are
     * shown and, later in getUserList, whether MainActivity opens directly.
     */
    void getDynamicBaseUrl(String user_id, String password, boolean isLoginCall) {
        baseApiInterface = APIClient.getBaseClient().create(APIInterface.class);
        // RequestData carries the ANDROID_ID from init and the platform name "android".
        RequestData requestData = new RequestData("", macAddress, "android");
        CustomBaseUrlRequest request = new CustomBaseUrlRequest("APlusAndroidPhone", "APlusAndroidPhone", "APlusAndroidPhone001", requestData, user_id, password);
        Call<CustomBaseUrlResponse> call = baseApiInterface.getDynamicBaseURL(request);
        call.enqueue(new Callback<CustomBaseUrlResponse>() {
            @Override
            public void onResponse(Call<CustomBaseUrlResponse> call, Response<CustomBaseUrlResponse> response) {

                Log.e("responese", response + " " + macAddress);

                CustomBaseUrlResponse resp = response.body();

                if (response.isSuccessful()) {
                    // A null status counts as success; only an explicit false stops the chain and
                    // shows the server's message.
                    if (resp.getStatus() != null && !resp.getStatus()) {
                        Toast.makeText(SplashActivity.this, "" + resp.getMsg(), Toast.LENGTH_SHORT).show();

                    } else {

                        Log.e("responese", String.valueOf(response.body()));
                        String url=resp.getMobileUrl();
                        if(!url.endsWith("/")){
                            url=url+"/";
                        }
                        // The expiry date is reformatted by Utils.parseDateToddMMyyyy before it is
                        // shown in the expiry text below.
                        String date = Utils.parseDateToddMMyyyy(resp.getData().getExpiryDate());
                        // The normalized address, website, phone, full response JSON and
                        // credentials are all persisted. setupUI reads the JSON on the next
                        // launch, and logout clears these keys.
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl, url);
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, resp.getWebsiteUrl());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, resp.getWebsiteInfo());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, new Gson().toJson(resp));
                        // Stored credentials come from the response, while the addID call below
                        // forwards this method's own user_id and password arguments.
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, resp.getUserId());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, resp.getUserPassword());

                        // The labels are filled now but only become visible when getUserList shows
                        // the logged-in panel.
                        binding.tvExpireText.setText("Your account valid date will be ended in" + date + " , please Manage Your Playlist at");
                        binding.tvWebsite2.setText(resp.getWebsiteUrl());
                        binding.tvWebsite3.setText(resp.getWebsiteUrl());
                        binding.tvMacAddress.setText(macAddress);
                        binding.tvUserId.setText(resp.getUserId());
                        binding.tvPassword.setText(resp.getUserPassword());
                        // A login always fetches the lists again: the ones fetched before it
                        // hold no playlist of the account.
                        addID(macAddress, url, user_id, password, isLoginCall);
                    }

                } else {
                    // An unsuccessful HTTP reply during login is reported as wrong credentials; at
                    // startup it opens the retry dialog instead.
                    if (isLoginCall) {
                        Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
                    } else
                        alertDialog("Welcome",  "Please continue");
                }
            }

            // A transport failure follows the same split as an unsuccessful reply: a toast for a
            // login, the retry dialog at startup.
            @Override
            public void onFailure(Call<CustomBaseUrlResponse> call, Throwable t) {
                // log error here since request failed
                call.cancel();
                Log.e("error", "" + t.getMessage());
                if (isLoginCall) {
                    Toast.makeText(SplashActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                } else
                    alertDialog("Welcome",  "Please continue!");
            }
        });
    }

    /**
     * Builds the dynamic client from the server address found by getDynamicBaseUrl and registers
     * the device ID there. It passes the credentials and isLoginCall through to getUserList
     * unchanged.
     */
    void addID(String mac, String mobileUrl, String user_id, String password, boolean isLoginCall) {
        dynamicApiInterface = APIClient.dynamicClient(mobileUrl).create(APIInterface.class);
        // The registration call takes the ANDROID_ID plus fixed platform and app strings, not the
        // user credentials.
        Call<JsonResponse> call = dynamicApiInterface.addID(mac, "android", "APlusAndroidPhone");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {

                Log.e("responese", "" + response);

                JsonResponse resp = response.body();

                if (response.isSuccessful()) {
                    Log.e("responese", String.valueOf(response.body()));
                    // The returned device key is saved under "device_key" and shown on screen
                    // before the list request starts.
                    SharedPrefs.save(SplashActivity.this, "device_key", resp.data.device_key);
                    binding.tvDeviceKey.setText(resp.data.device_key);
                    getUserList(user_id, password, isLoginCall);
                } else {
                    // Both the unsuccessful and the failed case show the retry dialog, which
                    // restarts from init and not from this step.
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // log error here since request failed
                call.cancel();
                Log.e("error", "" + t.getMessage());
                alertDialog("Welcome", "Please continue!");
            }
        });
    }

    /**
     * Last step of the chain. It fetches the playlists for this device from the dynamic server,
     * stores a starting playlist, and then chooses the screen from the credentials and
     * isLoginCall.
     */
    void getUserList(String user_id, String password, boolean isLoginCall) {
        Call<UserJsonResponse> call = dynamicApiInterface.userList(macAddress, "APlusAndroidPhone");
        call.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                UserJsonResponse resp = response.body();
                // The body is kept in the field before the success check, so an unsuccessful reply
                // still replaces the previous value.
                userPlayListResponse = resp;
                if (response.isSuccessful()) {
                    // Index 0 always selects the first entry of whichever list setupPlaylistData
                    // picks.
                    setupPlaylistData(resp, user_id, password, 0);
                    // Both fields non-empty means a logged-in user. On startup this shows the
                    // logged-in panel; after a login it opens MainActivity directly.
                    if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(password)) {
                        if (!isLoginCall) {

                            binding.imgSplashIcon.setVisibility(View.GONE);
                            binding.layNoDataUi.setVisibility(View.GONE);
                            binding.layLogin.setVisibility(View.GONE);
                            binding.textView3.setText("Customer Care Whatsapp No. " + SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone));
                            binding.layLoggedInUi.setVisibility(View.VISIBLE);

                        } else if (isLoginCall) {
                            // A login that reaches this point goes straight to MainActivity, with
                            // the playlist just saved as the current one.
                            Intent i = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(i);
                            SplashActivity.this.finish();
                        }
                    } else {
                        // Without credentials the no-data panel is shown, offering Continue or the
                        // login form, with the stored support phone in its text.
                        binding.textView2.setText("Customer Care Whatsapp No. " + SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone));
                        binding.imgSplashIcon.setVisibility(View.GONE);
                        binding.layNoDataUi.setVisibility(View.VISIBLE);
                    }
                } else {
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                // log error here since request failed
                call.cancel();
                Log.e("error", "" + t.getMessage());
                alertDialog("Welcome", "Please continue");
            }
        });
    }

    // Logged-out users get the admin/default playlists, logged-in users their own lists.
    private void setupPlaylistData(UserJsonResponse resp, String user_id, String password, int index) {
        // Defaults used when no list has entries: a null URL and name, id 0 and type "xc". With
        // those, setupPreferenceData takes the "xc" path through getQueryMap.
        String url = null;
        String fileName = null;
        String playListTYpe = "xc";
        int id = 0;
        // Whether the caller passed both an ID and a password decides which lists are searched,
        // not any field of the response.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(password)) {
            // Precedence without credentials is admin-allowed URLs first, then the plain data
            // list; the first non-empty one supplies the entry.
            if (resp.getAdminAllowUrl() != null && resp.getAdminAllowUrl().size() != 0) {
                url = resp.getAdminAllowUrl().get(index).getPlaylistUrl();
                fileName = resp.getAdminAllowUrl().get(index).getPlaylistName();
                id = resp.getAdminAllowUrl().get(index).getId();
                playListTYpe = resp.getAdminAllowUrl().get(index).getPlaylist_type();
            } else if (resp.getData() != null && resp.getData().size() != 0) {
                url = resp.getData().get(index).getPlaylistUrl();
                fileName = resp.getData().get(index).getPlaylistName();
                playListTYpe = resp.getData().get(index).getPlaylist_type();
                id = resp.getData().get(index).getId();
            }
        } else {
            // Precedence with credentials is allowed playlist details, then user-added, then
            // reseller-added lists; later lists are consulted only when earlier ones are null or
            // empty.
            if (resp.getAllowPlaylistDetails() != null && resp.getAllowPlaylistDetails().size() != 0) {
                url = resp.getAllowPlaylistDetails().get(index).getPlaylistUrl();
                fileName = resp.getAllowPlaylistDetails().get(index).getPlaylistName();
                id = resp.getAllowPlaylistDetails().get(index).getId();
                playListTYpe = resp.getAllowPlaylistDetails().get(index).getPlaylist_type();
            } else if (resp.getUserAddedPlaylist() != null && resp.getUserAddedPlaylist().size() != 0) {
                url = resp.getUserAddedPlaylist().get(index).getPlaylistUrl();
                fileName = resp.getUserAddedPlaylist().get(index).getPlaylistName();
                playListTYpe = resp.getUserAddedPlaylist().get(index).getPlaylist_type();
                id = resp.getUserAddedPlaylist().get(index).getId();
            } else if (resp.getResaller_added_playlist() != null && resp.getResaller_added_playlist().size() != 0) {
                url = resp.getResaller_added_playlist().get(index).getPlaylistUrl();
                fileName = resp.getResaller_added_playlist().get(index).getPlaylistName();
                id = resp.getResaller_added_playlist().get(index).getId();
                playListTYpe = resp.getResaller_added_playlist().get(index).getPlaylist_type();
            }
        }
        // All branches converge here, so the preferences are written even when no list had
        // entries.
        setupPreferenceData(url, fileName, id, playListTYpe);
    }

    /**
     * Writes the selected playlist as the current one, resetting the saved position to 0 and
     * storing its id. A "general" playlist keeps its URL as is; any other type is rewritten by
     * getQueryMap and stored as "xc".
     */
    private void setupPreferenceData(String url, String fileName, int id, String playListTYpe) {
        SharedPrefs.save(SplashActivity.this, "playListPosition", 0);
        SharedPrefs.save(SplashActivity.this, "playListId", id);
        // Only the exact lowercase string "general" takes this branch; any other value, including
        // other casings, is treated as "xc".
        if (playListTYpe.equals("general")) {
            SharedPrefs.save(SplashActivity.this, "playerListType", playListTYpe);
            SharedPrefs.save(SplashActivity.this, "url", url);
            // The stored name is lowercased with spaces turned into underscores, so "My List"
            // becomes "my_list".
            SharedPrefs.save(SplashActivity.this, "playerListTypeName", fileName.toLowerCase().replace(" ", "_"));
        } else {
            // getQueryMap writes its own "url", "base", "username" and "password" keys; the type
            // is saved as "xc" whatever the playlist type field said.
            getQueryMap(url);
            SharedPrefs.save(SplashActivity.this, "playerListType", "xc");
        }
    }

    /**
     * Hides status and navigation bars in immersive sticky mode, so a swipe shows them only
     * briefly.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // Layout flags keep content laid out as if the bars were hidden, so the layout does
            // not jump when they appear.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // When the system clears the fullscreen bit, for example after the bars are revealed,
            // the listener below puts the same flags back.
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Only the fullscreen bit is tested; its absence triggers a full
                            // re-application of all six flags.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView
                                        .setSystemUiVisibility(
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    });

        }
    }

    /**
     * Regaining focus, for example after a dialog closes, re-applies the immersive flags, which
     * the system can drop while focus is elsewhere.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // currentApiVersion is set by hideSystemBars during onCreate, before any focus change can
        // arrive.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // Rebuilds the Xtream Codes player_api URL from the playlist URL's host, port and credentials.
    public void getQueryMap(String url) {
        Log.d("TAG", "getQueryMap");
        URL baseUr = null;
        try {
            baseUr = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A URL that cannot be parsed leaves every stored key unchanged and skips the constant
        // reset below.
        if (baseUr == null) {
            return;
        }
        // java.net.URL supplies the protocol, while Uri supplies the authority and decoded query
        // values; the authority keeps any port, such as "h:8080".
        Uri uri = Uri.parse("" + url);
        String host = uri.getAuthority();
        String username = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");


        // The original path and any other query parameters are dropped; only protocol and
        // authority survive into the base.
        String base = baseUr.getProtocol() + "://" + host;
        Log.e("data", base + "/player_api.php");
        // The decoded values are encoded again, so reserved characters reach the server as sent.
        SharedPrefs.save(this, "url", base + "/player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password));
        // The prefix "" turns a missing parameter into the text "null" in these keys rather than a
        // null value.
        SharedPrefs.save(this, "base", "" + base);
        SharedPrefs.save(this, "username", "" + username);
        SharedPrefs.save(this, "password", "" + password);
        // Cached data in Constant is cleared after the new server details are saved, so later
        // screens fetch from the new base.
        Constant.clearConstantData();
    }

    /**
     * Back never leaves directly; the exit dialog asks first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Sizes the dialog from the screen: half the width and 40% of the height, so 1920 by 1080
     * gives 960 by 432. OK calls finishAffinity, closing this activity and the ones below it in
     * the task.
     */
    void showExitDialog() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.50);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
        MaterialButton btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The transparent window background lets the dialog layout's own shape show, instead of
        // the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The size is set after setContentView, so these values decide the final dialog size.
        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }

}
