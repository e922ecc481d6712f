/*
 * Callbacks for a reward video's life from load through show, click and completion; only the ready
 * and failed events carry the holder, so a caller keeps it from those two.
 */
package app.ads;

import pro.elrevio.fumiad.FuMiAd;

/**
 * Reward video callbacks. onAdReady hands over the holder of a loaded and cached video, onAdFailed
 * the holder of a failed one; onInitResult reports on close whether the reward was earned.
 */
public interface AdListener {

    void onInitResult(boolean rewarded);

    void onAdReady(FuMiAd.RewardVideoHolder holder);

    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onError(String msg);

    void onAdFailed(FuMiAd.RewardVideoHolder holder);

    void onReward();
}
