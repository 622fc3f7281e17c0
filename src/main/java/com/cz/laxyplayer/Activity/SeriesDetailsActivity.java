/*
 * Shows the details screen for one series. The series arrives in the launching intent, and the
 * screen also keeps a favourite toggle backed by the Room database. Episodes come from one of two
 * sources. In playlist mode they are built from a JSON list of URLs stored on the series.
 * Otherwise a POST request fetches series info, and the keys of the response's "episodes" object
 * become season entries in a spinner that loads each season's episode list. onCreate must call
 * setupUI before init, and the loading dialog opened in init stays up until whichever path
 * finishes dismisses it. The immersive fullscreen flags are reapplied on resume, on regaining
 * focus and on every season selection.
 */
package com.cz.laxyplayer.Activity;

import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.laxyplayer.Adapter.AdapterEpisode;
import com.cz.laxyplayer.Model.MDEpisode;
import com.cz.laxyplayer.Model.MDSeries;
import com.cz.laxyplayer.Model.MDSeriesInfo;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.databinding.ActivitySeriesDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that fills its binding from the intent's series, the local favourites table and,
 * outside playlist mode, a series-info request whose raw body is kept for a second parse.
 */
public class SeriesDetailsActivity extends AppCompatActivity {
    ActivitySeriesDetailsBinding binding;
    RoomDB database;
    MDSeries mdSeries;
    MDSeriesInfo mdSeriesInfo;
    /**
     * Raw series-info body, parsed once into mdSeriesInfo in the response handler and again in
     * setData to read the season keys.
     */
    String responseString = "";
    Dialog dialog;
    List<MDSeries> mdSeriesArrayList;
    /**
     * True while the current series is in the favourites table for the saved playlist id; the
     * favourite button flips it on each tap.
     */
    boolean isAdded = false;

