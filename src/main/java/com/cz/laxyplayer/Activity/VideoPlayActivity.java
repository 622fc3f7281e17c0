/*
 * Builds an ExoPlayer for a single URL taken from the launching intent, starts it at once and
 * releases it when the screen goes away. A buffering listener toggles the progress bar. Back
 * presses and onDestroy both route through releasePlayer, which nulls the field so a second
 * release is skipped.
 */
package com.cz.laxyplayer.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cz.laxyplayer.databinding.ActivityVideoPlayBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Plays one film or episode full screen: the Xtream stream address ("movie_data_url") or the
 * playlist's own URL ("direct_source").
 */
public class VideoPlayActivity extends AppCompatActivity {

    ActivityVideoPlayBinding binding;
    /**
     * Null after releasePlayer. Every later use checks for null first.
     */
    SimpleExoPlayer simpleExoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // movie_data_url takes precedence, and direct_source is read only when it is null or
        // empty.
        String url = getIntent().getStringExtra("movie_data_url");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("direct_source");
        }
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The spinner is shown only in STATE_BUFFERING. It is hidden for idle, ready and
                // ended.
                binding.progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        binding.exoplayerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Setting play-when-ready before prepare means playback starts as soon as enough media has
        // buffered, without a separate play call.
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();

        binding.imgBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onPause() {
        // Pausing keeps the player and its position. Only back and destroy release it.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Releasing here means the later onDestroy finds a null player and skips a second release.
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            // The view is detached before release so it never holds a released player.
            binding.exoplayerView.setPlayer(null);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }
}
