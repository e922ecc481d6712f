/*
 * Holds the settings for the ad loaders: sixteen strings (csjAppName plus slot ids with csj and
 * gdt prefixes), six double chance values for gdt formats, two boolean switches and eleven int
 * sizes for splash and dialog controls. Each of the 35 fields is public and also has a plain
 * getter and setter, so any value can be changed at any time and nothing checks it. The loaders
 * shown read ids from FuMiAd.config each time they run. If FuMiAd.config points to this object, a
 * change made through a setter reaches the next request.
 */
package app.ads.loader;

public class AdConfig {
    /**
     * The eleven int sizes are stored exactly as passed. Nothing here converts their units or
     * rejects zero or negative values, so callers receive them raw.
     */
    public int splashSkipSize;
    public int dialogShadowSize;
    public int dialogCloseAreaWidth;
    public int dialogCloseAreaHeight;
    public int dialogXSize;
    public int dialogSkipSize;
    public int splashShadowSize;
    /**
     * The six gdt chance values are plain doubles with no range check in the constructor or
     * setters, so a value outside 0 to 1 is kept as given.
     */
    public double gdtInterstitialChance;
    public double gdtBannerChance;
    public double gdtSplashChance;
    public double gdtNativeVerticalChance;
    public double gdtNativeHorizontalChance;
    public double gdtRewardChance;
    public int splashSkipAreaHeight;
    public int dialogCloseShadowSize;
    public int dialogCloseSize;
    public int splashSkipAreaWidth;
    /**
     * These flags are read through hasVideo() and hasVoice() rather than get-prefixed methods, and
     * written through setHasVideo and setHasVoice.
     */
    public boolean hasVideo;
    public boolean hasVoice;
    /**
     * String fields accept null or empty values. The native loaders pass them straight to the ad
     * libraries as code or position ids, choosing the horizontal or vertical one by their own
     * flag.
     */
    public String csjAppId;
    public String csjBannerId;
    public String csjNativeVerticalId;
    public String csjNativeHorizontalId;
    public String csjAppName;
    public String gdtNativeHorizontalId;
    public String gdtNativeVerticalId;
    public String csjRewardId;
    public String csjFullScreenVideoId;
    public String csjSplashId;
    public String csjInterstitialId;
    public String gdtBannerId;
    public String gdtAppId;
    public String gdtInterstitialId;
    public String gdtSplashId;
    public String gdtRewardId;

    /**
     * Parameter order differs from field order and is easy to misalign. It runs: the two flags,
     * the csj app id and name, seven csj slot ids, the gdt app id, six gdt slot ids with native
     * vertical before horizontal, six chances with native horizontal before vertical, then eleven
     * sizes. Many neighbouring parameters share a type, so swapping two still compiles; for
     * example gdtNativeHorizontalChance and gdtNativeVerticalChance can trade places unnoticed.
     */
    public AdConfig(boolean hasVideo, boolean hasVoice, String csjAppId, String csjAppName, String csjFullScreenVideoId, String csjSplashId, String csjBannerId, String csjNativeVerticalId, String csjNativeHorizontalId, String csjInterstitialId, String csjRewardId, String gdtAppId, String gdtSplashId, String gdtBannerId, String gdtNativeVerticalId, String gdtNativeHorizontalId, String gdtInterstitialId, String gdtRewardId, double gdtSplashChance, double gdtBannerChance, double gdtNativeHorizontalChance, double gdtNativeVerticalChance, double gdtInterstitialChance, double gdtRewardChance, int splashSkipSize, int splashShadowSize, int dialogSkipSize, int dialogShadowSize, int dialogCloseSize, int dialogCloseShadowSize, int splashSkipAreaWidth, int splashSkipAreaHeight, int dialogCloseAreaWidth, int dialogCloseAreaHeight, int dialogXSize) {
        this.hasVideo = hasVideo;
        this.hasVoice = hasVoice;
        this.csjAppId = csjAppId;
        this.csjAppName = csjAppName;
        this.csjFullScreenVideoId = csjFullScreenVideoId;
        this.csjSplashId = csjSplashId;
        this.csjBannerId = csjBannerId;
        this.csjNativeVerticalId = csjNativeVerticalId;
        this.csjNativeHorizontalId = csjNativeHorizontalId;
        this.csjInterstitialId = csjInterstitialId;
        this.csjRewardId = csjRewardId;
        this.gdtAppId = gdtAppId;
        this.gdtSplashId = gdtSplashId;
        this.gdtBannerId = gdtBannerId;
        this.gdtNativeVerticalId = gdtNativeVerticalId;
        this.gdtNativeHorizontalId = gdtNativeHorizontalId;
        this.gdtInterstitialId = gdtInterstitialId;
        this.gdtRewardId = gdtRewardId;
        this.gdtSplashChance = gdtSplashChance;
        this.gdtBannerChance = gdtBannerChance;
        this.gdtNativeHorizontalChance = gdtNativeHorizontalChance;
        this.gdtNativeVerticalChance = gdtNativeVerticalChance;
        this.gdtInterstitialChance = gdtInterstitialChance;
        this.gdtRewardChance = gdtRewardChance;
        this.splashSkipSize = splashSkipSize;
        this.splashShadowSize = splashShadowSize;
        this.dialogSkipSize = dialogSkipSize;
        this.dialogShadowSize = dialogShadowSize;
        this.dialogCloseSize = dialogCloseSize;
        this.dialogCloseShadowSize = dialogCloseShadowSize;
        this.splashSkipAreaWidth = splashSkipAreaWidth;
        this.splashSkipAreaHeight = splashSkipAreaHeight;
        this.dialogCloseAreaWidth = dialogCloseAreaWidth;
        this.dialogCloseAreaHeight = dialogCloseAreaHeight;
        this.dialogXSize = dialogXSize;
    }

