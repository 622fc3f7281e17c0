/*
 * Shows film categories beside a five-column film grid, taking both from one of two sources chosen
 * by the stored playerListType. For "general" (M3U) playlists, init filters the groups
 * MainActivity built into Constant.filmCategoryArrayList and Constant.moviesArrayList, and no
 * request is made. For other playlists it posts Volley requests to the stored url: first for the
 * categories, then, chained from that answer, for all films under category id 0. Category clicks,
 * the All button and Favourites all end in showData, which swaps in a new grid adapter. The search
 * box filters whichever adapter is current.
 */
package com.cz.laxyplayer.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Adapter.AdapterFilms;
import com.cz.laxyplayer.Adapter.AdapterFilmsCategory;
import com.cz.laxyplayer.Model.M3U.CombineModel_Movies;
import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;
import com.cz.laxyplayer.databinding.ActivityFilmsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Film categories and a grid of films, from the Xtream API or from the parsed M3U playlist.
 */
public class FilmsActivity extends AppCompatActivity {
    ActivityFilmsBinding binding;
    AdapterFilms adapterFilms;
    Dialog dialog;
    /** One Volley queue for the screen, stopped when it is destroyed. */
    RequestQueue requestQueue;
    RoomDB database;
    /**
     * Category names the user has hidden, read from TinyDB under filmsList.
     */
    ArrayList<String> filmsHideList;
    /**
     * Logo URL handed to every film adapter. It stays empty when the stored panel answer has no
     * homepage icons.
     */
    String app_logo = "";
    /**
     * True for M3U playlists. Clicks then read Constant's grouped lists instead of calling the
     * server, and the adapter is told which mode it is in.
     */
    boolean isGeneralTypeCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityFilmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUI();
        init();
    }

    @Override
    protected void onDestroy() {
        // init, which onCreate always runs, creates the queue, so it is non-null here. Stopping it
        // halts its dispatchers along with the screen.
        requestQueue.stop();
        super.onDestroy();
    }

    private void setupUI() {
        // This is the panel answer saved as JSON. Gson gives null for a missing or empty string,
        // which the null checks below allow for.
        CustomBaseUrlResponse responseData = new Gson().fromJson(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE), CustomBaseUrlResponse.class);
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null
                && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first homepage icon entry is used, both for the background and for the logo
            // path.
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            // Paths are joined to the panel's image base with a slash. main_bg shows while the
            // image loads and if the load fails.
            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                    .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
            app_logo = responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
        }
    }

    void init() {
        database = RoomDB.getInstance(this);
        filmsHideList = new TinyDB(this).getListString("filmsList");
        dialog = new Dialog(this);
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // "xc" is the default, so a playlist with no stored type is handled as Xtream.
        if (SharedPrefs.getString(this, "playerListType", "xc").equals("general")) {
            isGeneralTypeCall = true;
            // If MainActivity has not grouped an M3U file yet, the screen stays empty, since this
            // mode never calls the server.
            if (Constant.movies_listCatChannel != null) {
                // Both shared lists are rebuilt on each opening, so a second visit does not add
                // the same films again.
                Constant.filmCategoryArrayList = new ArrayList<>();
                Constant.moviesArrayList = new ArrayList<>();
                for (CombineModel_Movies combineModel : Constant.movies_listCatChannel) {
                    // A hidden category is dropped together with all its films. Here the name must
                    // match exactly, case included.
                    if (!filmsHideList.contains(combineModel.getMdFilmCategory().getCategory_name())) {
                        Constant.filmCategoryArrayList.add(combineModel.getMdFilmCategory());
                        Constant.moviesArrayList.addAll(combineModel.getMoviesList());
                    }
                }
                showFilmsCategory();
                showData(Constant.moviesArrayList);
            }
        } else {
            // The dialog stays up through both chained requests and is closed by getMovies, or by
            // any failure on the way.
            showLoadingDialog();
            getFilmsCategory();
        }

        binding.imgBack.setOnClickListener(v -> finish());
        binding.lyFavourite.setOnClickListener(v -> {
            binding.txtCategory.setText(R.string.favourites);
            // Favourites are read from Room for the current playListId, directly on this click.
            showData((ArrayList<MDMovies>) database.mainDao().getList(SharedPrefs.getInt(this, "playListId")));
        });
        binding.txtAll.setOnClickListener(v -> {
            binding.txtCategory.setText(R.string.select_category);
            // In M3U mode "All" shows the filtered list built in init. Otherwise the server is
            // asked again for category 0.
            if (isGeneralTypeCall) {
                showData(Constant.moviesArrayList);
            } else {
                showLoadingDialog();
                getMovies("0");
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (adapterFilms != null) {
                    adapterFilms.getFilter().filter(s);
                }
            }
        });
    }

    void getFilmsCategory() {
        String url = SharedPrefs.getString(this, "url") + Constant.filmCategories;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                Type type = new TypeToken<ArrayList<MDFilmCategory>>() {
                }.getType();
                // Malformed JSON throws inside the try, as does a literal null answer when
                // removeIf runs. Both end in the same toast and close the dialog.
                Constant.filmCategoryArrayList = new Gson().fromJson(response, type);
                // Hidden categories are removed before they are shown. Here case is ignored: with
                // the hide list [Kids], a category named "KIDS" is dropped.
                Constant.filmCategoryArrayList.removeIf(category -> {
                    for (String hidden : filmsHideList) {
                        if (hidden.equalsIgnoreCase(category.category_name)) {
                            return true;
                        }
                    }
                    return false;
                });
                showFilmsCategory();
                // The films for id 0 load straight after the categories, so the first screen shows
                // every film while the dialog is still open.
                getMovies("0");
            } catch (Exception e) {
                Log.d("TAG", "getFilmsCategory: " + e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        // Each try waits 5 s, with one retry. A backoff multiplier of 1.0 keeps the retry at 5 s
        // too.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(request);
    }

    void getMovies(String id) {
        // The category id goes at the end of the URL, and "0" asks for the full list.
        String url = SharedPrefs.getString(this, "url") + Constant.filmStreams + Constant.liveStreamsCategoryId + id;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                Type type = new TypeToken<ArrayList<MDMovies>>() {
                }.getType();
                ArrayList<MDMovies> movies = new Gson().fromJson(response, type);
                // Only the full list is kept in Constant.moviesArrayList. Per-category answers
                // fill the grid but do not replace it, so "All" in M3U mode and other readers keep
                // the whole set.
                if (id.equals("0")) {
                    Constant.moviesArrayList = movies;
                }
                showData(movies);
                dialog.dismiss();
            } catch (Exception e) {
                Log.d("TAG", "getMovies: " + e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(request);
    }

    void showData(ArrayList<MDMovies> list) {
        // The adapter gets its own copy of the list, so any change it makes to that list stays out
        // of the caller's list, such as Constant.moviesArrayList.
        adapterFilms = new AdapterFilms(this, new ArrayList<>(list), app_logo, isGeneralTypeCall);
        binding.rvFilms.setAdapter(adapterFilms);
        // Every call sets a fresh five-column GridLayoutManager along with the new adapter.
        binding.rvFilms.setLayoutManager(new GridLayoutManager(this, 5));
    }

    void showFilmsCategory() {
        AdapterFilmsCategory adapterFilmsCategory = new AdapterFilmsCategory(this, Constant.filmCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterFilmsCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterFilmsCategory.setOnClickListener((position, category) -> {
            binding.txtCategory.setText(category.category_name);
            if (isGeneralTypeCall) {
                for (CombineModel_Movies combineModel : Constant.movies_listCatChannel) {
                    // Categories are matched by reference. In M3U mode the shown category objects
                    // are the same instances that movies_listCatChannel holds, because init copied
                    // them over.
                    if (combineModel.getMdFilmCategory() == category) {
                        showData(combineModel.getMoviesList());
                    }
                }
            } else {
                showLoadingDialog();
                // In Xtream mode the click fetches that category's films by its server id, and the
                // answer replaces the grid.
                getMovies(category.category_id);
            }
        });
    }

    /**
     * The single Dialog is reused for every load. Since it cannot be cancelled, only the request
     * callbacks close it.
     */
    public void showLoadingDialog() {
        dialog.setContentView(R.layout.dialog_loading);
        ImageView imgLoading = dialog.findViewById(R.id.imgLoading);
        Glide.with(getApplicationContext()).load(R.drawable.loading_dialog).into(imgLoading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
