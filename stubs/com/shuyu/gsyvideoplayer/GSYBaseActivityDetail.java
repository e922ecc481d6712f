// Stand-in for the GSYVideoPlayer library (not served): a small working replacement with the
// members that the movie screen calls, playing through Android's own MediaPlayer.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** A screen with a player in its layout: the subclass gives the player and its options. */
public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity implements VideoAllCallBack {
    protected OrientationUtils orientationUtils = new OrientationUtils();

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    /** Hands the options to the player and makes this screen its listener. */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
        getGSYVideoPlayer().setVideoAllCallBack(this);
    }

    /**
     * Does nothing here, unlike GSYVideoPlayer, where leaving full screen also turns the screen
     * back through orientationUtils.
     */
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getGSYVideoPlayer().release();
    }
}
