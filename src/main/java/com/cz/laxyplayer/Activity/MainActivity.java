/*
 * Home menu that keeps the chosen playlist's data loaded and warns when either the panel account
 * or the playlist account has expired. Loading is keyed on storedPlaylist(), the playlist id and
 * url held in SharedPrefs. onResume compares that key with shownPlaylist and reloads when they
 * differ. For M3U ("general") playlists the file is downloaded, saved, parsed and grouped by
 * groupPlaylist into the static Constant lists that the Live TV, Films and Series screens read.
 * For Xtream playlists getPlaylistInfo fetches the account's status instead. Both expiry checks go
 * through showExpiryDialog, which uses the Constant.isDateShowing flag to show a single dialog.
 */
package com.cz.laxyplayer.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Model.M3U.CombineModel_Live;
import com.cz.laxyplayer.Model.M3U.CombineModel_Movies;
import com.cz.laxyplayer.Model.M3U.CombineModel_Series;
import com.cz.laxyplayer.Model.M3U.M3UItem;
import com.cz.laxyplayer.Model.M3U.M3UParser;
import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.MDPlaylistInfo;
import com.cz.laxyplayer.Model.MDSeries;
import com.cz.laxyplayer.Model.response.CustomBaseUrlResponse;
import com.cz.laxyplayer.Model.response.HomepageIcon;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.LocaleHelper;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.Utils;
import com.cz.laxyplayer.databinding.ActivityMainBinding;
import com.cz.laxyplayer.databinding.DialogAccountExpiryBinding;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The home menu. Loads what the chosen playlist needs (the M3U file, grouped into the three
 * Constant.*_listCatChannel lists, or the Xtream account info) and runs the expiry check.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    Dialog expiryDialog;
    /** The stored playlist (its id and url) that this menu shows, and the one the M3U lists were built from. */
    String shownPlaylist;
    /**
     * Static, so it outlives this activity. A new MainActivity, for example after the splash
     * restarts the app flow, can see that the Constant lists already belong to the stored playlist
     * and skip the download.
     */
    static String m3uPlaylist;

    /** RESULT_OK from the playlists screen: another playlist was chosen. */
    ActivityResultLauncher<Intent> launchPlaylists = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Results are delivered before onResume. Loading here sets shownPlaylist, so
                // onResume then finds the key unchanged and does not load twice.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadPlaylist();
                }
            });

    /** RESULT_OK from Settings: the user logged out on the account screen. */
    ActivityResultLauncher<Intent> launchSettings = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The menu finishes after starting the splash, so pressing back after logging out
                // does not return to it.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    startActivity(new Intent(MainActivity.this, SplashActivity.class));
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gson gives null when no answer is stored. setupUI and checkAccountExpiry both handle a
        // null answer.
        CustomBaseUrlResponse responseData = new Gson().fromJson(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE), CustomBaseUrlResponse.class);
        setupUI(responseData);

        binding.btnLiveTv.setOnClickListener(v -> startActivity(new Intent(this, LiveTvListActivity.class)));
        binding.btnFilms.setOnClickListener(v -> startActivity(new Intent(this, FilmsActivity.class)));
        binding.btnSeries.setOnClickListener(v -> startActivity(new Intent(this, SeriesActivity.class)));
        binding.btnPlaylist.setOnClickListener(v -> launchPlaylists.launch(new Intent(this, ChangeServerActivity.class)));
        binding.btnSettings.setOnClickListener(v -> launchSettings.launch(new Intent(this, SettingsActivity.class)));
        checkAccountExpiry(responseData);
    }

    /** Another playlist may have been stored while the menu was not in front (splash, account screen). */
    @Override
    protected void onResume() {
        super.onResume();
        // shownPlaylist is null on the first resume, so the playlist always loads once after
        // onCreate.
        if (!storedPlaylist().equals(shownPlaylist)) {
            loadPlaylist();
        }
    }

    String storedPlaylist() {
        // The id and url are joined by a space. For example, id 3 and url "list.m3u" give "3
        // list.m3u", and a change in either one counts as another playlist. The id defaults to 0.
        return SharedPrefs.getInt(this, "playListId", 0) + " " + SharedPrefs.getString(this, "url");
    }

    private void setupUI(CustomBaseUrlResponse responseData) {
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null
                && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            String base = responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/";
            Glide.with(this).load(base + homepageIcon.getBgImg()).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
            Glide.with(this).load(base + homepageIcon.getLogo()).placeholder(R.drawable.laxy_main).error(R.drawable.laxy_main).into(binding.imgLogo);
        }
    }

    void loadPlaylist() {
        // The key is recorded before any request starts, so resuming while a download is running
        // does not start it again.
        shownPlaylist = storedPlaylist();
        if (SharedPrefs.getString(this, "playerListType", "xc").equals("general")) {
            // A blank MDPlaylistInfo replaces any Xtream account info left from an earlier
            // playlist, and the expiry text is cleared.
            Constant.mdPlaylistInfo = new MDPlaylistInfo();
            binding.txtPlaylistExpiry.setText("");
            // The download is skipped when the static lists already hold this exact playlist.
            // After a failed parse m3uPlaylist keeps its old value, so the next loadPlaylist call
            // downloads again.
            if (Constant.live_listCatChannel == null || !shownPlaylist.equals(m3uPlaylist)) {
                getM3UPlaylist();
            }
        } else {
            getPlaylistInfo();
        }
    }

    /** The panel account has expired when the expiry date of the stored panel answer is past. */
    void checkAccountExpiry(CustomBaseUrlResponse responseData) {
        if (responseData != null && responseData.getData() != null) {
            // With no stored answer or data, the flag keeps its previous value. A date that parses
            // to null sets it to false.
            Date expiry = Utils.parseDate(responseData.getData().getExpiryDate());
            Constant.isAccountExpired = expiry != null && expiry.before(new Date());
        }
        // This is called even when nothing was checked, so a playlist-expired flag that is already
        // set still brings up the dialog.
        showExpiryDialog();
    }

    /** player_api.php without an action answers the playlist account's status and expiry date. */
    void getPlaylistInfo() {
        String url = SharedPrefs.getString(this, "url");
        // Without a stored url nothing is requested, and the expiry flags stay as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // An answer without user_info makes userInfo null. The next line then throws, and
                // the catch turns that into the toast.
                Constant.mdPlaylistInfo = new Gson().fromJson(response, MDPlaylistInfo.class);
                MDPlaylistInfo.UserInfo userInfo = Constant.mdPlaylistInfo.user_info;
                // exp_date is in Unix seconds and is scaled to milliseconds, so "1700000000"
                // becomes 1700000000000. An empty value means no expiry date, and a non-numeric
                // one throws into the catch.
                Date expiry = TextUtils.isEmpty(userInfo.exp_date) ? null : new Date(Long.parseLong(userInfo.exp_date) * 1000);
                if (expiry != null) {
                    binding.txtPlaylistExpiry.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(expiry));
                }
                // The account counts as expired when its status is anything but "Active" (case
                // ignored) or its date has passed. A status of "Banned" with a future date still
                // counts.
                Constant.isExpired = !"Active".equalsIgnoreCase(userInfo.status) || (expiry != null && expiry.before(new Date()));
                showExpiryDialog();
            } catch (Exception e) {
                Log.e("playlistInfo", "" + e);
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        });
        // Each try waits 5 s, with one retry. A new Volley queue is created for every call.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        Volley.newRequestQueue(this).add(request);
    }

    void showExpiryDialog() {
        // Nothing is shown unless one of the flags is set. isDateShowing, which this class only
        // ever sets, keeps a second dialog from opening.
        if ((!Constant.isExpired && !Constant.isAccountExpired) || Constant.isDateShowing) {
            return;
        }
        Constant.isDateShowing = true;
        expiryDialog = new Dialog(this);
        DialogAccountExpiryBinding dialogBinding = DialogAccountExpiryBinding.inflate(getLayoutInflater());
        expiryDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.txtEnglish.setOnClickListener(v -> expiryDialog.dismiss());
        expiryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        expiryDialog.show();
    }

    /** Downloads the M3U file into a file named by playerListTypeName, then parses and groups it. */
    void getM3UPlaylist() {
        String url = SharedPrefs.getString(this, "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The key is captured now. If the user switches playlist before the answer arrives,
        // m3uPlaylist still names the playlist this file came from.
        String playlist = shownPlaylist;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // The file is named by playerListTypeName, defaulting to "playlist". Two playlists
            // with the same name share one file, and the later download overwrites it.
            File file = new File(getFilesDir(), SharedPrefs.getString(this, "playerListTypeName", "playlist"));
            // A failed write is only logged. The read below then fails, or picks up an older file
            // saved under that name.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(response.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.e("m3u", "" + e);
            }
            try (InputStream in = new FileInputStream(file)) {
                groupPlaylist(new M3UParser().parseFile(in).getPlaylistItems());
                // This is set only after grouping succeeds, so a failed parse leaves the old key
                // in place and the lists are rebuilt on a later load.
                m3uPlaylist = playlist;
            } catch (Exception e) {
                Log.e("m3u", "" + e);
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Splits the parsed items by stream type and category. Each item gets its own id (its place
     * in the file), which favourites are matched on.
     */
    static void groupPlaylist(Iterable<M3UItem> items) {
        // LinkedHashMap keeps categories in the order they first appear in the file.
        Map<String, CombineModel_Live> live = new LinkedHashMap<>();
        Map<String, CombineModel_Movies> movies = new LinkedHashMap<>();
        Map<String, CombineModel_Series> series = new LinkedHashMap<>();
        // Ids count every item in file order from 1, across all three kinds. A channel, a film and
        // another channel get 1, 2 and 3, so the ids within one kind can have gaps.
        int id = 0;
        for (M3UItem item : items) {
            id++;
            String category = item.getCategory();
            // Any stream type other than "movie" or "series", null included, is grouped as live
            // TV.
            if ("movie".equals(item.getStreamType())) {
                CombineModel_Movies group = movies.get(category);
                if (group == null) {
                    MDFilmCategory filmCategory = new MDFilmCategory(category);
                    // Each kind numbers its own categories from 1 in order of first appearance,
                    // because size() is read before the put.
                    filmCategory.category_id = String.valueOf(movies.size() + 1);
                    movies.put(category, group = new CombineModel_Movies(filmCategory));
                }
                MDMovies movie = new MDMovies();
                movie.name = item.getItemName();
                movie.stream_icon = item.getItemIcon();
                movie.direct_source = item.getItemUrl();
                movie.stream_id = id;
                movie.category_id = group.getMdFilmCategory().category_id;
                group.getMoviesList().add(movie);
            } else if ("series".equals(item.getStreamType())) {
                CombineModel_Series group = series.get(category);
                if (group == null) {
                    MDFilmCategory seriesCategory = new MDFilmCategory(category);
                    seriesCategory.category_id = String.valueOf(series.size() + 1);
                    series.put(category, group = new CombineModel_Series(seriesCategory));
                }
                MDSeries show = new MDSeries();
                show.name = item.getItemName();
                show.cover = item.getItemIcon();
                show.direct_source = item.getItemUrl();
                show.series_id = id;
                show.category_id = group.getMdFilmCategory().category_id;
                show.setSeriesName(item.getSeriesName());
                show.setSeriesEpisodeCount(item.getSeriesEpisodeCount());
                show.setSeriesEpisodesList(item.getSeriesEpisodesList());
                group.getSeriesList().add(show);
            } else {
                CombineModel_Live group = live.get(category);
                if (group == null) {
                    MDLiveCategory liveCategory = new MDLiveCategory(category);
                    liveCategory.category_id = String.valueOf(live.size() + 1);
                    live.put(category, group = new CombineModel_Live(liveCategory));
                }
                MDLIveTv channel = new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), id);
                channel.category_id = group.getMdLiveCategory().category_id;
                // Channels built from the M3U file get an empty epg_channel_id.
                channel.epg_channel_id = "";
                group.getMdlIveTv().add(channel);
            }
        }
        // The three static lists are replaced together, only once every item is grouped. A parse
        // failure before this point leaves the old lists untouched.
        Constant.live_listCatChannel = new ArrayList<>(live.values());
        Constant.movies_listCatChannel = new ArrayList<>(movies.values());
        Constant.series_listCatChannel = new ArrayList<>(series.values());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources come from the context that LocaleHelper returns for "en".
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }
}
