/*
 * Shows TV series in a five-column grid beside a list of series categories, leaves out categories
 * the user has hidden, and offers favourites, an All button and a search box that filters the
 * grid. When the stored playlist type is "general", data comes from the parsed list already in
 * Constant.series_listCatChannel. Otherwise categories and then every series are fetched by two
 * chained Volley POST requests against the base URL kept in SharedPrefs. Results stay in static
 * lists on Constant, so a later visit can reuse them, and one shared loading dialog covers each
 * load.
 */
package com.cz.laxyplayer.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.cz.laxyplayer.Adapter.AdapterSeries;
import com.cz.laxyplayer.Adapter.AdapterSeriesCategory;
import com.cz.laxyplayer.Model.M3U.CombineModel_Series;
import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDSeries;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;
import com.cz.laxyplayer.databinding.ActivitySeriesBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SeriesActivity extends AppCompatActivity {
    ActivitySeriesBinding binding;
    AdapterSeriesCategory adapterSeriesCategory;
    AdapterSeries adapterSeries;
    Dialog dialog;
    // One Volley queue for the screen, stopped when it is destroyed.
    RequestQueue requestQueue;
    int currentApiVersion;
    /**
     * Set true once favourites or a single category is shown; in the fetched mode the All button
     * refetches only while it is true.
     */
    boolean isFilterApplied=false;
    ArrayList<MDSeries> seriesArray;
    RoomDB database;
    TinyDB tinydb;
    /**
     * Category names the user chose to hide, read from TinyDB; an entry "All" also hides the All
     * button in the general mode.
     */
    ArrayList<String> seriesHideList;
    /**
     * Logo URL built by setupUI and passed to every series adapter; it stays empty when no
     * homepage icon is stored.
     */
    public String app_logo="";
    /**
     * True when the playlist type is "general"; it decides whether category taps and All read the
     * parsed list in memory or make requests, and it is passed to each series adapter.
     */
    private boolean isGeneralTypeCall=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding=ActivitySeriesBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        hideSystemBars();
        // setupUI sets app_logo before init() may call showData, so those first adapters have it.
        setupUI();
        init();
        // Permits every main-thread operation from here on, which covers later main-thread work
        // such as the favourites database read in its click handler.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    private void setupUI() {
        // The stored JSON is the dynamic base URL response; only its first homepage icon is used,
        // for the background image and the logo.
        String customBaseDetails = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gsonDt = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse responseData = gsonDt.fromJson(customBaseDetails, type);
        // Any missing level, or an empty icon list, leaves the default background and an empty
        // app_logo.
        if (responseData == null || responseData.getUserdetails() == null || responseData.getUserdetails().getHomepageIcons() == null || responseData.getUserdetails().getHomepageIcons().size() == 0)
            return;

        HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
        if (homepageIcon != null) {
            // Example: base path P and bgImg bg.png give P/bg.png; main_bg shows while it loads
            // and stays if the load fails.
            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                    .placeholder(R.drawable.main_bg).error(R.drawable.main_bg)
                    .into(binding.imgBg);

            app_logo = responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
        }
    }

    void init() {
        seriesArray= new ArrayList<>();
        database = RoomDB.getInstance(this);
        tinydb=new TinyDB(getApplicationContext());
        seriesHideList=tinydb.getListString("seriesHideList");
        dialog=new Dialog(this);
        requestQueue=Volley.newRequestQueue(getApplicationContext());
        //check data in list array to preload data

        String playerListType=SharedPrefs.getString(this,"playerListType","xc");

        if(!TextUtils.isEmpty(playerListType)&&playerListType.equals("general")){
            isGeneralTypeCall=true;
            // With an absent or empty parsed list nothing is loaded, so the grid and category list
            // stay empty.
            if(Constant.series_listCatChannel==null||Constant.series_listCatChannel.size()==0){

            }else{
               showLoadingDialog();
               // Both shared lists are rebuilt from the parsed data on each visit, so categories
               // hidden since the last visit drop out.
               Constant.seriesCategoryArrayList=new ArrayList<>();
               Constant.seriesArrayList=new ArrayList<>();
              for (CombineModel_Series combineModel_series:Constant.series_listCatChannel){
                  // A category is skipped only when the hide list is non-empty and holds its exact
                  // name; the match here is case-sensitive, while hideCategories ignores case.
                  if(seriesHideList!=null&&seriesHideList.size()!=0&&combineModel_series!=null&&combineModel_series.getMdFilmCategory()!=null&&!TextUtils.isEmpty(combineModel_series.getMdFilmCategory().getCategory_name())&&seriesHideList.contains(combineModel_series.getMdFilmCategory().getCategory_name())){

                  }else{
                      Constant.seriesArrayList.addAll(combineModel_series.getSeriesList());
                      // The shown categories are the same MDFilmCategory objects as in
                      // series_listCatChannel, which the category tap handler relies on when it
                      // compares by reference.
                      Constant.seriesCategoryArrayList.add(combineModel_series.getMdFilmCategory());
                  }
              }
              // The All button is hidden when the user hid a category named exactly "All".
              if(seriesHideList.contains("All")){
                  binding.txtAll.setVisibility(View.GONE);
              }
                showSeriesCategory();
              showData(Constant.seriesArrayList);
              dismissDialogs();
            }
        }else{
            // The cached category and series lists from an earlier visit are reused when both are
            // non-empty, without the categories hidden since; otherwise both are fetched again.
            if(Constant.seriesCategoryArrayList.size()!=0
                    &&Constant.seriesCategoryArrayList!=null&&Constant.seriesArrayList.size()!=0&&Constant.seriesArrayList!=null){
                hideCategories();
                showSeriesCategory();
                showData(Constant.seriesArrayList);
            }else{
                // The dialog stays open through both requests: getSeriesCategory chains into
                // getSeries, which closes it.
                showLoadingDialog();
                getSeriesCategory();
            }
        }



        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seriesArray.clear();
                // Favourites come from the Room database for the playlist id stored under
                // "playListId", read on the main thread.
                seriesArray=(ArrayList<MDSeries>)database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(),"playListId"));
                showData(seriesArray);
                isFilterApplied=true;
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the general mode the merged list is rebuilt from the parsed data rather than
                // read from Constant.seriesArrayList.
                if(isGeneralTypeCall){
                    showLoadingDialog();
                    // With no parsed list there is nothing to show, and the dialog just opened
                    // is closed again.
                    if(Constant.series_listCatChannel==null){
                        dismissDialogs();
                    }else{
                        // Merges the series of every category that is not hidden, as in init.
                        ArrayList<MDSeries> merged = new ArrayList<>();
                        for (CombineModel_Series combineModel_series:Constant.series_listCatChannel){
                            if(!seriesHideList.contains(combineModel_series.getMdFilmCategory().getCategory_name()))
                                merged.addAll(combineModel_series.getSeriesList());
                        }
                        showData(merged);
                        dismissDialogs();
                    }
                }else{
                    // Without a filter the grid already shows every series, so no request is made.
                    if(!isFilterApplied){

                    }else{
                        // Id "0" asks for every series, and that answer also refreshes the shared
                        // cache.
                        showLoadingDialog();
                        getSeries("0");
                        binding.txtCategory.setText("Select a Category");
                    }
                }

            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // the list adapter exists only once data has been shown
                if (adapterSeries != null) {
                    adapterSeries.getFilter().filter(s);
                }
            }
        });
    }

    /**
     * Checks isShowing, so it can be called when the dialog was never shown or is already closed.
     */
    private void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    void getSeriesCategory(){
        // The endpoint is the stored base URL followed by Constant.seriesCategories.
        String url = SharedPrefs.getString(getApplicationContext(),"url") + Constant.seriesCategories;
        StringRequest myRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    try {
                        // An empty body closes the dialog here, because getSeries will not run to
                        // close it.
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            return;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<MDFilmCategory>>() {}.getType();
                        // Replaces the shared category list, so hideCategories below edits the
                        // fresh copy.
                        Constant.seriesCategoryArrayList = gson.fromJson(response, type);
                        hideCategories();
                        showSeriesCategory();
                        // The dialog is left open, and getSeries("0") closes it when the series
                        // arrive or fail.
                        getSeries("0");
                    }catch (Exception e){
                        // Any exception while parsing or showing the categories ends the load with
                        // the same toast as a network error.
                        Log.d("TAG", "getSeriesCategory: "+e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show(); 
                        dialog.dismiss();
                    }
                }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        });
        // Volley waits 5000 ms on the first attempt and retries once; with multiplier 1.0 the
        // retry's timeout grows by 5000 ms to 10000 ms, so an unreachable server reports an error
        // after about 15 seconds.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f
        ));
        requestQueue.add(myRequest);
    }

    void showData(ArrayList<MDSeries> list){
        // A new adapter and a new five-column grid are made on every call, and search text already
        // typed is not applied to the new adapter until the text changes again.
        adapterSeries=new AdapterSeries(list,getApplicationContext(),app_logo,isGeneralTypeCall);
        binding.rvSeries.setAdapter(adapterSeries);
        binding.rvSeries.setLayoutManager(new GridLayoutManager(this,5));
    }

    void getSeries(String id){
        try {
            // The category id is appended last, so id "0" ends the URL with
            // Constant.liveStreamsCategoryId followed by 0.
            String url = SharedPrefs.getString(getApplicationContext(),"url") + Constant.seriesStream + Constant.liveStreamsCategoryId + id;
            Log.e("series", "" + url);
            StringRequest myRequest = new StringRequest(
                    Request.Method.POST,
                    url,
                    response -> {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                return;
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<MDSeries>>() {
                            }.getType();
                            // Only the "0" answer (every series) replaces the shared cache that a
                            // later visit shows.
                            ArrayList<MDSeries> series = gson.fromJson(response, type);
                            if (id.equals("0")) {
                                Constant.seriesArrayList = series;
                            }
                            Log.e("moviesSize", "" + series.size());
                            showData(series);
                            dialog.dismiss();
                        }catch (Exception e){
                            Log.d("TAG", "getSeriesCategory: "+e.getMessage());
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                    }, volleyError -> {
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            myRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1.0f
            ));
            requestQueue.add(myRequest);

        }catch (Exception e){
            Log.e("error",""+e);
        }
    }

    //hide Series categories
    void hideCategories(){
        // Removes from the shared category list, in place, every category whose name matches a
        // hidden title, ignoring case.
        for (String title:seriesHideList){
            for (int i=0;i<Constant.seriesCategoryArrayList.size();i++){
                if(title.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)){
                    Constant.seriesCategoryArrayList.remove(i);
                    // Steps back after a removal so the item that slid into index i is checked
                    // too: with [A, B, B] and title "b", i=1 removes one to give [A, B], i comes
                    // back to 1, and the second B is removed, leaving [A].
                    i--;
                }
            }
        }
    }

    void showSeriesCategory(){
        // Built over the shared category list itself, which hideCategories may already have
        // trimmed.
        adapterSeriesCategory=new AdapterSeriesCategory(getApplicationContext(),Constant.seriesCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterSeriesCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false));
        adapterSeriesCategory.setOnClickListener(new AdapterSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory category) {
                if(isGeneralTypeCall){
                    // pos is checked against the full parsed list, which is at least as long as
                    // the shown list, so an out-of-range position shows a toast instead.
                    if(Constant.series_listCatChannel==null||Constant.series_listCatChannel.size()==0
                            ||Constant.series_listCatChannel.size()<=pos){
                        Toast.makeText(SeriesActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }else{
                        isFilterApplied=true;
                        // The list shown leaves hidden categories out, so the tapped category is
                        // looked up rather than indexed.
                        for (CombineModel_Series combineModel_series : Constant.series_listCatChannel) {
                            // The comparison is by reference: the shown categories are the same
                            // objects taken from series_listCatChannel in init, so the tapped one
                            // matches its own entry.
                            if (combineModel_series.getMdFilmCategory() == category) {
                                showData((ArrayList<MDSeries>) combineModel_series.getSeriesList());
                            }
                        }
                    }
                }else{
                    isFilterApplied=true;
                    // No loading dialog is shown first, so the dismiss calls in getSeries have
                    // nothing to close for this request.
                    getSeries(category.category_id);
                }
            }
        });
    }

    private void hideSystemBars() {
        // Stored for onWindowFocusChanged, which sets the same flags again.
        currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // Hides the status and navigation bars in sticky immersive mode, with a stable
            // full-screen layout so content does not shift when the bars appear.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Whenever the bars come back, which clears the fullscreen flag, the
                            // same flags are set again to hide them.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns when dialogs or other windows close, and the bars may show then, so the
        // immersive flags are set again.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void showLoadingDialog() {
        // The one Dialog is reused, so its content view is set again on every call.
        dialog.setContentView(R.layout.dialog_loading);
        ImageView imgLoading=dialog.findViewById(R.id.imgLoading);
        Glide.with(getApplicationContext()).load(R.drawable.loading_dialog).into(imgLoading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // It is not cancelable, so back cannot close it, and each load path must close it itself.
        dialog.setCancelable(false);
        dialog.show();
    }
}
