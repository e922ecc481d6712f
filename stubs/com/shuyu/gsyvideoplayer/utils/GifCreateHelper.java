// Stand-in for the GSYVideoPlayer library (not served): a small working replacement with the
// members that the movie screen calls, playing through Android's own MediaPlayer.
package com.shuyu.gsyvideoplayer.utils;

/** Makes GIFs of a playing video in the library; the screen only holds a reference to one. */
public class GifCreateHelper {
}
