// Stand-in for the GSYVideoPlayer library (not served): a small working replacement with the
// members that the movie screen calls, playing through Android's own MediaPlayer.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/** The options of a player; build() hands the address, headers and title to it. */
public class GSYVideoOptionBuilder {
    private String url;
    private String title = "";
    private boolean cacheWithPlay;
    private Map<String, String> headers = new HashMap<>();

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    /**
     * This and every setter below it down to setSeekRatio drop their argument, unlike
     * GSYVideoPlayer's builder, which keeps each option and sets it on the player in build().
     */
    public GSYVideoOptionBuilder setThumbImageView(View thumb) {
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotate) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean lock) {
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float ratio) {
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.mapHeadData = headers;
        player.setUp(url, cacheWithPlay, title);
    }
}
