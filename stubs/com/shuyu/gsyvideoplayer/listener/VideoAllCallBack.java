// Stand-in for the GSYVideoPlayer library (not served): a small working replacement with the
// members that the movie screen calls, playing through Android's own MediaPlayer.
package com.shuyu.gsyvideoplayer.listener;

/** What the player reports to its screen. */
public interface VideoAllCallBack {
    void onPlayError(String url, Object... objects);
}
