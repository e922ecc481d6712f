/*
 * Gives empty bodies for the AdListener callbacks it overrides, so a subclass needs to override
 * only the events it cares about. Because the class is abstract, any other AdListener methods are
 * left to subclasses.
 */
package pro.elrevio.fumiad;

import app.ads.AdListener;

public abstract class FumiRewardVideoSimpleListener implements AdListener {

    @Override
    public void onInitResult(boolean rewarded) {

    }

    @Override
    public void onAdReady(FuMiAd.RewardVideoHolder holder) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onAdFailed(FuMiAd.RewardVideoHolder holder) {

    }

}
