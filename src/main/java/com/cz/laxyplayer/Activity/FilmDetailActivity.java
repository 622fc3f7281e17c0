/*
 * Shows the details of one movie passed in the launching intent, lets the user add it to or remove
 * it from a locally stored playlist, and starts VideoPlayActivity to play it. onCreate makes the
 * window fullscreen, setupUI reads a cached JSON response to load a background image and a logo
 * URL, and init wires the favourite, back and play buttons. If the intent's playerListType flag is
 * false, init posts a Volley request for the movie's info, fills the text views from the reply,
 * and only then binds play to a stream URL built from stored credentials. If it is true, play
 * hands over the movie's direct_source instead.
 */
package com.cz.laxyplayer.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.laxyplayer.Model.MDMovieDetails;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.Utils;
import com.cz.laxyplayer.databinding.ActivityFilmDetailBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmDetailActivity extends AppCompatActivity {
    ActivityFilmDetailBinding binding;
    RoomDB database;
    Dialog dialog;
    MDMovieDetails mdMovieDetails;
    /**
     * Rows of the current playlist, read from Room in init so the favourite button can start in
     * the right state.
     */
    List<MDMovies> mdMoviesList;
    /**
     * The movie from the intent extra "data". Its stream_id is the key for the playlist match, the
     * delete and the info request.
     */
    MDMovies movies;
    String responseString = "";
    Utils utils = new Utils();
    /**
     * Hold the parsed reply. They start as empty objects, so if parsing fails before movie_data is
     * assigned, a later play tap throws a JSONException that the play listener catches and logs,
     * and nothing opens.
     */
    JSONObject info = new JSONObject(), movie_data = new JSONObject(),
            jsonObject = new JSONObject();
    /**
     * True while this movie's stream_id is in the playlist. It decides whether the next favourite
     * tap inserts or deletes.
     */
    boolean isAdded = false;
    // The screen's Volley queue, stopped when it is destroyed.
    RequestQueue requestQueue;
    /**
     * Stays empty unless setupUI finds a homepage icon. It is the fallback image URL for the
     * poster.
     */
    private String app_logo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this precedes
        // the inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityFilmDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        hideSystemBars();
        // setupUI sets app_logo before init builds the image requests that fall back to it.
        setupUI();
        init();
    }

    @Override
    protected void onDestroy() {
        // The queue is only created in the non-playlist branch of init, so it is null when
        // playerListType was true.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Decodes the stored response with Gson and uses only the first homepage icon for both the
     * background and the logo URL.
     */
    private void setupUI() {
        String strResponse = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse responseData = gson.fromJson(strResponse, type);
        // Each nested level and the list size are checked so get(0) cannot throw. When any is
        // missing, the layout's own background stays and app_logo keeps its empty value.
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null
                && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                        .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
                app_logo = responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
            }
        }
    }

    void init() {
        database = RoomDB.getInstance(this);
        dialog = new Dialog(this);
        mdMovieDetails = new MDMovieDetails();
        mdMoviesList = new ArrayList<>();
        movies = new MDMovies();
        // Replaces the object made above. The launching intent must carry a parcelable MDMovies
        // under "data", because the next lines dereference it.
        movies = getIntent().getParcelableExtra("data");
        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);

        // Stamps the movie with the current playlist id, so an insert from the favourite button
        // lands in that playlist.
        movies.setPlayListId(SharedPrefs.getInt(this, "playListId"));

        mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(this, "playListId"));
        // The button starts unselected, and the loop switches it on if any stored row has the same
        // stream_id. Duplicate matches only set the same state again.
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        for (MDMovies mds : mdMoviesList) {
            if (mds.stream_id == movies.stream_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }

        }

        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));
                // Toggles on isAdded rather than on the list just read, so the button look, the
                // flag and the table change together.
                if (!isAdded) {
                    database.mainDao().insert(movies);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    // Removal is keyed by stream_id alone, so the row is removed by stream_id
                    // without checking its playlist id.
                    database.mainDao().delete(movies.stream_id);
                    isAdded = false;
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty-string prefix turns a null name into the text "null" instead of failing.
        binding.txtName.setText("" + movies.getName());

        // The poster falls back in three steps: the movie's stream_icon, then app_logo (with
        // errorRequest as its thumbnail), then the bundled logo drawable.
        RequestBuilder<Drawable> errorRequest = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(binding.imgMovie.getContext()).load(movies.stream_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(Glide.with(binding.imgMovie.getContext()).load(app_logo).thumbnail(errorRequest).error(R.drawable.logo))
                .into(binding.imgMovie);
        // Playlist mode hides the details layout and makes no network call. Play passes
        // direct_source, so a null value arrives as the string "null".
        if (playerListType) {
            binding.layPlayListType.setVisibility(View.GONE);
            binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent in = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                        in.putExtra("direct_source", "" + movies.direct_source);
                        in.putExtra("videoType", "movie");
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            binding.layPlayListType.setVisibility(View.VISIBLE);
            // The non-cancelable dialog is shown before the request and is dismissed in both the
            // success and error callbacks.
            showLoadingDialog();
            // The URL is the stored "url" value, then the two Constant path parts, then the stream
            // id. For stream_id 123 it ends in "123".
            String url = SharedPrefs.getString(FilmDetailActivity.this, "url") + Constant.filmInfo + Constant.filmId + movies.stream_id;
            Log.e("data", "" + url);
            // Volley runs these callbacks on the main thread, so they can update views directly.
            StringRequest myRequest = new StringRequest(Request.Method.POST, url, response -> {
                responseString = response;
                try {
                    // Fields are read in order. A missing key throws JSONException and stops the
                    // rest, so if "director" is absent, name and cast are already set and the
                    // later views keep their layout text.
                    jsonObject = new JSONObject(responseString);
                    info = jsonObject.getJSONObject("info");
                    movie_data = jsonObject.getJSONObject("movie_data");
                    Log.e("image", "" + info.getString("movie_image"));
                    binding.txtName.setText(utils.nullChecker(movie_data.getString("name")));
                    binding.txtCast.setText(utils.nullChecker(info.getString("cast")));
                    binding.txtDirector.setText(utils.nullChecker(info.getString("director")));
                    binding.txtDuration.setText(utils.nullChecker(info.getString("duration")));
                    binding.txtReleaseDate.setText(utils.nullChecker(info.getString("releasedate")));
                    binding.txtPlot.setText(info.getString("plot"));
                    // A rating is only parsed when it is non-empty. A non-numeric value throws
                    // NumberFormatException, which ends the parsing like a JSON error.
                    if (!info.getString("rating").equalsIgnoreCase(null) && !info.getString("rating").equalsIgnoreCase("")) {
                        binding.ratingBar.setRating(Float.parseFloat(info.getString("rating")));
                    }
                    Log.e("rating", "" + info.getString("rating"));
                    binding.txtRating.setText(info.getString("rating"));
                    binding.txtAge.setText(utils.nullChecker(info.getString("mpaa")));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Log.e("Expection", "" + e);
                }

                // Play is bound only after a reply arrives, whether or not parsing worked. Until
                // then, taps on txtPlay do nothing.
                binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If any part of the stream URL is empty, the tap returns without
                            // opening the player.
                            if (movie_data.getString("container_extension").isEmpty() || movie_data.getString("stream_id").isEmpty() || SharedPrefs.getString(FilmDetailActivity.this, "base").isEmpty() || SharedPrefs.getString(FilmDetailActivity.this, "username").isEmpty() || SharedPrefs.getString(FilmDetailActivity.this, "password").isEmpty())
                                return;
                            Intent in = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                            // The shape is base/movie/username/password/stream_id.extension. For
                            // example, stream_id 123 with extension mkv ends in
                            // "/movie/u/p/123.mkv".
                            String url = SharedPrefs.getString(FilmDetailActivity.this, "base") + "/movie/" + SharedPrefs.getString(FilmDetailActivity.this, "username") + "/" +
                                    SharedPrefs.getString(FilmDetailActivity.this, "password") + "/" + movie_data.getString("stream_id") + "." + movie_data.getString("container_extension");
                            in.putExtra("movie_data_url", "" + url);
                            in.putExtra("container_extension", "" + movie_data.getString("container_extension"));
                            in.putExtra("stream_id", "" + movie_data.getString("stream_id"));
                            in.putExtra("videoType", "movie");
                            startActivity(in);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Exception", "" + e);
                        }
                    }
                });
                // Dismissed after the listener is bound, so play works as soon as the dialog goes
                // away.
                dialog.dismiss();
            }, volleyError -> {
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(FilmDetailActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            // A new queue is made for this single request and kept in the field so onDestroy can
            // stop it.
            requestQueue = Volley.newRequestQueue(FilmDetailActivity.this);
            // The first attempt times out after 5000 ms, then Volley's default retry count and
            // backoff multiplier apply.
            myRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            5000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(myRequest);
        }
    }


    /**
     * Set by hideSystemBars during onCreate, before the window can gain focus, and read again in
     * onWindowFocusChanged.
     */
    int currentApiVersion;


    /**
     * Applies the immersive flags on KitKat and later. The listener puts them back whenever the
     * fullscreen bit is cleared, for example when the user swipes the bars into view.
     */
    private void hideSystemBars() {
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {

                            // A zero result means the status bar is showing again, which is the
                            // only case that needs the flags set again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    });
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Restores the same flags whenever focus returns, for example after the loading dialog
        // closes or the player activity finishes.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        }
    }

    /**
     * Shows the animated loading image on a transparent background. Because setCancelable is
     * false, back cannot close the dialog, so only the request callbacks dismiss it.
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