    /**
     * Spinner backing list: the single series name in playlist mode, otherwise the keys of the
     * response's "episodes" object.
     */
    ArrayList<String> seasonEpisodeArray;
    ArrayList<MDEpisode> episodeArrayList;
    AdapterEpisode adapterEpisode;
    /**
     * Set only by hideSystemBars; until that runs it is 0, so onWindowFocusChanged skips
     * reapplying the flags.
     */
    private int currentApiVersion;
    /**
     * Stays empty when no homepage icon is configured; otherwise it holds the logo URL built in
     * setupUI and is used as the thumbnail and fallback for the cover image.
     */
    private String app_logo="";
    // The screen's Volley queue, stopped when it is destroyed.
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so the window flags are set
        // before the binding is inflated and attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySeriesDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // setupUI() runs first, so init() builds its image requests with the logo URL it sets.
        setupUI();
        init();

    }
    /**
     * Reads the cached base-URL response from shared prefs and, when it has at least one homepage
     * icon, loads the first icon's background into imgBg and builds app_logo from the icon base
     * URL plus "/" plus the logo file name.
     */
    private void setupUI() {
        String str_userDetails = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse responseData = gson.fromJson(str_userDetails, type);

        // A missing cache, user details or icon list, or an empty list, returns early, leaving the
        // default background and an empty app_logo.
        if (responseData == null || responseData.getUserdetails() == null ||
                responseData.getUserdetails().getHomepageIcons() == null || responseData.getUserdetails().getHomepageIcons().size() == 0) {
            return;
        }

        HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
        if (homepageIcon != null) {
            Glide.with(this)
                    .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                    .placeholder(R.drawable.main_bg)
                    .error(R.drawable.main_bg)
                    .into(binding.imgBg);

            app_logo=responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
        }
    }
    @Override
    protected void onResume() {
        // Runs on every resume, so the bars are hidden again after returning from another screen.
        hideSystemBars();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // In playlist mode init returns before creating the queue, so it can still be null here.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void init() {
        database = RoomDB.getInstance(this);
        seasonEpisodeArray = new ArrayList<>();
        episodeArrayList = new ArrayList<>();
        dialog = new Dialog(this);
        // The dialog is not cancelable, so every later path below must dismiss it.
        showLoadingDialog();

        mdSeries = new MDSeries();
        mdSeriesInfo = new MDSeriesInfo();
        mdSeries = getIntent().getParcelableExtra("data");
        // The saved playlist id is stored on the series so that an insert from the favourite
        // button files it under the current playlist.
        mdSeries.setPlayListId(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        mdSeriesArrayList = database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        boolean isPlayerList = getIntent().getBooleanExtra("playerListType", false);

        if (isPlayerList) {
            seasonEpisodeArray.add(mdSeries.getSeriesName());
            // Passing a null JSON object means selecting this single entry loads nothing; the
            // episodes are filled directly below instead.
            setSpinnerSeason(seasonEpisodeArray, null);
        }

        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        // Marks the button as selected if any stored series for this playlist has the same
        // series_id.
        for (MDSeries mdSeriesInLS : mdSeriesArrayList) {
            if (mdSeriesInLS.series_id == mdSeries.series_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }

        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inserts or deletes the series by id and updates the button background,
                // pressed and selected state to match.
                if (!isAdded) {
                    database.mainDao().insertSeries(mdSeries);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    database.mainDao().deleteSeries(mdSeries.series_id);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    isAdded = false;

                }
            }
        });
        binding.rvEpisode.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        //Getting close event ----------------
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The logo request is the thumbnail shown while the cover loads. If the cover fails, the
        // logo itself is tried, and the bundled logo drawable is the last fallback.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(binding.imgSeries.getContext())
                .load(mdSeries.cover)
                .thumbnail(requestBuilder)
                .error(Glide.with(binding.imgSeries.getContext()).
                        load(app_logo)
                        .thumbnail(requestBuilder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.logo)

                )
                .into(binding.imgSeries);
        binding.txtSeriesName.setText("" + mdSeries.getName());
        if (isPlayerList) {
            binding.layDesc.setVisibility(View.GONE);

            // seriesEpisodesList holds a JSON array of URL strings. For example, series_id 42 with
            // two URLs gives episodes with ids "42_0" and "42_1", titles "Episode 1" and "Episode
            // 2", and the URLs in list order.
            if (!TextUtils.isEmpty(mdSeries.getSeriesEpisodesList())) {
                Gson gson = new Gson();
                List<String> episodesList = gson.fromJson(mdSeries.getSeriesEpisodesList(), List.class);
                episodeArrayList.clear();
                for (int i = 0; i < episodesList.size(); i++) {
                    String strEpisodeURL = episodesList.get(i);
                    episodeArrayList.add(new MDEpisode(mdSeries.series_id + "_" + i, i, "Episode " + (i + 1), 0, strEpisodeURL));
                }
                // An empty URL list leaves the episode RecyclerView with no adapter.
                if (episodeArrayList.size() != 0) {
                    binding.rvEpisode.setVisibility(View.VISIBLE);
                    adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                    binding.rvEpisode.setAdapter(adapterEpisode);

                }
            }
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            // Playlist mode ends here, so the description layout stays hidden and no request is
            // made.
            return;
        }
        binding.layDesc.setVisibility(View.VISIBLE);

        // The URL is the saved "url" pref followed by the seriesInfo and seriesId constants and
        // the series id.
        String url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;
        Log.e("data", "" + url);
        StringRequest myRequest = new StringRequest(
                Request.Method.POST,
                url,
                responses -> {
                    try {
                        responseString = responses;
                        Gson gson = new Gson();
                        Type type = new TypeToken<MDSeriesInfo>() {
                        }.getType();
                        mdSeriesInfo = gson.fromJson(responseString, type);
                        setData();
                        dialog.dismiss();
                    } catch (Exception e) {
                        Log.e("crash", "" + e);
                        dialog.dismiss();
                    }
                }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        });
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The timeout starts at 5000 ms with one retry. With a multiplier of 1.0, Volley grows the
        // timeout by itself, so the retry waits 10000 ms.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(myRequest);

    }

    @SuppressLint("SetTextI18n")
    void setData() {
        JSONObject category = null;
        try {
            // If "episodes" is missing or not an object, category stays null, so the spinner shows
            // whatever keys were added and selections load nothing.
            category = new JSONObject(responseString).getJSONObject("episodes");
            Iterator<String> iter = category.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Log.i("TAG", "\nkey:" + key);
                // For example, {"episodes":{"1":[...],"2":[...]}} adds "1" and "2", and the
                // spinner labels them "Season 1" and "Season 2".
                seasonEpisodeArray.add(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errorKeys", "" + e);
        }
        ArrayList<String> seasonNames = new ArrayList<>();
        for (MDSeriesInfo.Season season : mdSeriesInfo.seasons) {
            seasonNames.add(season.name);
        }
        setSpinnerSeason(seasonEpisodeArray, category);

        binding.lyContent.setVisibility(View.VISIBLE);
        // A series whose name contains "2020" shows the configured logo in place of its cover.
        if(mdSeries.name.contains("2020")){
            Glide.with(binding.imgSeries.getContext())
                    .load(app_logo)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo).into(binding.imgSeries);
        }else {
            // Same cover, thumbnail and fallback chain as in init, but with disk caching on for
            // these requests.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(binding.imgSeries.getContext())
                    .load(mdSeries.cover)
                    .thumbnail(requestBuilder)
                    .error(Glide.with(binding.imgSeries.getContext()).
                            load(app_logo)
                            .thumbnail(requestBuilder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.logo)

                    )
                    .into(binding.imgSeries);
        }
        binding.txtSeriesName.setText(mdSeries.name);
        binding.txtPlot.setText(mdSeries.plot);
        binding.txtRating.setText("" + mdSeries.rating);
        // The rating is out of 10, so "7.5" fills seven and a half of ten stars.
        binding.ratingBar.setNumStars(10);
        binding.ratingBar.setStepSize(0.5f);
        // The rating is held as a string, so it is parsed here. A value that does not parse
        // throws, and the response handler's catch then handles it.
        binding.ratingBar.setRating(Float.parseFloat(mdSeries.rating));

    }


    /**
     * Each label is shown with "Season " in front, so keys like "1" read "Season 1".
     */
    private void setSpinnerSeason(ArrayList<String> dataArrayList, JSONObject categoryJSONObj) {
        // Both overrides prepend "Season " to the label and force white text, for the closed
        // spinner and for its dropdown rows alike.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, dataArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText("Season " + textView.getText().toString());
                textView.setTextColor(Color.WHITE);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText("Season " + textView.getText().toString());
                textView.setTextColor(Color.WHITE);
                return view;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Once the adapter is set, the spinner reports its first selection, so position 0's
        // episodes load without a tap.
        binding.spSessions.setAdapter(arrayAdapter);
        binding.spSessions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // Each selection reapplies the immersive flags before loading the season.
                    hideSystemBars();
                    if (categoryJSONObj != null) {

                        // The spinner position indexes the same list that backs the adapter, so
                        // the chosen key names the matching array in the "episodes" object.
                        JSONArray episodeArray = categoryJSONObj.getJSONArray(dataArrayList.get(position));
                        Log.e("position", dataArrayList.get(position));

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDEpisode>>() {
                        }.getType();
                        try {
                            // The episode list is replaced, not merged. An empty season leaves the
                            // RecyclerView and adapter as they were.
                            episodeArrayList = gson.fromJson(episodeArray.toString(), type);
                            Log.e("episodesSize", "" + episodeArrayList.size());
                            Log.e("episodeArray", "" + episodeArray.length());
                            if (episodeArrayList.size() != 0) {
                                binding.rvEpisode.setVisibility(View.VISIBLE);
                                adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                                binding.rvEpisode.setAdapter(adapterEpisode);

                            }

                        } catch (Exception e) {
                            // The previous season's episodes are not left on screen.
                            Log.e("episodeError", "" + e);
                            binding.rvEpisode.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            // This work only for android 4.4+
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener
                            (new View.OnSystemUiVisibilityChangeListener() {

                                @Override
                                public void onSystemUiVisibilityChange(int visibility) {
                                    // Re-hide the bars once the fullscreen flag has been cleared.
                                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                        decorView.setSystemUiVisibility(
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                        | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                        | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        );
                                    }
                                }
                            });
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    /**
     * Requires dialog to be created first, as init does. It shows an animated loading image on a
     * transparent background that the back button cannot dismiss.
     */
    public void showLoadingDialog() {
        dialog.setContentView(R.layout.dialog_loading);
        ImageView imgLoading = dialog.findViewById(R.id.imgLoading);
        Glide.with(this)
                .load(R.drawable.loading_dialog)
                .into(imgLoading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
