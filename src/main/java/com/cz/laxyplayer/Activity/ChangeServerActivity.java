/*
 * Fetches the playlists of this device from the panel's userList and shows them in a list the user
 * can search. onCreate takes the Android ID as the device identifier, shows it with the stored
 * device key, and then asks the panel. The answer comes back on the main thread through
 * APIClient's executor, so showPlaylists can build the adapter and set views directly. The search
 * box only works once that adapter exists.
 */
package com.cz.laxyplayer.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cz.laxyplayer.API.APIClient;
import com.cz.laxyplayer.API.APIInterface;
import com.cz.laxyplayer.API.UserJsonResponse;
import com.cz.laxyplayer.Adapter.AdapterPlayList;
import com.cz.laxyplayer.Model.MDUserData;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.databinding.ActivityChangeServerBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The playlists of this device (or of the account it is logged in with) from the panel's userList.
 * Choosing one stores it and returns RESULT_OK, so the main menu loads it.
 */
public class ChangeServerActivity extends AppCompatActivity {

    ActivityChangeServerBinding binding;
    AdapterPlayList adapterPlayList;
    String macAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityChangeServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The Android ID is the value shown as the MAC address and sent to the panel as
        // mac_address.
        macAddress = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        binding.txtMacAddress.setText(macAddress);
        binding.txtDeviceKey.setText(SharedPrefs.getString(this, "device_key"));
        binding.rvPlayList.setLayoutManager(new LinearLayoutManager(this));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The adapter is only created when the answer arrives, so text typed before then
                // is not applied to the list that appears.
                if (adapterPlayList != null) {
                    adapterPlayList.getFilter().filter(s);
                }
            }
        });
        getUserList();
    }

    void getUserList() {
        // The client is built on the base URL saved under STR_DynamicBaseUrl, so that key must
        // hold a URL before this screen opens.
        APIInterface apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        apiInterface.userList(macAddress, "APlusAndroidPhone").enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                // A non-2xx status or an empty body gives the same toast as a network failure, and
                // the screen keeps whatever it showed before.
                if (response.isSuccessful() && response.body() != null) {
                    showPlaylists(response.body());
                } else {
                    Toast.makeText(ChangeServerActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                Log.e("error", "" + t.getMessage());
                Toast.makeText(ChangeServerActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // A logged-in device lists its account's playlists, any other device its own, as the splash does.
    void showPlaylists(UserJsonResponse resp) {
        ArrayList<MDUserData> playlists = new ArrayList<>();
        // A stored, non-empty account user id counts as logged in. Without one, the admin defaults
        // and the device's own playlists are shown instead.
        boolean loggedIn = !SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID).isEmpty();
        List<List<MDUserData>> lists = new ArrayList<>();
        if (loggedIn) {
            lists.add(resp.getAllowPlaylistDetails());
            lists.add(resp.getUserAddedPlaylist());
            lists.add(resp.getResaller_added_playlist());
        } else {
            lists.add(resp.getAdminAllowUrl());
            lists.add(resp.getData());
        }
        // Any of these lists may be absent from the JSON and so be null. Those are skipped,
        // because addAll would throw on them.
        for (List<MDUserData> list : lists) {
            if (list != null) {
                playlists.addAll(list);
            }
        }
        // The two views swap: with no playlists the instructions show and the list card hides,
        // otherwise the reverse.
        binding.svInstruction.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
        binding.cvOpenPlayList.setVisibility(playlists.isEmpty() ? View.GONE : View.VISIBLE);
        // Picking a playlist saves its name under playerListTypeName and clears the shared
        // Constant data. It then returns RESULT_OK, and MainActivity's launcher reacts by
        // reloading the playlist.
        adapterPlayList = new AdapterPlayList(this, playlists, "", (url, name, id) -> {
            SharedPrefs.save(ChangeServerActivity.this, "playerListTypeName", name);
            Constant.clearConstantData();
            setResult(Activity.RESULT_OK);
            finish();
        });
        binding.rvPlayList.setAdapter(adapterPlayList);
    }
}
