package app.ads.loader;

/**
 * Mutable data holder with public fields. Nothing is validated, so null strings and zero or
 * negative numbers pass through as given.
 */
public class AdConfig {
    public int type;
    public int level;
    public int layer;
    public int priority;
    public int delay;
    public int index;
    public int count;
    public double scale;
    public double price;
    public double ratio;
    public double height;
    public double width;
    public double duration;
    public int maxHeight;
    public int minHeight;
    public int minWidth;
    public int maxWidth;
    public boolean loadOnStart;
    public boolean muted;
    public String appId;
    public String imageUrl;
    public String iconUrl;
    public String videoUrl;
    public String slotId;
    public String rewardTag;
    public String rewardName;
    public String packageName;
    public String adTitle;
    public String adDesc;
    public String clickUrl;
    public String landingUrl;
    public String deepLink;
    public String channel;
    public String imageId;
    public String extraInfo;

    /**
     * The argument order differs from the field order. Many arguments share a type (eighteen
     * Strings, six doubles, eleven ints), so swapping two of the same type still compiles; check
     * each position against its name.
     */
    public AdConfig(boolean loadOnStart, boolean muted, String appId, String slotId, String adTitle, String adDesc, String imageUrl, String iconUrl, String videoUrl, String clickUrl, String packageName, String deepLink, String imageId, String landingUrl, String rewardName, String rewardTag, String channel, String extraInfo, double ratio, double price, double width, double height, double scale, double duration, int type, int count, int index, int level, int minWidth, int minHeight, int maxWidth, int maxHeight, int layer, int priority, int delay) {
        this.loadOnStart = loadOnStart;
        this.muted = muted;
        this.appId = appId;
        this.slotId = slotId;
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.videoUrl = videoUrl;
        this.clickUrl = clickUrl;
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.imageId = imageId;
        this.landingUrl = landingUrl;
        this.rewardName = rewardName;
        this.rewardTag = rewardTag;
        this.channel = channel;
        this.extraInfo = extraInfo;
        this.ratio = ratio;
        this.price = price;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.duration = duration;
        this.type = type;
        this.count = count;
        this.index = index;
        this.level = level;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.layer = layer;
        this.priority = priority;
        this.delay = delay;
    }

    /**
     * The GDT native loader uses this as its position id when preferSlotA is true.
     */
    public String getRewardTag() {
        return rewardTag;
    }

    /**
     * The GDT native loader uses this as its position id when preferSlotA is false.
     */
    public String getRewardName() {
        return rewardName;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getDelay() {
        return delay;
    }

    public int getPriority() {
        return priority;
    }

    public int getLayer() {
        return layer;
    }

    public boolean getLoadOnStart() {
        return loadOnStart;
    }

    public boolean getMuted() {
        return muted;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Setters only store the value; changing a field after a load has started does not affect that
     * request.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * BannerAdLoader passes this value as the CSJ banner code id, not as an image address.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * CsjNativeAdLoader uses this as its code id when preferSlotA is true.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * CsjNativeAdLoader uses this as its code id when preferSlotA is false.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getCount() {
        return count;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getLevel() {
        return level;
    }

    public void setRewardTag(String rewardTag) {
        this.rewardTag = rewardTag;
    }

    public double getPrice() {
        return price;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public double getScale() {
        return scale;
    }

    public double getDuration() {
        return duration;
    }

    public double getRatio() {
        return ratio;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getImageId() {
        return imageId;
    }

}
