package com.cz.laxyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cz.laxyplayer.Activity.VideoPlayActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheGivenAddressAndBackReleasesThePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("movie_data_url", "http://127.0.0.1:9/movie/u/p/1.mp4");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        PlayerView view = player.findViewById(R.id.exoplayerView);
        assertEquals("http://127.0.0.1:9/movie/u/p/1.mp4", view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(view.getPlayer().getPlayWhenReady());

        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertNull(view.getPlayer());
    }
}