    /**
     * GdtNativeAdLoader calls this getter or getGdtNativeVerticalId, depending on its horizontal
     * flag at the moment run() executes.
     */
    public String getGdtNativeHorizontalId() {
        return gdtNativeHorizontalId;
    }

    public String getGdtNativeVerticalId() {
        return gdtNativeVerticalId;
    }

    /**
     * Getters return the field directly, so a value changed through a setter or the public field
     * shows up on the next call.
     */
    public int getSplashSkipAreaHeight() {
        return splashSkipAreaHeight;
    }

    public int getSplashSkipAreaWidth() {
        return splashSkipAreaWidth;
    }

    public int getDialogXSize() {
        return dialogXSize;
    }

    public int getDialogCloseAreaHeight() {
        return dialogCloseAreaHeight;
    }

    public int getDialogCloseAreaWidth() {
        return dialogCloseAreaWidth;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean hasVoice() {
        return hasVoice;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    /**
     * Setters overwrite one field with no check. Loaders read ids from FuMiAd.config inside run(),
     * so a change applies to requests started afterwards and leaves requests already started
     * alone.
     */
    public void setGdtBannerChance(double gdtBannerChance) {
        this.gdtBannerChance = gdtBannerChance;
    }

    public void setSplashSkipSize(int splashSkipSize) {
        this.splashSkipSize = splashSkipSize;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getCsjAppName() {
        return csjAppName;
    }

    public void setGdtInterstitialChance(double gdtInterstitialChance) {
        this.gdtInterstitialChance = gdtInterstitialChance;
    }

    public void setSplashShadowSize(int splashShadowSize) {
        this.splashShadowSize = splashShadowSize;
    }

    public void setCsjAppName(String csjAppName) {
        this.csjAppName = csjAppName;
    }

    public void setHasVoice(boolean hasVoice) {
        this.hasVoice = hasVoice;
    }

    /**
     * BannerAdLoader reads this id each time it runs, for its single banner request.
     */
    public String getCsjBannerId() {
        return csjBannerId;
    }

    public void setGdtRewardChance(double gdtRewardChance) {
        this.gdtRewardChance = gdtRewardChance;
    }

    public void setDialogCloseSize(int dialogCloseSize) {
        this.dialogCloseSize = dialogCloseSize;
    }

    public void setCsjBannerId(String csjBannerId) {
        this.csjBannerId = csjBannerId;
    }

    public String getCsjInterstitialId() {
        return csjInterstitialId;
    }

    public void setGdtSplashChance(double gdtSplashChance) {
        this.gdtSplashChance = gdtSplashChance;
    }

    public void setDialogCloseShadowSize(int dialogCloseShadowSize) {
        this.dialogCloseShadowSize = dialogCloseShadowSize;
    }

    public void setCsjInterstitialId(String csjInterstitialId) {
        this.csjInterstitialId = csjInterstitialId;
    }

    public String getCsjRewardId() {
        return csjRewardId;
    }

    public void setGdtNativeVerticalChance(double gdtNativeVerticalChance) {
        this.gdtNativeVerticalChance = gdtNativeVerticalChance;
    }

    public void setDialogSkipSize(int dialogSkipSize) {
        this.dialogSkipSize = dialogSkipSize;
    }

    public void setCsjRewardId(String csjRewardId) {
        this.csjRewardId = csjRewardId;
    }

    public String getCsjSplashId() {
        return csjSplashId;
    }

    public void setGdtNativeHorizontalChance(double gdtNativeHorizontalChance) {
        this.gdtNativeHorizontalChance = gdtNativeHorizontalChance;
    }

    public void setDialogShadowSize(int dialogShadowSize) {
        this.dialogShadowSize = dialogShadowSize;
    }

    public void setCsjSplashId(String csjSplashId) {
        this.csjSplashId = csjSplashId;
    }

    public String getCsjFullScreenVideoId() {
        return csjFullScreenVideoId;
    }

    public void setSplashSkipAreaHeight(int splashSkipAreaHeight) {
        this.splashSkipAreaHeight = splashSkipAreaHeight;
    }

    public void setCsjFullScreenVideoId(String csjFullScreenVideoId) {
        this.csjFullScreenVideoId = csjFullScreenVideoId;
    }

    /**
     * CsjNativeAdLoader picks this id when its horizontal flag is true and getCsjNativeVerticalId
     * otherwise.
     */
    public String getCsjNativeHorizontalId() {
        return csjNativeHorizontalId;
    }

    public void setSplashSkipAreaWidth(int splashSkipAreaWidth) {
        this.splashSkipAreaWidth = splashSkipAreaWidth;
    }

    public void setCsjNativeHorizontalId(String csjNativeHorizontalId) {
        this.csjNativeHorizontalId = csjNativeHorizontalId;
    }

    public String getCsjNativeVerticalId() {
        return csjNativeVerticalId;
    }

    public void setDialogXSize(int dialogXSize) {
        this.dialogXSize = dialogXSize;
    }

    public void setCsjNativeVerticalId(String csjNativeVerticalId) {
        this.csjNativeVerticalId = csjNativeVerticalId;
    }

    public int getSplashSkipSize() {
        return splashSkipSize;
    }

    public void setDialogCloseAreaHeight(int dialogCloseAreaHeight) {
        this.dialogCloseAreaHeight = dialogCloseAreaHeight;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public int getSplashShadowSize() {
        return splashShadowSize;
    }

    public void setDialogCloseAreaWidth(int dialogCloseAreaWidth) {
        this.dialogCloseAreaWidth = dialogCloseAreaWidth;
    }

    public void setGdtBannerId(String gdtBannerId) {
        this.gdtBannerId = gdtBannerId;
    }

    public int getDialogCloseSize() {
        return dialogCloseSize;
    }

    public void setGdtInterstitialId(String gdtInterstitialId) {
        this.gdtInterstitialId = gdtInterstitialId;
    }

    public int getDialogCloseShadowSize() {
        return dialogCloseShadowSize;
    }

    public void setGdtRewardId(String gdtRewardId) {
        this.gdtRewardId = gdtRewardId;
    }

    public int getDialogSkipSize() {
        return dialogSkipSize;
    }

    public void setGdtSplashId(String gdtSplashId) {
        this.gdtSplashId = gdtSplashId;
    }

    public int getDialogShadowSize() {
        return dialogShadowSize;
    }

    public void setGdtNativeHorizontalId(String gdtNativeHorizontalId) {
        this.gdtNativeHorizontalId = gdtNativeHorizontalId;
    }

    /**
     * Chance getters return the stored double unchanged; no normalization happens here.
     */
    public double getGdtBannerChance() {
        return gdtBannerChance;
    }

    public void setGdtNativeVerticalId(String gdtNativeVerticalId) {
        this.gdtNativeVerticalId = gdtNativeVerticalId;
    }

    public double getGdtInterstitialChance() {
        return gdtInterstitialChance;
    }

    public double getGdtRewardChance() {
        return gdtRewardChance;
    }

    public double getGdtSplashChance() {
        return gdtSplashChance;
    }

    public double getGdtNativeVerticalChance() {
        return gdtNativeVerticalChance;
    }

    public double getGdtNativeHorizontalChance() {
        return gdtNativeHorizontalChance;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getGdtBannerId() {
        return gdtBannerId;
    }

    public String getGdtInterstitialId() {
        return gdtInterstitialId;
    }

    public String getGdtRewardId() {
        return gdtRewardId;
    }

    public String getGdtSplashId() {
        return gdtSplashId;
    }

}
