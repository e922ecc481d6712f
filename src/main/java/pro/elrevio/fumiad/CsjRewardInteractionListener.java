/*
 * Relays playback events of one loaded CSJ reward video to both the caller's AdListener and the
 * RewardVideoHolder, both taken from the CsjRewardVideoListener that built it. A one-element flag
 * shared with that load records whether a verified reward arrived, so that closing the ad can
 * report it. A playback error switches to a GDT reward video when fallback is allowed and an
 * activity is present; otherwise the error is reported.
 */
package pro.elrevio.fumiad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final CsjRewardVideoListener videoListener;
    /**
     * One-element array so the flag stays mutable and is shared with the load that created it;
     * onRewardVerify sets it and onAdClose reads it.
     */
    public final boolean[] rewarded;

    public CsjRewardInteractionListener(CsjRewardVideoListener videoListener, boolean[] rewarded) {
        this.videoListener = videoListener;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdShow() {
        this.videoListener.listener.onAdShow();
        this.videoListener.holder.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        this.videoListener.listener.onAdClick();
        this.videoListener.holder.onAdClick();
    }

    @Override
    public void onAdClose() {
        // A video closed before any verified reward reports false, and so does a skipped video,
        // since onSkippedVideo does nothing.
        this.videoListener.listener.onInitResult(rewarded[0]);
        this.videoListener.holder.onInitResult(rewarded[0]);
    }

    @Override
    public void onVideoComplete() {
        this.videoListener.listener.onVideoComplete();
        this.videoListener.holder.onVideoComplete();

    }

    @Override
    public void onVideoError() {
        Activity activity = this.videoListener.activity;
        if (this.videoListener.fallbackEnabled) {
            if (activity != null) {
                // The GDT load is started with fallback off, so a second failure is reported
                // instead of bouncing back to CSJ. In this branch the holder is not told of the
                // CSJ error; the new load reports only through the listener.
                FuMiAd.loadGdtReward(this.videoListener.context, activity, false, this.videoListener.listener);
                return;
            }
        }
        this.videoListener.listener.onError("csjRewardVideoOnVideoError");
        this.videoListener.holder.onError("csjRewardVideoOnVideoError");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // A reward that the network did not verify is not granted.
        if (!rewardVerify) return;
        rewarded[0] = true;
        this.videoListener.listener.onReward();
        this.videoListener.holder.onReward();

    }

    @Override
    public void onSkippedVideo() {
    }
}
