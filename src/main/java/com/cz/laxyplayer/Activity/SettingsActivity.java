/*
 * Runs the settings screen. It themes itself from a cached server configuration, lets the user
 * hide live, film and series categories, opens the account screen, and switches the app language.
 * onCreate calls init first, which wires the click listeners and fills the shared category lists
 * in Constant. Those lists come either from M3U groups already parsed in memory or from three POST
 * requests on one Volley queue. Each hide dialog reads its shared list when it opens and edits one
 * of three name lists held in fields, saving the whole list to TinyDB after every toggle. When
 * Constant.isExpired is true, no categories are loaded and the hide cards do nothing.
 */
package com.cz.laxyplayer.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Adapter.AdapterHideFilmsCategory;
import com.cz.laxyplayer.Adapter.AdapterHideLiveTvCategory;
import com.cz.laxyplayer.Adapter.AdapterHideSeriesCategory;
import com.cz.laxyplayer.Model.M3U.CombineModel_Live;
import com.cz.laxyplayer.Model.M3U.CombineModel_Movies;
import com.cz.laxyplayer.Model.M3U.CombineModel_Series;
import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.Model.response.SettingsIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.LocaleHelper;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;
import com.cz.laxyplayer.databinding.ActivitySettingsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    /**
     * Names of the categories the user chose to hide. They are loaded from TinyDB in init, changed
     * only by the dialog listeners, and written back under the same keys they were read from.
     */
    ArrayList<String> liveHideList, filmsHideList, seriesHideList;
    TinyDB tinydb;
    /**
     * The adapters are created anew each time their dialog opens, so each field holds only the
     * adapter of the dialog shown most recently.
     */
    AdapterHideSeriesCategory adapterSeriesCategory;
    AdapterHideFilmsCategory adapterHideFilmsCategory;
    AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    /**
     * Raw body of the last non-empty films category response. Only getFilmsCategory writes it,
     * just before parsing it.
     */
    String responseStringCategory = "";
    // One Volley queue for the screen, stopped when it is destroyed.
    RequestQueue requestQueue;

    /**
     * This is registered as a field initialiser because the launcher must exist before the
     * activity reaches the started state. Registering it later, for example in a click handler,
     * would throw.
     */
    ActivityResultLauncher<Intent> launchLogout = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result other than RESULT_OK, including the user pressing back, leaves
                    // this screen open.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Passes the OK result on to whoever opened this screen before closing, so
                        // the caller can react as well.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // View binding gives typed access to the layout's views. Both init and setupUI depend on
        // binding being set here.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // init runs before setupUI. The listeners and category loads start first, while the cached
        // configuration is read only to restyle views that already exist.
        init();
        setupUI();

    }

    /**
     * Reads the dynamic base URL response that was saved as a JSON string and parses it with Gson.
     * If nothing was saved, fromJson returns null and the screen keeps the images and colours from
     * its layout.
     */
    private void setupUI() {
        String json_string = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse responseData = gson.fromJson(json_string, type);
        if (responseData != null) {
            if (responseData.getUserdetails() != null) {
                if (responseData.getUserdetails().getHomepageIcons() != null) {
                    // Drawing goes ahead only when both icon lists have at least one entry.
                    // The first entry of each icon list is used.
                    if (responseData.getUserdetails().getSettingsIcons() != null && responseData.getUserdetails().getSettingsIcons().size() != 0
                            && responseData.getUserdetails().getHomepageIcons().size() != 0) {
                        // Only the first entry of each list is read; any further entries are
                        // ignored.
                        HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
                        SettingsIcon settingsIcon = responseData.getUserdetails().getSettingsIcons().get(0);
                        if (settingsIcon != null) {
                            // Each image URL is the icon base URL, a slash, and the file name. For
                            // example, base B and logo a.png load B/a.png. The placeholder shows
                            // while the image loads, and the error drawable shows if loading
                            // fails.
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo()).placeholder(R.drawable.laxy_main).error(R.drawable.laxy_main).into(binding.imgLogo);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg()).placeholder(R.drawable.laxy_main).error(R.drawable.laxy_main).into(binding.imgBg);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideLive()).placeholder(R.drawable.ic_hide_categ).error(R.drawable.main_bg).into(binding.imgHideLive);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideVod()).placeholder(R.drawable.ic_hide_categ).error(R.drawable.ic_hide_categ).into(binding.imgHideVOD);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideSeries()).placeholder(R.drawable.ic_hide_categ).error(R.drawable.ic_hide_categ).into(binding.imgSeriesCat);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getUserAccount()).placeholder(R.drawable.ic_user_account).error(R.drawable.ic_user_account).into(binding.imgUserAcc);
                            Glide.with(this).load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getChnageLanguage()).placeholder(R.drawable.ic_language).error(R.drawable.ic_language).into(binding.imgLang);
                            String selectColor;
                            // Two colour words are turned into hex before parsing. For example,
                            // "White" lowercases to "white" and becomes "#ffffff". Any other
                            // value, such as "#ff0000", is passed to Color.parseColor unchanged.
                            if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("black")) {
                                selectColor = "#000000";
                            } else if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white")) {
                                selectColor = "#ffffff";
                            } else {
                                selectColor = settingsIcon.getTextColor();
                            }

                            // The same parsed colour goes on all five labels, so the text styling
                            // stays uniform across the menu.
                            binding.tvHideLive.setTextColor(Color.parseColor(selectColor));
                            binding.tvHideVOD.setTextColor(Color.parseColor(selectColor));
                            binding.tvLang.setTextColor(Color.parseColor(selectColor));
                            binding.tvSeriesCat.setTextColor(Color.parseColor(selectColor));
                            binding.tvUserAcc.setTextColor(Color.parseColor(selectColor));
                        }


                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive flags are reapplied each time the screen comes back to the front, because
        // flags set earlier may have been cleared while another window was in focus.
        fullScreenCAll();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super.onDestroy halts its dispatch threads, so category
        // requests still waiting are not processed for a screen that is going away.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Sets up storage, the request queue and the saved hide lists before any listener can use
     * them, then wires the clicks and loads the categories.
     */
    void init() {
        tinydb = new TinyDB(this);
        requestQueue = Volley.newRequestQueue(this);
        // These keys must match the ones the dialog listeners write: "seriesHideList", "liveList"
        // and "filmsList". A mismatch would lose the user's choices between visits.
        seriesHideList = tinydb.getListString("seriesHideList");
        liveHideList = tinydb.getListString("liveList");
        filmsHideList = tinydb.getListString("filmsList");
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When expired, the three hide cards get no click listener at all, so tapping them has no
        // effect.
        if (!Constant.isExpired) {
            binding.cvHideLiveCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDataLiveCategory();
                }
            });
            binding.cvHideVodCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilmsCategoryDialog();
                }
            });
            binding.cvHideSeriesCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSeriesCategoryDialog();
                }
            });
        }

        // The account and language entries are wired whatever the expiry state, so both stay
        // usable.
        binding.lyUserAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launching through launchLogout, rather than startActivity, is what lets the
                // account screen's RESULT_OK close this screen too.
                launchLogout.launch(new Intent(SettingsActivity.this, UserAccount.class));
            }
        });
        binding.lyLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguagesDialog();
            }
        });

        if (!Constant.isExpired) {
            // M3U playlists build their categories locally; Xtream playlists fetch them from the server
            if (SharedPrefs.getString(this, "playerListType", "xc").equals("general")) {
                setupGeneralCategoryData();
            } else {
                // The three requests run in parallel on the shared queue, and their responses may
                // arrive in any order. Each one replaces a different shared list, so the order
                // does not matter.
                getSeriesCategory();
                getLiveCategory();
                getFilmsCategory();
            }
        }
    }

    /**
     * Builds each shared list with a synthetic "All" entry first, then one entry per parsed group,
     * in group order. For example, three live groups give a live list of four entries. New list
     * objects replace the old ones instead of clearing them.
     */
    private void setupGeneralCategoryData() {

        Constant.liveCategoryArrayList = new ArrayList<>();
        Constant.liveCategoryArrayList.add(new MDLiveCategory("All"));
        for (CombineModel_Live categoryModel : Constant.live_listCatChannel) {
            Constant.liveCategoryArrayList.add(categoryModel.getMdLiveCategory());
        }
        Constant.filmCategoryArrayList = new ArrayList<>();
        Constant.filmCategoryArrayList.add(new MDFilmCategory("All"));

        for (CombineModel_Movies categoryModel : Constant.movies_listCatChannel) {
            Constant.filmCategoryArrayList.add(categoryModel.getMdFilmCategory());
        }

        Constant.seriesCategoryArrayList = new ArrayList<>();
        Constant.seriesCategoryArrayList.add(new MDFilmCategory("All"));

        // Series groups also use MDFilmCategory, which matches the type the series hide adapter
        // expects.
        for (CombineModel_Series categoryModel : Constant.series_listCatChannel) {
            Constant.seriesCategoryArrayList.add(categoryModel.getMdFilmCategory());
        }


    }


    /**
     * Below API 12 neither branch runs, and the system bars are left as the window flags from
     * onCreate set them.
     */
    public void fullScreenCAll() {
        // On API 12 to 18 the decor view hides the navigation bar. On API 19 and later, sticky
        // immersive mode hides the navigation bar and lets it come back briefly on a swipe.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // The two flags are combined with bitwise OR into one value. Sticky immersive works
            // only together with hiding the navigation bar.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * POSTs to the saved server URL plus the series categories path. The body is expected to be a
     * JSON array of categories, and Gson parses it into the shared series list. Volley calls both
     * callbacks on the main thread, so the toasts and list changes need no extra hand-off.
     */
    void getSeriesCategory() {
        String url = SharedPrefs.getString(this, "url") + Constant.seriesCategories;

        StringRequest myRequest = new StringRequest(Request.Method.POST, url,

                response -> {
                    try {
                        // An empty or null body only shows a toast and leaves the shared list as
                        // it was.
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MDFilmCategory>>() {
                            }.getType();
                            // The old list object is emptied before a new one replaces it.
                            // Anything still holding the old reference will see an empty list.
                            Constant.seriesCategoryArrayList.clear();
                            Constant.seriesCategoryArrayList = gson.fromJson(response, type);


                        }
                    } catch (Exception e) {
                        // A parse failure or any other exception in this block ends here, so the
                        // user sees the same toast as for an empty response.
                        Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();

                    }
                }, volleyError -> {
            // Prefixing an empty string turns a null error message into the text "null" instead of
            // passing null to the logger.
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(SettingsActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        });
        // The three category requests share the screen's queue.
        // Each request waits 5000 ms, retries once, and keeps the same timeout (backoff multiplier
        // 1.0), so a dead server is given up after about 10 seconds.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(myRequest);

    }

    /**
     * Follows the same steps as getSeriesCategory, but with the live categories path. It parses
     * into MDLiveCategory objects, which is the type the live hide adapter takes.
     */
    void getLiveCategory() {
        String url = SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories;
        Log.e("data", SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories);

        StringRequest myRequest = new StringRequest(Request.Method.POST, url,

                response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MDLiveCategory>>() {
                            }.getType();
                            Constant.liveCategoryArrayList.clear();
                            // The parsed list becomes the new shared live list, which
                            // showDataLiveCategory later hands to its adapter.
                            Constant.liveCategoryArrayList = gson.fromJson(response, type);
                            Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());


                        }
                    } catch (Exception e) {
                        Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();

                    }
                }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(SettingsActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        });
        myRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(myRequest);

    }

    /**
     * Follows the same steps as getSeriesCategory, with the films categories path. It also keeps
     * the raw body in responseStringCategory and parses from that field.
     */
    void getFilmsCategory() {
        String url = SharedPrefs.getString(this, "url") + Constant.filmCategories;

        StringRequest myRequest = new StringRequest(Request.Method.POST, url,

                response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        } else {
                            responseStringCategory = response;
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MDFilmCategory>>() {
                            }.getType();
                            Constant.filmCategoryArrayList.clear();
                            // Parsing from the field instead of the local response yields the same
                            // text, because the field was assigned just above.
                            Constant.filmCategoryArrayList = gson.fromJson(responseStringCategory, type);
                            Log.e("CategorySize", "" + Constant.filmCategoryArrayList.size());


                        }
                    } catch (Exception e) {
                        Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();

                    }
                }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(SettingsActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        });
        // Same policy as the other two requests: 5000 ms per attempt and one retry.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(myRequest);

    }

    /**
     * Opens a dialog that is 80% of the screen in each direction. For example, a 1920 by 1080
     * display gives 1536 by 864 pixels after truncation to int. The adapter gets the shared series
     * list as it stands at that moment.
     */
    void showSeriesCategoryDialog() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_categories);
        RecyclerView rvHideCategory = dialog.findViewById(R.id.rvHideCategory);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        try {
            // Copies the screen's current background bitmap into the dialog. If the drawable is
            // null or not a BitmapDrawable, the exception is swallowed and the dialog keeps its
            // layout's own image.
            BitmapDrawable drawable = (BitmapDrawable) binding.imgBg.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            imgBg.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }

        rvHideCategory.setAdapter(adapterSeriesCategory = new AdapterHideSeriesCategory(this, Constant.seriesCategoryArrayList, seriesHideList));
        rvHideCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory category, boolean ischeced) {
                // Unchecking removes the first entry with that name. Checking appends the name and
                // does not check whether it is already in the list.
                if (!ischeced) {
                    seriesHideList.remove(category.category_name);
                } else {
                    seriesHideList.add(category.category_name);
                }
                // The whole list is saved after every single toggle, so closing the dialog needs
                // no extra save step.
                tinydb.putListString("seriesHideList", seriesHideList);
                Log.e("array", "" + seriesHideList.size());

            }
        });
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The size is set on the window after setContentView and before show, so the dialog
        // appears at its final size.
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        Log.e("array", "" + seriesHideList.size());

    }

    /**
     * Follows the same flow as showSeriesCategoryDialog, but edits liveHideList and saves it under
     * "liveList", using the live categories and adapter.
     */
    void showDataLiveCategory() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_categories);
        RecyclerView rvHideCategory = dialog.findViewById(R.id.rvHideCategory);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        try {
            BitmapDrawable drawable = (BitmapDrawable) binding.imgBg.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            imgBg.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }

        rvHideCategory.setAdapter(adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(this, Constant.liveCategoryArrayList, liveHideList));
        rvHideCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory category, boolean ischeced) {
                if (!ischeced) {
                    // Removal and addition go by category_name, so two categories with the same
                    // name are hidden or shown together.
                    liveHideList.remove(category.category_name);
                } else {
                    liveHideList.add(category.category_name);
                }
                // The key "liveList" must stay the same as the one init reads the list from.
                tinydb.putListString("liveList", liveHideList);
                Log.e("array", "" + seriesHideList.size());

            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setLayout(width, height);
        dialog.show();
        Log.e("array", "" + seriesHideList.size());

    }

    /**
     * Follows the same flow as showSeriesCategoryDialog for films. It edits filmsHideList and
     * saves it under "filmsList".
     */
    void showFilmsCategoryDialog() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_categories);
        RecyclerView rvHideCategory = dialog.findViewById(R.id.rvHideCategory);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        try {
            BitmapDrawable drawable = (BitmapDrawable) binding.imgBg.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            imgBg.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
        // The adapter receives the shared films list as filled by either the M3U path or
        // getFilmsCategory.
        rvHideCategory.setAdapter(adapterHideFilmsCategory = new AdapterHideFilmsCategory(this, Constant.filmCategoryArrayList, filmsHideList));
        rvHideCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory category, boolean ischeced) {
                if (!ischeced) {
                    filmsHideList.remove(category.category_name);
                } else {
                    filmsHideList.add(category.category_name);
                }
                // The key "filmsList" must stay the same as the one init reads the list from.
                tinydb.putListString("filmsList", filmsHideList);
                Log.e("array", "" + seriesHideList.size());

            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setLayout(width, height);
        dialog.show();
        Log.e("array", "" + seriesHideList.size());

    }

    /**
     * Offers six languages. Each click highlights its own row and clears the other five. If the
     * chosen code differs from the saved one, LocaleHelper stores it and MainActivity is started.
     * Choosing the language already in use only closes the dialog.
     */
    void showLanguagesDialog() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        // Here the window size is set before the views are looked up. This order is safe because
        // the content view already exists.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        try {
            BitmapDrawable drawable = (BitmapDrawable) binding.imgBg.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            imgBg.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
        TextView txtEnglish = dialog.findViewById(R.id.txtEnglish);
        TextView txtArabic = dialog.findViewById(R.id.txtArabic);
        TextView txtTurkish = dialog.findViewById(R.id.txtTurkish);
        TextView txtFrench = dialog.findViewById(R.id.txtFrench);
        TextView txtGerman = dialog.findViewById(R.id.txtGerman);
        TextView txtSpanish = dialog.findViewById(R.id.txtSpanish);

        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEnglish.setBackgroundResource(R.drawable.round_corner);
                txtArabic.setBackgroundResource(R.color.transparent);
                txtTurkish.setBackgroundResource(R.color.transparent);
                txtFrench.setBackgroundResource(R.color.transparent);
                txtGerman.setBackgroundResource(R.color.transparent);
                txtSpanish.setBackgroundResource(R.color.transparent);
                // Calling equals on the literal handles a null saved language too, which counts as
                // a change and stores "en".
                if (!"en".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "en");
                    // In this path the dialog is not dismissed, and this screen stays beneath the
                    // newly started MainActivity.
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }


            }
        });

        txtArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtArabic.setBackgroundResource(R.drawable.round_corner);
                txtEnglish.setBackgroundResource(R.color.transparent);
                txtTurkish.setBackgroundResource(R.color.transparent);
                txtFrench.setBackgroundResource(R.color.transparent);
                txtGerman.setBackgroundResource(R.color.transparent);
                txtSpanish.setBackgroundResource(R.color.transparent);
                // Works the same way as the English row, with the code "ar".
                if (!"ar".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "ar");
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }


            }
        });

        txtTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTurkish.setBackgroundResource(R.drawable.round_corner);
                txtArabic.setBackgroundResource(R.color.transparent);
                txtEnglish.setBackgroundResource(R.color.transparent);
                txtFrench.setBackgroundResource(R.color.transparent);
                txtGerman.setBackgroundResource(R.color.transparent);
                txtSpanish.setBackgroundResource(R.color.transparent);
                // Works the same way as the English row, with the code "tr".
                if (!"tr".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "tr");
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }


            }
        });

        txtFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtFrench.setBackgroundResource(R.drawable.round_corner);
                txtArabic.setBackgroundResource(R.color.transparent);
                txtTurkish.setBackgroundResource(R.color.transparent);
                txtEnglish.setBackgroundResource(R.color.transparent);
                txtGerman.setBackgroundResource(R.color.transparent);
                txtSpanish.setBackgroundResource(R.color.transparent);
                // Works the same way as the English row, with the code "fr".
                if (!"fr".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "fr");
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }

            }
        });

        txtGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtGerman.setBackgroundResource(R.drawable.round_corner);
                txtArabic.setBackgroundResource(R.color.transparent);
                txtTurkish.setBackgroundResource(R.color.transparent);
                txtFrench.setBackgroundResource(R.color.transparent);
                txtEnglish.setBackgroundResource(R.color.transparent);
                txtSpanish.setBackgroundResource(R.color.transparent);
                // Works the same way as the English row, with the code "de".
                if (!"de".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "de");
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }

            }
        });

        txtSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSpanish.setBackgroundResource(R.drawable.round_corner);
                txtArabic.setBackgroundResource(R.color.transparent);
                txtTurkish.setBackgroundResource(R.color.transparent);
                txtFrench.setBackgroundResource(R.color.transparent);
                txtGerman.setBackgroundResource(R.color.transparent);
                txtEnglish.setBackgroundResource(R.color.transparent);
                // Works the same way as the English row, with the code "es".
                if (!"es".equals(LocaleHelper.getLanguage(SettingsActivity.this))) {
                    LocaleHelper.setLocale(SettingsActivity.this, "es");
                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                } else {
                    dialog.dismiss();
                }
            }
        });

        Log.e("language", "" + LocaleHelper.getLanguage(SettingsActivity.this));
        // Highlights the row for the saved language when the dialog opens, ignoring case. Any code
        // outside the six falls back to highlighting English.
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en")) {
            txtEnglish.setBackgroundResource(R.drawable.round_corner);
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("ar")) {
            txtArabic.setBackgroundResource(R.drawable.round_corner);
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("tr")) {
            txtTurkish.setBackgroundResource(R.drawable.round_corner);
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
            txtFrench.setBackgroundResource(R.drawable.round_corner);
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("de")) {
            txtGerman.setBackgroundResource(R.drawable.round_corner);
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("es")) {
            txtSpanish.setBackgroundResource(R.drawable.round_corner);
        } else {
            txtEnglish.setBackgroundResource(R.drawable.round_corner);
        }


        // The dialog is shown only after all listeners and the first highlight are in place, so
        // the user never sees an unhighlighted list.
        dialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper.onAttach with "en" as its second argument
        // before the activity uses it, so this screen's resources come from the context
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }
}
