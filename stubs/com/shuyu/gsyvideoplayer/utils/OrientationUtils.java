// Stand-in for the GSYVideoPlayer library (not served): a small working replacement with the
// members that the movie screen calls, playing through Android's own MediaPlayer.
package com.shuyu.gsyvideoplayer.utils;

/** Turns the screen with the device when enabled; this replacement keeps the screen as it is. */
public class OrientationUtils {
    public boolean enable = true;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
