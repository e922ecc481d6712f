package pro.elrevio.fumiad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final CsjRewardVideoListener outer;
    public final boolean[] rewarded;

    public CsjRewardInteractionListener(CsjRewardVideoListener outer, boolean[] rewarded) {
        this.outer = outer;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdShow() {
        this.outer.listener.onAdShow();
        this.outer.holder.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        this.outer.listener.onAdClick();
        this.outer.holder.onAdClick();
    }

    @Override
    public void onAdClose() {
        this.outer.listener.onInitResult(rewarded[0]);
        this.outer.holder.onInitResult(rewarded[0]);
    }

    @Override
    public void onVideoComplete() {
        this.outer.listener.onVideoComplete();
        this.outer.holder.onVideoComplete();

    }

    @Override
    public void onVideoError() {
        Activity activity = this.outer.activity;
        if (this.outer.fallbackEnabled) {
            if (activity != null) {
                FuMiAd.loadGdtReward(this.outer.context, activity, false, this.outer.listener);
                return;
            }
        }
        this.outer.listener.onError("csjRewardVideoOnVideoError");
        this.outer.holder.onError("csjRewardVideoOnVideoError");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // A reward that the network did not verify is not granted.
        if (!rewardVerify) return;
        rewarded[0] = true;
        this.outer.listener.onReward();
        this.outer.holder.onReward();

    }

    @Override
    public void onSkippedVideo() {
    }
}
