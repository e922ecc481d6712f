/*
 * Full-screen video callbacks; only onVideoLoaded and onVideoCached receive a
 * FuMiAd.FumiFullScreenVideoHolder, and onError receives a message.
 */
package app.ads.loader;

import pro.elrevio.fumiad.FuMiAd;

public interface FullScreenVideoListener {

    void onVideoLoaded(FuMiAd.FumiFullScreenVideoHolder holder);

    void onVideoCached(FuMiAd.FumiFullScreenVideoHolder holder);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onError(String msg);
}
