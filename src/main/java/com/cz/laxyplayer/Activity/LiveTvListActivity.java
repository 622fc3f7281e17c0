/*
 * Builds a live TV screen with a category list, a channel list, a small preview player, a channel
 * info panel, a favourite button and programme guide text. The "playerListType" preference picks
 * the data source. In "general" mode channels come from the grouped lists already held in
 * Constant.live_listCatChannel. Otherwise ("xc", the default) categories and channels are fetched
 * with Volley from the stored "url" and parsed with Gson, and the shared Constant lists keep the
 * result for later visits. A category tap fills the channel list; a channel tap sets url, calls
 * playLive, refreshes the favourite state from Room and, in xc mode, asks for the short guide.
 */
package com.cz.laxyplayer.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Adapter.AdapterLiveTv;
import com.cz.laxyplayer.Adapter.AdapterLiveTvCategory;
import com.cz.laxyplayer.Model.M3U.CombineModel_Live;
import com.cz.laxyplayer.Model.M3U.M3UParser;
import com.cz.laxyplayer.Model.MDEpg;
import com.cz.laxyplayer.Model.MDEpgArr;
import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;
import com.cz.laxyplayer.databinding.ActivityLiveTvListBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveTvListActivity extends AppCompatActivity {

    Context context;
    ActivityLiveTvListBinding binding;
    /**
     * Channels last read from Room by the favourites pane, for the current "playListId".
     */
    ArrayList<MDLIveTv> mdlIveTvArrayList;
    AdapterLiveTvCategory adapterLiveTvCategory;
    /**
     * Recreated by every showLiveList call; the search dialog filters whichever instance is bound
     * at that moment.
     */
    AdapterLiveTv adapterLiveTv;
    RoomDB database;
    Dialog dialog;
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Set true when the search dialog applies a filter; category, All and favourite actions set it
     * back to false.
     */
    boolean isFilterApplied = false;
    /**
     * Stream address of the channel tapped last, written by the channel click handler and read by
     * playLive.
     */
    String url = "";
    /**
     * Flipped by each tap on the player area: false shows the side panes, true hides them.
     */
    boolean isFullScreen = false;
    /**
     * Stays -1 until a channel is tapped; the favourite button refuses to act while it is -1.
     */
    int selectedPosition = -1;
    MDLIveTv selectedChannel;
    /**
     * Favourites of the active playlist from Room, read again on every channel tap and favourite
     * press.
     */
    List<MDLIveTv> liveTvList;
    boolean isFavourite = false;
    /**
     * Category names the user chose to hide, read from TinyDB under "liveList"; the name "All"
     * also hides the All button.
     */
    ArrayList<String> liveHideList;
    TinyDB tinydb;
    // One Volley queue for the screen, stopped when it is destroyed.
    RequestQueue requestQueue;
    /**
     * Both stay empty until setupUI finds a homepage icon. app_logo goes to each AdapterLiveTv,
     * and app_bg is the background of the search dialog.
     */
    private String app_logo = "";
    private String app_bg = "";
    /**
     * True when "playerListType" is "general". It decides whether category taps, the All button
     * and channel taps work on local groups or call the server.
     */
    private boolean isGeneralTypeCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen flags are set before setContentView, since Android accepts
        // requestWindowFeature only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        context = this;
        View view = binding.getRoot();
        setContentView(view);
        hideSystemBars();

        // init runs before setupUI, so lists that init shows at once are built while app_logo is
        // still empty.
        init();
        setupUI();
    }

    private void setupUI() {
        // The stored JSON is the earlier base URL response. Gson returns null for a null string,
        // and the null check below then skips the whole block.
        String response = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);

        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse dataResponse = gson.fromJson(response, type);
        if (dataResponse != null && dataResponse.getUserdetails() != null
                && dataResponse.getUserdetails().getHomepageIcons() != null
                && dataResponse.getUserdetails().getHomepageIcons().size() != 0) {

            // Only the first homepage icon is used. Image addresses are the icon base plus "/"
            // plus the file name, so base "B" and bgImg "bg.png" give "B/bg.png".
            HomepageIcon homepageIcon = dataResponse.getUserdetails().getHomepageIcons().get(0);

            if (homepageIcon != null) {
                // main_bg stands in while the image loads and when it fails.
                Glide.with(this)
                        .load(dataResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                        .placeholder(R.drawable.main_bg)
                        .error(R.drawable.main_bg)
                        .into(binding.imgBg);

                app_logo = dataResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                app_bg = dataResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
    }

    @Override
    protected void onPause() {
        // The preview stops while the screen is hidden; onResume starts it again with the same
        // media item.
        simpleExoPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        simpleExoPlayer.play();
        hideSystemBars();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // After release the player cannot be used again, so this runs only once the screen is
        // finished; stopping the queue drops pending list and guide requests.
        simpleExoPlayer.release();
        requestQueue.stop();
        super.onDestroy();
    }

    void init() {
        database = RoomDB.getInstance(this);
        mdlIveTvArrayList = new ArrayList<>();
        liveTvList = new ArrayList<>();
        tinydb = new TinyDB(context);
        liveHideList = tinydb.getListString("liveList");
        // One Dialog serves as the loading indicator for every request; each response path
        // dismisses it.
        dialog = new Dialog(context);
        requestQueue = Volley.newRequestQueue(context);


            // The preview is capped at 256x144 and forced to the lowest bitrate, so the track
            // selector picks the smallest rendition a stream offers.
            DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context);
            DefaultTrackSelector.Parameters param = defaultTrackSelector.buildUponParameters().setMaxVideoSize(256, 144).setForceLowestBitrate(true).build();
            defaultTrackSelector.setParameters(param);
            simpleExoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(defaultTrackSelector).build();

        // A missing preference counts as "xc", so only the exact value "general" takes the local
        // path.
        String playertype = SharedPrefs.getString(context, "playerListType", "xc");
        if (!TextUtils.isEmpty(playertype) && playertype.equals("general")) {
            isGeneralTypeCall = true;
            // With no groups loaded, general mode shows no categories or channels and makes no
            // request.
            if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0) {
                showLoadingDialog();
                // Both shared lists are rebuilt from the groups on every visit, so a category
                // hidden since the last visit drops out here.
                Constant.liveCategoryArrayList = new ArrayList<>();
                Constant.liveArrayList = new ArrayList<>();
                for (CombineModel_Live combineModel : Constant.live_listCatChannel) {
                    // A group is skipped only when the hide list is not empty and holds its
                    // category name exactly (case-sensitive contains). Any other group adds its
                    // category and all its channels.
                    if (liveHideList != null && liveHideList.size() != 0 && combineModel != null && combineModel.getMdLiveCategory() != null
                            && !TextUtils.isEmpty(combineModel.getMdLiveCategory().getCategory_name()) && liveHideList.contains(combineModel.getMdLiveCategory().getCategory_name())) {

                    } else {
                        Constant.liveCategoryArrayList.add(combineModel.getMdLiveCategory());
                        Constant.liveArrayList.addAll(combineModel.getMdlIveTv());
                    }
                }
                if(liveHideList.contains("All")){
                    binding.txtAll.setVisibility(View.GONE);
                }
                // Everything here is synchronous, so the loading dialog opens and closes in the
                // same pass.
                showDataLiveCategory();
                showLiveList(Constant.liveArrayList);
                dismissDialogs();
            }
        } else {
            // In xc mode the network is used only when either shared list is null or empty.
            // Otherwise the cached Constant lists from an earlier visit are shown, without the
            // categories hidden since.
            if (Constant.liveCategoryArrayList == null || Constant.liveCategoryArrayList.size() == 0 ||
                    Constant.liveArrayList == null || Constant.liveArrayList.size() == 0) {
                showLoadingDialog();
                getLiveCategory();

            } else {
                hideCategories();
                showDataLiveCategory();
                showLiveList(Constant.liveArrayList);
            }
        }

        // The player is stopped before finish so audio does not run on while the screen closes.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    simpleExoPlayer.stop();
                    binding.exoplayerView.hideController();
                }
                finish();
            }
        });

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites are read from Room for the current playlist and shown; the shared
                // channel list stays the full one for the next visit.
                mdlIveTvArrayList = (ArrayList<MDLIveTv>) database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                showLiveList(mdlIveTvArrayList);
            }
        });

        binding.lyPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: categories, list and full info are hidden and the basic info strip
                // shows for 5000 ms. Second tap restores the panes and hides the strip.
                if (isFullScreen == false) {
                    binding.lyLiveCategory.setVisibility(View.GONE);
                    binding.lyLiveList.setVisibility(View.GONE);
                    binding.lyChannelInfo.setVisibility(View.GONE);
                    binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);
                    // The delayed hide is not cancelled by a second tap; in the restored layout
                    // the strip is already GONE, so it changes nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.lyChannelInfoBasic.setVisibility(View.GONE);
                        }
                    }, 5000);
                    isFullScreen = true;
                } else {
                    binding.lyLiveCategory.setVisibility(View.VISIBLE);
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    binding.lyChannelInfo.setVisibility(View.VISIBLE);
                    binding.lyChannelInfoBasic.setVisibility(View.GONE);
                    isFullScreen = false;
                }
            }
        });

        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // General mode rebuilds "All" from the local groups. Xc mode asks the server for
                // category "0", which getLive also stores as the shared cache.
                if(isGeneralTypeCall){
                    showLoadingDialog();
                    if(Constant.live_listCatChannel!=null&& Constant.live_listCatChannel.size()!=0){
                        ArrayList<MDLIveTv> mdlIveTvArrayList = new ArrayList<>();
                        // Hidden categories stay left out, as in init.
                        for (CombineModel_Live combineModel:Constant.live_listCatChannel) {
                            if (!liveHideList.contains(combineModel.getMdLiveCategory().getCategory_name()))
                                mdlIveTvArrayList.addAll(combineModel.getMdlIveTv());
                        }
                        showLiveList(mdlIveTvArrayList);
                        dismissDialogs();
                    }
                           }
                else {
                    if (isFilterApplied == true) {
                        isFilterApplied = false;
                    }
                    showLoadingDialog();
                    getLive("0");
                }
                isFilterApplied = false;
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });

        binding.btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != -1) {
                    // The Room list is read again here, so a channel added or removed by an
                    // earlier press is seen.
                    liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                    isFavourite = false;
                    for (MDLIveTv list : liveTvList) {
                        // selectedChannel is the tapped channel, whichever list is shown.
                        if (selectedChannel.stream_id == list.stream_id) {
                            isFavourite = true;
                            break;
                        }
                    }
                    // Pressing the button toggles the favourite. If the stream is stored for this
                    // playlist it is deleted, otherwise it is inserted. isFavourite is worked out
                    // again on every press, for the channel tapped last.
                    if (isFavourite) {
                        // The yellow background plus the pressed and selected flags mark the
                        // state: plain means not a favourite, selected means stored.
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);
                        // Deletion goes by stream_id alone.
                        database.mainDao().deleteLive(selectedChannel.stream_id);
                        isFavourite = false;
                    } else {
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                        binding.btnFavourite.setPressed(true);
                        binding.btnFavourite.setSelected(true);
                        // The playlist id is written onto the channel object before insertion, so
                        // getLive(playListId) returns it under the active playlist.
                        selectedChannel.setPlayListId(SharedPrefs.getInt(context, "playListId"));
                        database.mainDao().insertLive(selectedChannel);
                        isFilterApplied = false;
                        isFavourite = true;
                    }
                } else {
                    Toast.makeText(context, "Please select a channel", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The hover and focus listeners only log the button state and return without consuming the
        // event.
        binding.btnFavourite.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                Log.d("TAG1", "onHover: " + view.isHovered()+ " press: "+binding.btnFavourite.isPressed()+ " isActive: "+binding.btnFavourite.isActivated());
                return false;
            }
        });

        binding.btnFavourite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG1", "onFocusChange: " + hasFocus+ " press: "+binding.btnFavourite.isPressed()+ " isActive: "+binding.btnFavourite.isActivated());
            }
        });
    }

    private void dismissDialogs() {
        // Dismissing only a showing dialog lets every response path call this whatever started the
        // request.
        if (dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Sends a GET to the stored "base" address. On error it shows a toast and closes the loading
     * dialog.
     */
    void getGenralPlayListData() {
        String url = SharedPrefs.getString(context, "base");
        Log.e("data", "" + SharedPrefs.getString(context, "base"));
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                response -> {
                    Log.e("url", "" + url);
                    Constant.liveCategoryArrayList = null;
                    new M3UParser();
                    dialog.dismiss();
                        Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());

                },
                volleyError -> {
                    Log.e("volleyError", "" + volleyError.getMessage());
                    Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
        );

        requestQueue.add(stringRequest);
    }

    void getLiveCategory() {
        // The endpoint is the stored "url" with Constant.liveStreamsCategories appended.
        String url = SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories;
        Log.e("data", SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                response -> {
                    try {
                        // An empty body ends the load with a toast and closes the dialog, so the
                        // screen is not left blocked.
                        if(TextUtils.isEmpty(response)){
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            return;
                        }
                        Log.e("url", "" + url);
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDLiveCategory>>() {
                        }.getType();
                        // A lenient JsonReader lets Gson accept loosely formed JSON from the
                        // server instead of throwing.
                        JsonReader reader = new JsonReader(new StringReader(response));
                        reader.setLenient(true);
                        Constant.liveCategoryArrayList = gson.fromJson(reader, type);
                        // Order matters: hidden names are removed before the adapter is built, and
                        // getLive("0") then loads every channel. The loading dialog stays up until
                        // that second request ends.
                        hideCategories();
                        showDataLiveCategory();
                        getLive("0");
                        Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());
                    }
                    catch (Exception ex){
                        Log.d("TAG", "getSeriesCategory: "+ex.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                },
                volleyError -> {
                    Log.e("volleyError", "" + volleyError.getMessage());
                    Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
        );

        // Volley grows the timeout by timeout times multiplier per retry, so the first attempt
        // waits 5000 ms and the single retry 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1));

        requestQueue.add(stringRequest);
    }

    void getLive(String category_id) {
        try {
            // The address joins the stored "url", the streams action, the category parameter and
            // the id; "0" asks for every channel.
            String url = SharedPrefs.getString(context, "url") + Constant.liveStreams + Constant.liveStreamsCategoryId + category_id;
            // Category taps call this without opening the loading dialog, and dismissing a dialog
            // that is not showing does nothing.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url,
                    response -> {
                        try {
                            if(TextUtils.isEmpty(response)){
                                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                return;
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MDLIveTv>>() {
                            }.getType();
                            JsonReader reader = new JsonReader(new StringReader(response));
                            reader.setLenient(true);
                            ArrayList<MDLIveTv> channels = gson.fromJson(reader, type);
                            // Only the "0" answer (every channel) replaces the shared cache that a
                            // later visit shows.
                            if (category_id.equals("0")) {
                                Constant.liveArrayList = channels;
                            }
                            Log.e("liveTV", "" + channels.size());
                            // The list shown is the server answer for this id, even when it was
                            // not cached.
                            showLiveList(channels);
                            dialog.dismiss();
                        }
                        catch (Exception ex){
                            Log.d("TAG", "getLive: "+ex.getMessage());
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    },
                    volleyError -> {
                        Log.e("volleyError", "" + volleyError.getMessage());
                        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
            );

            // Same policy as getLiveCategory: 5000 ms, then one retry at 10000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1));

            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }
    }

    /**
     * Works in place on Constant.liveCategoryArrayList, so it must be non-null when called.
     */
    void hideCategories() {
        // Each hidden name is compared to every category name ignoring case, so
        // "sports" also drops "Sports". After remove(i) the next element moves
        // down into slot i, so i steps back to check it too.
        for (String categories : liveHideList) {
            for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                if (categories.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).category_name)) {
                    Constant.liveCategoryArrayList.remove(i);
                    i--;
                }
            }
        }
    }

    void showDataLiveCategory() {
        // A new adapter is built on the shared category list and the hide list on every call.
        adapterLiveTvCategory = new AdapterLiveTvCategory(context, Constant.liveCategoryArrayList, liveHideList);
        binding.rvLiveCategory.setAdapter(adapterLiveTvCategory);
        binding.rvLiveCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapterLiveTvCategory.setOnClickListener(new AdapterLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory model) {
                if(isGeneralTypeCall){
                    // The position is checked against the group count before the groups are
                    // searched.
                    if(Constant.live_listCatChannel==null || Constant.live_listCatChannel.size()==0 || Constant.live_listCatChannel.size()<=position){
                        Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }else {
                        binding.lyLiveList.setVisibility(View.VISIBLE);
                        isFilterApplied = false;
                        // The list shown leaves hidden categories out, so the tapped category is
                        // looked up rather than indexed.
                        for (CombineModel_Live combineModel : Constant.live_listCatChannel) {
                            if (combineModel.getMdLiveCategory() == model) {
                                showLiveList((ArrayList<MDLIveTv>) combineModel.getMdlIveTv());
                            }
                        }
                    }
                }else {
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    // A category id other than "0" leaves the shared cache as it was.
                    getLive(model.category_id);
                    isFilterApplied = false;
                }

            }
        });
    }
    void getEpg(String stream_id) {
        try {
            // The address joins the stored "url", the short guide action, the stream parameter and
            // the id, and is sent as POST.
            String url = SharedPrefs.getString(context, "url") + Constant.get_short_epg + Constant.stream_id + stream_id;
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url,
                    response -> {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                return;
                            }
                            Gson gson = new Gson();
                            MDEpgArr mdEpgArr = gson.fromJson(response, MDEpgArr.class);
                            // A body that parses to null shows nothing and leaves the dialog as it
                            // is.
                            if (mdEpgArr == null) {
                                return;
                            }
                            for (MDEpg list : mdEpgArr.epg_listings) {
                                // Titles are Base64 and are decoded, then read as UTF-8 below.
                                byte[] data = Base64.decode(list.title, Base64.DEFAULT);
                                try {
                                    // Start and end come as "yyyy-MM-dd HH:mm:ss" and are shown as
                                    // "h:mm", a 12-hour clock with no am or pm, so 14:05:00
                                    // becomes "2:05".
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    Date firstTime = formatter.parse(list.start);
                                    Date secondTime = formatter.parse(list.end);

                                    SimpleDateFormat newFormat = new SimpleDateFormat("h:mm");
                                    String timer_one = newFormat.format(firstTime);
                                    String timer_two = newFormat.format(secondTime);

                                    String title = new String(data, "UTF-8");
                                    // Each listing is appended with a blank line after it; the
                                    // channel tap clears txtEpg before the request.
                                    binding.txtEpg.append(timer_one + " - " + timer_two + " " + title + "\n\n");
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    Log.e("epgError", "" + e);
                                }
                            }
                        } catch (Exception ex) {
                            Log.d("TAG", "getSeriesCategory: " + ex.getMessage());
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    },
                    volleyError -> {
                        Log.e("volleyError", "" + volleyError.getMessage());
                        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
            );

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1));
            // The guide of a channel tapped earlier is cancelled, so only this one is appended.
            stringRequest.setTag("epg");
            requestQueue.cancelAll("epg");
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }
    }

    void showLiveList(ArrayList<MDLIveTv> mdlIveTvArrayList) {
        // app_logo is passed to the adapter as it is at call time.
        adapterLiveTv = new AdapterLiveTv(context, mdlIveTvArrayList, app_logo);
        binding.rvLiveTVList.setAdapter(adapterLiveTv);
        binding.rvLiveTVList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapterLiveTv.setOnClickListener(new AdapterLiveTv.OnClickListener() {
            @Override
            public void onClick(int position, MDLIveTv model) {
                // A non-empty direct_source is played as given; otherwise the address is built
                // from the stored base, user name, password and stream id, so stream 42 gives base
                // + "/live//user/pass/42.ts".
                if (model.direct_source != null && !model.direct_source.equalsIgnoreCase("")) {
                    url = model.direct_source;
                } else {
                    url = SharedPrefs.getString(context, "base") + "/live//" + SharedPrefs.getString(context, "username") + "/" + SharedPrefs.getString(context, "password") + "/" + model.stream_id + ".ts";
                }
                // Playback starts before the info panel is filled, so the stream request goes out
                // first.
                playLive();

                binding.txtChannelName.setText("" + model.name);
                binding.txtChannelNameBasic.setText("" + model.name);
                binding.txtEpgBasic.setText("" + model.epg_channel_id);
                binding.txtStreamType.setText("" + model.stream_type);

                if(model.stream_icon.isEmpty()){
                    binding.imgChannelIcon.setImageResource(R.drawable.loading);
                }else {
                    Glide.with(context).load("" + model.stream_icon)
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.loading)
                            .into(binding.imgChannelIcon);
                }

                // Position and channel are both kept; the favourite button checks the position and
                // stores the channel object.
                selectedPosition = position;
                selectedChannel = model;
                liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                // The button is first reset to the plain state, then marked selected only if this
                // stream_id is among the playlist's stored favourites.
                binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                binding.btnFavourite.setPressed(false);
                binding.btnFavourite.setSelected(false);
                for (MDLIveTv list : liveTvList) {
                    if (model.stream_id == list.stream_id) {
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                        binding.btnFavourite.setPressed(true);
                        binding.btnFavourite.setSelected(true);
                        break;
                    }
                }
                binding.txtEpg.setText("");
                // General playlists have no guide request, so their guide text stays empty after
                // the clear above.
                if(!isGeneralTypeCall) {
                    getEpg("" + model.stream_id);
                }
            }
        });
    }

    private int currentApiVersion;

    private void hideSystemBars() {
        // The API level is kept in a field because onWindowFocusChanged reads it, and it stays 0
        // until this method has run once.
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode hides the status and navigation bars; a swipe shows them for a
            // moment and they hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // The listener sets the flags again whenever the fullscreen bit drops out,
                    // that is, when the system bars came back.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        final View decorView = getWindow().getDecorView();
                        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again when the window regains focus, such as after a dialog or another
        // app covered it.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void showLoadingDialog() {
        // The layout is set again on each call on the one shared Dialog, and Glide plays the
        // animated loading image into it.
        dialog.setContentView(R.layout.dialog_loading);
        final ImageView imgLoading = dialog.findViewById(R.id.imgLoading);
        Glide.with(this).load(R.drawable.loading_dialog).into(imgLoading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the code paths that call dismiss close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    void showSearchDialog() {
        // The search dialog is 60% of the screen width and 50% of its height, so a 1920x1080
        // display gives 1152x540.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.60);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
        // A local Dialog, separate from the loading dialog field, so a search cannot close a
        // pending load indicator.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_search);
        final MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
        final MaterialButton btnSearch = dialog.findViewById(R.id.btnSearch);
        final EditText edtSearch = dialog.findViewById(R.id.edtSearch);
        final ImageView imgBg = dialog.findViewById(R.id.imgBg);
        Glide.with(this)
                .load(app_bg)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The second test is always true, since equalsIgnoreCase(null) returns false. An
                // empty query therefore still runs the filter, which normally restores the full
                // list.
                // No channel list is shown yet while the first one loads.
                if (adapterLiveTv != null && (!edtSearch.getText().toString().equalsIgnoreCase("") || !edtSearch.getText().toString().equalsIgnoreCase(null))) {
                    // The filter runs on the adapter currently shown, so a search covers only the
                    // channels of the list on screen.
                    adapterLiveTv.getFilter().filter(edtSearch.getText().toString());
                    isFilterApplied = true;
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Size and background are set on the window after the content, just before show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }

    void playLive() {
        // The user name and password of an Xtream URL are masked in the log.
        Log.d("TAG", "playLive: " + url.replaceAll("/live//[^/]*/[^/]*/", "/live//***/***/"));
        // The old stream is stopped before the new item is set so two sources never buffer
        // together.
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.stop();
        binding.exoplayerView.hideController();
        simpleExoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Play-when-ready is set before prepare, so playback starts as soon as the new stream has
        // buffered.
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();
        // The view is bound again on each call, and the controller stays hidden so the preview
        // shows no playback controls.
        binding.exoplayerView.setPlayer(simpleExoPlayer);
        binding.exoplayerView.hideController();
    }

    @Override
    public void onBackPressed() {
        // Matches the back button: the player stops before the screen finishes.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.stop();
            binding.exoplayerView.hideController();
        }
        finish();
        super.onBackPressed();
    }
}
