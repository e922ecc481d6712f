package app.ads;

import pro.elrevio.fumiad.FuMiAd;

/**
 * Reward video callbacks. onAdFailed hands over the holder of a loaded video, onAdReady the holder
 * of a cached one; onInitResult reports on close whether the reward was earned.
 */
public interface AdListener {

    void onInitResult(boolean success);

    void onAdReady(FuMiAd.RewardVideoHolder holder);

    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onError(String msg);

    void onAdFailed(FuMiAd.RewardVideoHolder holder);

    void onReward();
}
