/*
 * Shows the stored account, device and subscription details and lets the user log out. onCreate
 * reads the saved credentials, website and base-URL response from SharedPrefs, plus the static
 * account flag and playlist info on Constant, and fills the views once. The stored user id alone
 * decides which controls are visible. logoutUser posts the stored credentials to the saved base
 * URL. Only a successful answer whose status is true clears the saved account keys, resets
 * Constant.isExpired and closes the screen with RESULT_OK. Every other outcome leaves the stored
 * data untouched and keeps the screen open.
 */
package com.cz.laxyplayer.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cz.laxyplayer.API.APIClient;
import com.cz.laxyplayer.API.APIInterface;
import com.cz.laxyplayer.Model.request.LogoutRequest;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.LogoutResponse;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.Utils;
import com.cz.laxyplayer.databinding.ActivityUserAccountBinding;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account and device: user id and password (when logged in), website, MAC, device key, the
 * account's and the playlist's expiry. Logout returns RESULT_OK, which Settings passes on.
 */
public class UserAccount extends AppCompatActivity {

    ActivityUserAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityUserAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String userId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        // A stored user id that is null or empty counts as logged out. In that case the id,
        // password and logout button are hidden and only the not-logged-in message is shown.
        boolean loggedIn = !TextUtils.isEmpty(userId);
        binding.tvUserId.setText(userId);
        binding.tvPassword.setText(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD));
        binding.tvUserId.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.tvPassword.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.btnLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.tvUnlogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);

        // The value labelled as the MAC address is the device's ANDROID_ID secure setting.
        String macAddress = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        String deviceKey = SharedPrefs.getString(this, "device_key");
        binding.tvWebsite.setText(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Website));
        binding.txtMacAddress.setText(macAddress);
        binding.txtDeviceKey.setText(deviceKey);
        // Gson returns null for a null or empty string, so the null checks also cover a response
        // that was cleared at logout. In that case the expiry view keeps its layout text.
        CustomBaseUrlResponse responseData = new Gson().fromJson(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE), CustomBaseUrlResponse.class);
        if (responseData != null && responseData.getData() != null) {
            binding.txtExpireDate.setText(Utils.parseDateToddMMyyyy(responseData.getData().getExpiryDate()));
        }
        // This only reflects the static flag as it stands when the screen opens. Later changes to
        // it do not refresh the view.
        binding.txtAppStatus.setText(Constant.isAccountExpired ? "Expired" : "Active");
        if (Constant.mdPlaylistInfo.user_info != null && !TextUtils.isEmpty(Constant.mdPlaylistInfo.user_info.exp_date)) {
            // exp_date holds Unix seconds, and Date expects milliseconds. For example,
            // "1700000000" becomes 1700000000000L, and because parseLong returns a long the
            // multiplication cannot overflow an int.
            Date expiry = new Date(Long.parseLong(Constant.mdPlaylistInfo.user_info.exp_date) * 1000);
            binding.txtPlaylistExpiry.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(expiry));
        }

        // The lambdas capture the values read above, so each copy button copies exactly what the
        // screen is showing.
        binding.imgCopyKey.setOnClickListener(v -> copy("Device key", deviceKey));
        binding.imgCopyMac.setOnClickListener(v -> copy("MAC address", macAddress));
        binding.cvOpenPlayList.setOnClickListener(v -> startActivity(new Intent(this, ChangeServerActivity.class)));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnLogout.setOnClickListener(v -> logoutUser());
    }

    /**
     * Puts the text on the clipboard as plain text. The label serves both as the clip's
     * description and as the start of the confirmation toast, for example "Device key copied".
     */
    void copy(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(this, label + " copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the credentials at click time and sends them, tagged "android", to the client built
     * for the stored dynamic base URL. The call is asynchronous, and Retrofit delivers the
     * callbacks on the main thread, so they can show toasts and finish the activity directly.
     */
    void logoutUser() {
        String userId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        APIInterface apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        apiInterface.logoutUser(new LogoutRequest(userId, password, "android")).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse resp = response.body();
                // Both an HTTP success and a parsed body are required. An error status or an empty
                // body falls through to the retry toast.
                if (response.isSuccessful() && resp != null) {
                    Toast.makeText(UserAccount.this, "" + resp.getMsg(), Toast.LENGTH_SHORT).show();
                    // When status is false, only the server message is shown. Nothing is cleared
                    // and the screen stays open.
                    if (resp.getStatus()) {
                        SharedPrefs.save(UserAccount.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
                        SharedPrefs.save(UserAccount.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
                        SharedPrefs.save(UserAccount.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
                        SharedPrefs.save(UserAccount.this, Constant.STR_DynamicBaseUrl_Phone, "");
                        SharedPrefs.save(UserAccount.this, Constant.STR_DynamicBaseUrl_Website, "");
                        Constant.isExpired = false;
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    Toast.makeText(UserAccount.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // Covers network or parsing failures. The stored account is left as it was.
                Log.e("error", "" + t.getMessage());
                Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
