package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AndExoPlayer library's player view (published on JitPack only, which this build
 * cannot reach). It holds just what ActivityLiveTvBinding needs: a view type that layouts can
 * inflate. Playback in the app goes through ExoPlayer's PlayerView.
 */
public class AndExoPlayerView extends FrameLayout {

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
