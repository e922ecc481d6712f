/*
 * Exercises FuMiAd the way an app calls it: init and config parsing, splash, banner, native,
 * interstitial, reward and full-screen video ads, the ad dialogs and the global off switch. Slot
 * ids in the config equal their own key names, so the label an ad shows tells which network and
 * slot served it. Ratio keys such as gaiLv_banner choose the network tried first, and an empty
 * slot id makes the code fall back to the other network. Recorder turns every callback into a
 * string, so each test asserts the exact sequence. The public static helpers idle, waitFor and ad
 * are also used by the app's screen tests.
 */
package pro.elrevio.fumiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdCallback;
import app.ads.AdListener;
import app.ads.loader.AdActionListener;
import app.ads.loader.AdEventCallback;
import app.ads.loader.AdEventListener;
import app.ads.loader.AdInteractionListener;
import app.ads.loader.AdStateListener;
import app.ads.loader.CompletionListener;
import app.ads.loader.FullScreenVideoListener;
import stubserver.StubServer;

/** FuMiAd's jobs as an app calls them, against the ad SDK stand-ins and the stub config server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuMiAdTest {
    /**
     * Static so each test can write its own user's config file into the directory the class-wide
     * server serves.
     */
    static Path root;
    static StubServer server;
    Application app;
    Activity activity;
    FrameLayout frame;
    Recorder rec = new Recorder();

    @BeforeClass
    public static void startServer() throws Exception {
        root = Files.createTempDirectory("fumi");
        Files.createDirectories(root.resolve("getConfig"));
        server = StubServer.start(root, 0);
        // The user name is appended, so a fetch for alice reads getConfig/alice.json and a user
        // with no file gets a failed fetch.
        ConfigFetcher.configUrl = server.url() + "getConfig?userName=";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // FuMiAd keeps its config, SDK manager, failure flag, pending ad and off switch in static
        // fields, so each is reset here or one test's state would steer the next.
        FuMiAd.config = null;
        FuMiAd.ttAdManager = null;
        FuMiAd.configFailed = false;
        FuMiAd.pendingAd = null;
        FuMiAd.adDisabled = false;
        GDTADManager.getInstance().initWith(null, null);
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ads are attached into this frame as the activity's content, so they sit in a real
        // window.
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
    }

    /** A config whose slot ids are their own keys; pairs override or add keys. */
    public static String json(Object... pairs) throws Exception {
        JSONObject data = new JSONObject();
        // Every slot id equals its key name, so an ad label such as "csj_banner" shows exactly
        // which slot was used.
        for (String key : Arrays.asList("csj_appId", "csj_appName", "csj_shiPin", "csj_kaiPing", "csj_banner",
                "csj_yuanShengShu", "csj_yuanShengHeng", "csj_chaPing", "csj_jiLi", "gdt_appId", "gdt_kaiPingId",
                "gdt_banner", "gdt_yuanShengShu", "gdt_yuanShengHeng", "gdt_chaPing", "gdt_jiLi")) {
            data.put(key, key);
        }
        // Keys and values alternate; an odd number of arguments makes the last read run past the
        // end of the array.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put((String) pairs[i], pairs[i + 1]);
        }
        // Wrapped as {"code":0,"data":{...}}, the form the config endpoint returns.
        return new JSONObject().put("code", 0).put("data", data).toString();
    }

    /** What init does with a cached config. */
    void configure(Object... pairs) throws Exception {
        // The application is set before parsing, as init would have done it.
        FuMiAd.application = app;
        FuMiAd.parseConfig(json(pairs));
        FuMiAd.initCsj(rec);
        FuMiAd.initGdt(app, rec);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by ms, so timers such as countdowns and the 5000 ms splash
     * fire.
     */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each of at most 500 rounds sleeps 10 ms of real time for background threads and runs 10 ms
     * of looper time, about 5 s in all, then fails with "timed out" if the condition still does
     * not hold.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The label of the plain ad shown in view, or null. */
    public static String ad(View view) {
        // A shown ad is a TextView starting with "广告 ", which is three characters, so "广告
        // csj_banner" gives "csj_banner".
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("广告 ")) {
            return ((TextView) view).getText().toString().substring(3);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = ad(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View adView(View view) {
        // Returns the TextView carrying the ad label itself, searching depth-first through groups,
        // so tests can click or long-click it.
        return ad(view) == null ? null : view instanceof TextView ? view : firstAdChild((ViewGroup) view);
    }

    static View firstAdChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = adView(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogAd() {
        Dialog dialog = dialog();
        // null when no dialog was shown or the latest one has been dismissed.
        return dialog != null && dialog.isShowing() ? ad(dialog.getWindow().getDecorView()) : null;
    }

    @Test
    public void initFetchesTheUsersConfigSavesItAndInitialisesBothSdks() throws Exception {
        // A 0.5 ratio is used so the check on getGdtBannerChance proves the fetched config, not a
        // default, was parsed.
        String config = json("gaiLv_banner", 0.5);
        Files.writeString(root.resolve("getConfig/alice.json"), config);
        FuMiAd.init(app, "alice", rec);
        waitFor(() -> rec.events.contains("success"));
        assertNotNull(FuMiAd.ttAdManager);
        assertTrue(GDTADManager.getInstance().isInitialized());
        assertEquals(0.5, FuMiAd.config.getGdtBannerChance(), 0);
        // The fetched JSON is stored verbatim under KEY_JSON in the "fumi" preferences for the
        // next start.
        assertEquals(config, app.getSharedPreferences("fumi", 0).getString("KEY_JSON", ""));
        assertFalse(FuMiAd.configFailed);
    }

    @Test
    public void initUsesTheCachedConfigAtOnceAndAFailedFetchMarksTheConfigFailed() throws Exception {
        // With a cached config, init reports success at once from the cache; the fetch for
        // "nobody" then fails in the background and sets configFailed.
        app.getSharedPreferences("fumi", 0).edit().putString("KEY_JSON", json()).commit();
        FuMiAd.init(app, "nobody", rec);
        assertEquals(List.of("success"), rec.events);
        assertEquals("csj_banner", FuMiAd.config.getCsjBannerId());
        waitFor(() -> FuMiAd.configFailed);
    }

    @Test
    public void parseConfigFeedsEachSlotFromItsKeyAndDefaultsTheDialogSizes() throws Exception {
        // The ratio key for the horizontal native slot is spelt gailv_ with a lower-case l, unlike
        // the others.
        FuMiAd.parseConfig(json("hasVideo", true, "gaiLv_kaiPing", 0.1, "gaiLv_banner", 0.2,
                "gailv_yuanShengHeng", 0.3, "gaiLv_chaPing", 0.4, "gaiLv_jiLi", 0.5, "xin_daXiao_kaiPing_kuan", 70));
        app.ads.loader.AdConfig c = FuMiAd.config;
        assertTrue(c.hasVideo());
        assertEquals(Arrays.asList("csj_appId", "csj_appName", "csj_shiPin", "csj_kaiPing", "csj_banner",
                        "csj_yuanShengShu", "csj_yuanShengHeng", "csj_chaPing", "csj_jiLi", "gdt_appId", "gdt_kaiPingId",
                        "gdt_banner", "gdt_yuanShengShu", "gdt_yuanShengHeng", "gdt_chaPing", "gdt_jiLi"),
                Arrays.asList(c.getCsjAppId(), c.getCsjAppName(), c.getCsjFullScreenVideoId(), c.getCsjSplashId(),
                        c.getCsjBannerId(), c.getCsjNativeVerticalId(), c.getCsjNativeHorizontalId(),
                        c.getCsjInterstitialId(), c.getCsjRewardId(), c.getGdtAppId(), c.getGdtSplashId(),
                        c.getGdtBannerId(), c.getGdtNativeVerticalId(), c.getGdtNativeHorizontalId(),
                        c.getGdtInterstitialId(), c.getGdtRewardId()));
        assertEquals(Arrays.asList(0.1, 0.2, 0.3, 0.4, 0.5),
                Arrays.asList(c.getGdtSplashChance(), c.getGdtBannerChance(), c.getGdtNativeHorizontalChance(),
                        c.getGdtInterstitialChance(), c.getGdtRewardChance()));
        // All sizes but the 70 given for xin_daXiao_kaiPing_kuan come from defaults: 15, 25, 26,
        // 60, 26 and 23.
        assertEquals(Arrays.asList(15, 25, 70, 26, 60, 26, 23), Arrays.asList(c.getDialogCloseSize(),
                c.getDialogCloseShadowSize(), c.getSplashSkipAreaWidth(), c.getSplashSkipAreaHeight(),
                c.getDialogCloseAreaWidth(), c.getDialogCloseAreaHeight(), c.getDialogXSize()));
    }

    @Test
    public void fullScreenAdShowsTheSplashOfTheRatiosNetworkAndCompletesWhenItEnds() throws Exception {
        // A splash ratio of 1 chooses gdt. Its skip area shows a 5-second countdown, and clicking
        // v_jump completes at once.
        configure("gaiLv_kaiPing", 1);
        FuMiAd.showFullScreenAd(activity, frame, rec);
        idle();
        assertEquals("gdt_kaiPingId", ad(frame.findViewById(R.id.gdtContainer)));
        assertEquals(View.VISIBLE, frame.findViewById(R.id.jumpParent_gdt).getVisibility());
        assertEquals("跳过 5", ((TextView) frame.findViewById(R.id.jump_gdt)).getText());
        frame.findViewById(R.id.v_jump).performClick();
        assertEquals(List.of("complete"), rec.events);
    }

    @Test
    public void fullScreenSplashFallsBackToTheOtherNetworkAndCompletesWithoutAnyAd() throws Exception {
        // With the gdt splash id empty the csj splash is used, and it completes after 5000 ms of
        // looper time.
        configure("gaiLv_kaiPing", 1, "gdt_kaiPingId", "");
        FuMiAd.showFullScreenAd(activity, frame, rec);
        idle();
        assertEquals("csj_kaiPing", ad(frame));
        idleFor(5000);
        assertEquals(List.of("complete"), rec.events);

        frame.removeAllViews();
        // Ratio 0 tries csj first; with both ids empty no ad is shown, but complete is still
        // reported so the app moves on.
        configure("gaiLv_kaiPing", 0, "gdt_kaiPingId", "", "csj_kaiPing", "");
        FuMiAd.showFullScreenAd(activity, frame, rec);
        idle();
        assertNull(ad(frame));
        assertEquals(List.of("complete", "complete"), rec.events);
    }

    @Test
    public void fullScreenAdPlaysTheVideoWhenTheConfigHasOne() throws Exception {
        // hasVideo makes the full-screen entry play the csj full-screen video in a dialog;
        // dismissing it completes.
        configure("hasVideo", true);
        FuMiAd.showFullScreenAd(activity, frame, rec);
        idle();
        assertEquals("csj_shiPin", dialogAd());
        dialog().dismiss();
        idle();
        assertEquals(List.of("complete"), rec.events);
    }

    @Test
    public void fullScreenAdAskedBeforeTheConfigArrivesWaitsForIt() throws Exception {
        Files.writeString(root.resolve("getConfig/bob.json"), json("gaiLv_kaiPing", 0));
        // Asked before any config exists, the request is parked in pendingAd and runs once init
        // delivers bob's config. A ratio of 0 then shows the csj splash.
        FuMiAd.showFullScreenAd(activity, frame, rec);
        assertNotNull(FuMiAd.pendingAd);
        FuMiAd.init(app, "bob", new Recorder());
        waitFor(() -> ad(frame) != null);
        assertEquals("csj_kaiPing", ad(frame));
        // Nothing is reported yet because the splash is still showing; init's own callbacks go to
        // a separate Recorder.
        assertEquals(List.of(), rec.events);
    }

    @Test
    public void bannerComesFromTheRatiosNetworkFallsBackToTheOtherAndReportsItsEvents() throws Exception {
        // Ratio 0 chooses csj for the banner. A click is reported, and a long click closes it and
        // removes it from the frame.
        configure("gaiLv_banner", 0);
        FuMiAd.loadBanner(activity, frame, rec);
        idle();
        assertEquals("csj_banner", ad(frame));
        adView(frame).performClick();
        adView(frame).performLongClick();
        assertNull(ad(frame));
        assertEquals(List.of("show", "click", "close"), rec.events);

        configure("gaiLv_banner", 0, "csj_banner", "");
        FuMiAd.loadBanner(activity, frame, rec);
        idle();
        assertEquals("gdt_banner", ad(frame));

        frame.removeAllViews();
        // Ratio 1 tries gdt, whose id is empty, falls back to csj, also empty, and the last event
        // is the csj banner's no-ad error.
        configure("gaiLv_banner", 1, "csj_banner", "", "gdt_banner", "");
        FuMiAd.loadBanner(activity, frame, rec);
        idle();
        assertEquals("error:csjBanner没有广告", rec.events.get(rec.events.size() - 1));
    }

    @Test
    public void nativeAdComesFromTheRatiosNetworkAndFallsBackToTheOther() throws Exception {
        // One ratio key steers both orientations. Ratio 1 gives the gdt horizontal ad; in the
        // vertical case the empty gdt id falls back to csj.
        configure("gailv_yuanShengHeng", 1);
        FuMiAd.loadNative(activity, frame, true, rec);
        idle();
        assertEquals("gdt_yuanShengHeng", ad(frame));
        assertEquals(List.of("show"), rec.events);

        configure("gailv_yuanShengHeng", 1, "gdt_yuanShengShu", "");
        FuMiAd.loadNative(activity, frame, false, rec);
        idle();
        assertEquals("csj_yuanShengShu", ad(frame));

        configure("gailv_yuanShengHeng", 0, "csj_yuanShengHeng", "");
        // showNative takes no listener; ratio 0 tries csj, whose id is empty, and falls back to
        // gdt.
        FuMiAd.showNative(activity, frame, true);
        idle();
        assertEquals("gdt_yuanShengHeng", ad(frame));
    }

    @Test
    public void interstitialShowsADialogOfTheRatiosNetworkWithFallback() throws Exception {
        // Ratio 1 chooses gdt for the interstitial dialog; dismissing it reports close after show.
        configure("gaiLv_chaPing", 1);
        FuMiAd.showInterstitial(activity, rec);
        idle();
        assertEquals("gdt_chaPing", dialogAd());
        dialog().dismiss();
        idle();
        assertEquals(List.of("show", "close"), rec.events);

        configure("gaiLv_chaPing", 1, "gdt_chaPing", "");
        FuMiAd.showInterstitial(activity, rec);
        idle();
        assertEquals("csj_chaPing", dialogAd());
    }

    @Test
    public void rewardVideoShowsOnceAndRewardsAWatchedVideo() throws Exception {
        // Ratio 0 chooses csj. The holder handed over in ready refuses a second show, and 5000 ms
        // of looper time lets the video finish, earning the reward before the close reports true.
        configure("gaiLv_jiLi", 0);
        FuMiAd.showFullScreenVideo(activity, rec);
        idle();
        assertEquals("csj_jiLi", dialogAd());
        assertFalse(rec.rewardHolder.show(activity));
        idleFor(5000);
        dialog().dismiss();
        idle();
        assertEquals(List.of("show", "ready", "videoComplete", "reward", "closed:true"), rec.events);

        // With the csj id empty the gdt reward ad is shown, and the fallback is not reported as a
        // failure.
        configure("gaiLv_jiLi", 0, "csj_jiLi", "");
        FuMiAd.showFullScreenVideo(activity, rec);
        idle();
        assertEquals("gdt_jiLi", dialogAd());
        assertFalse(rec.events.contains("failed"));

        // a reward that the network does not verify is not granted
        rec.events.clear();
        // Drives the csj reward listener directly: onRewardVerify with false followed by onAdClose
        // reports only "closed:false", with no reward event.
        CsjRewardInteractionListener unverified = new CsjRewardInteractionListener(new CsjRewardVideoListener(
                false, activity, activity, rec, new FuMiAd.RewardVideoHolder(FuMiAd.RewardVideoHolder.TYPE_CSJ)), new boolean[1]);
        unverified.onRewardVerify(false, 1, "");
        unverified.onAdClose();
        assertEquals(List.of("closed:false"), rec.events);
    }

    @Test
    public void fullScreenVideoLoadsShowsAndReportsASkip() throws Exception {
        // The full-screen video reports loaded, show and cached; the holder refuses a second show,
        // and dismissing before the end counts as a skip followed by close.
        configure();
        FuMiAd.loadFullScreenVideo(activity, rec);
        idle();
        assertEquals("csj_shiPin", dialogAd());
        assertFalse(rec.videoHolder.show(activity));
        dialog().dismiss();
        idle();
        assertEquals(List.of("loaded", "show", "cached", "skipped", "close"), rec.events);
    }

    @Test
    public void adDialogCanBeClosedOnlyAfterItsCountdown() throws Exception {
        configure();
        // The close area stays invisible and clicks on v_close are ignored until the 5000 ms
        // countdown has passed.
        FuMiAd.showAdDialog(activity, rec);
        idle();
        Dialog dialog = dialog();
        assertEquals("csj_yuanShengShu", dialogAd());
        View exit = dialog.findViewById(R.id.exit_parent);
        assertEquals(View.INVISIBLE, exit.getVisibility());
        dialog.findViewById(R.id.v_close).performClick();
        assertTrue(dialog.isShowing());
        idleFor(5000);
        assertEquals(View.VISIBLE, exit.getVisibility());
        dialog.findViewById(R.id.v_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "close"), rec.events);
    }

    @Test
    public void adDialogWithoutCountdownClosesAtOnce() throws Exception {
        configure();
        // Without a countdown, exit_parent closes the dialog on the first click.
        FuMiAd.showAdDialogNoTime(activity, rec);
        idle();
        Dialog dialog = dialog();
        assertEquals("csj_yuanShengShu", dialogAd());
        dialog.findViewById(R.id.exit_parent).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "close"), rec.events);
    }

    @Test
    public void disabledAdsShowNothingAndSaySo() throws Exception {
        configure();
        // With ads disabled nothing is shown and no dialog appears. The full-screen entry still
        // reports complete so the app continues; every other entry reports its own "广告关闭" error.
        FuMiAd.setAdDisabled(true);
        FuMiAd.showFullScreenAd(activity, frame, rec);
        FuMiAd.loadBanner(activity, frame, rec);
        FuMiAd.loadNative(activity, frame, true, rec);
        FuMiAd.showInterstitial(activity, rec);
        FuMiAd.showAdDialog(activity, rec);
        FuMiAd.showAdDialogNoTime(activity, rec);
        FuMiAd.loadFullScreenVideo(activity, rec);
        idle();
        assertNull(ad(frame));
        assertNull(dialog());
        assertEquals(List.of("complete", "error:banner广告关闭", "error:NativeAd广告关闭", "error:insert广告关闭",
                "error:AdDialog广告关闭", "error:AdDialogNoTime广告关闭", "error:FullScreenVideoAd广告关闭"), rec.events);
    }

    /** Records every ad callback, as an app's listeners would. */
    static class Recorder implements AdCallback, AdListener, AdActionListener, AdStateListener, AdInteractionListener,
            AdEventListener, AdEventCallback, CompletionListener, FullScreenVideoListener {
        final List<String> events = new ArrayList<>();
        /**
         * The holders passed to onAdReady and onVideoLoaded are kept so tests can try a second
         * show.
         */
        FuMiAd.RewardVideoHolder rewardHolder;
        FuMiAd.FumiFullScreenVideoHolder videoHolder;

        public void onSuccess() { events.add("success"); }
        public void onError(String msg) { events.add("error:" + msg); }
        public void onComplete() { events.add("complete"); }
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        /**
         * The rewarded flag is recorded as "closed:" plus its value.
         */
        public void onInitResult(boolean rewarded) { events.add("closed:" + rewarded); }
        public void onAdReady(FuMiAd.RewardVideoHolder holder) { rewardHolder = holder; events.add("ready"); }
        public void onVideoComplete() { events.add("videoComplete"); }
        public void onAdFailed(FuMiAd.RewardVideoHolder holder) { events.add("failed"); }
        public void onReward() { events.add("reward"); }
        public void onVideoLoaded(FuMiAd.FumiFullScreenVideoHolder holder) { videoHolder = holder; events.add("loaded"); }
        public void onVideoCached(FuMiAd.FumiFullScreenVideoHolder holder) { events.add("cached"); }
        public void onSkippedVideo() { events.add("skipped"); }
    }
}
