/*
 * Runs the game SDK as a host app would. ZJSdk.prepare fetches a cloud config for the app id from
 * a StubServer shared by the whole class, and launchGame starts GameActivity with a URL built from
 * the user and the params. The page's calls through ZJJSSDK reach the host's GameListener and the
 * reward-ad flow, and the ad flow answers by loading javascript: URLs into the game's WebView.
 * setUp clears the SDK singletons and waits for the config, so each test starts prepared and
 * unattached.
 */
package com.zj.zjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTADManager;
import com.zj.zjsdk.js.ZJJSSDK;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.LaunchCounter;
import app.receiver.SdkConfig;
import app.receiver.SdkInitializer;
import sdk.game.listener.GameListener;
import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/** The game SDK run as a host app uses it: prepare, launchGame, and the page's calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJSdkTest {
    /**
     * One server for the class, started once in BeforeClass, since every test only reads the same
     * config file.
     */
    static StubServer server;
    Application app;
    Activity host;
    ZJUser user = new ZJUser();
    List<String> events = new ArrayList<>();
    /**
     * Records each callback with the user's name, so tests can check both the order of calls and
     * which user they refer to.
     */
    GameListener listener = new GameListener() {
        public void onGameExit(ZJUser u) { events.add("exit " + u.name); }
        public void onIntegralExpend(ZJUser u, int n) { events.add("expend " + u.name + " " + n); }
        public void onIntegralNotEnough(ZJUser u, int n) { events.add("need " + u.name + " " + n); }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        Path root = Files.createTempDirectory("zjsdk");
        Files.createDirectories(root.resolve("config"));
        // Maps the page id zjad_a to gdt-a and sets gdt-default for every other id.
        Files.writeString(root.resolve("config/app1.json"),
                "{\"placementData\":{\"zjad_a\":\"gdt-a\"},\"defaultPlacementId\":\"gdt-default\"}");
        server = StubServer.start(root, 0);
        // The app id is appended to this URL, and the file is laid out as config/app1.json for the
        // fetch for app1.
        SdkInitializer.configUrl = server.url() + "config?appId=";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both singletons are cleared so prepare builds fresh ones rather than reusing state and
        // listeners from the previous test.
        ZJSdkManager.instance = null;
        SdkInitializer.instance = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        user.id = "7";
        user.name = "ann";
        user.integral = 100;
        user.ext = "x";
        // The config fetch is asynchronous. The loop sleeps and idles the main looper up to 500
        // times (about 5 s) until cloudConfig is set, so callbacks posted to the main thread can
        // run.
        ZJSdk.prepare(app, "app1");
        for (int i = 0; i < 500 && SdkConfig.getInstance().cloudConfig == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the game and opens the screen that the launch intent names. */
    GameActivity launch(String params) {
        ZJSdk.getManager().launchGame(host, listener, user, params);
        // The started intent is resolved through the package manager, which checks that it really
        // leads to GameActivity before that screen is built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * The game's javascript: replies are also loaded as URLs, so this returns either the page
     * address or the latest reply.
     */
    static String page(GameActivity game) {
        return shadowOf(game.webView).getLastLoadedUrl();
    }

    @Test
    public void prepareLoadsTheCloudConfigForTheAppId() throws Exception {
        SdkConfig config = SdkConfig.getInstance();
        assertEquals("app1", config.appId);
        assertEquals(app, config.context);
        assertEquals("gdt-default", config.cloudConfig.getString("defaultPlacementId"));
    }

    @Test
    public void launchGameOpensTheGamePageWithTheUsersParameters() {
        // Resets the gdt manager so the later assertion shows that launching the game initialises
        // it.
        GDTADManager.getInstance().initWith(null, null);
        GameActivity game = launch("");
        // Empty params give the default home page. The user's fields are appended in a fixed
        // order; avatar is unset and so appears as null, and adId is empty.
        assertEquals("https://static.game-host.example/game/bpbtz-default/home.html?"
                + "uid=7&nickname=ann&avatar=null&integral=100&ext=x&appId=app1&adId=", page(game));
        assertTrue(GDTADManager.getInstance().isInitialized());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, game.webView.getSettings().getMixedContentMode());
        // One launch counts as under way right after it starts and is cleared once two seconds of
        // looper time pass.
        assertEquals(1, LaunchCounter.getInstance().launchesUnderWay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, LaunchCounter.getInstance().launchesUnderWay);

        // Params that already have a query get the user fields after an ampersand; params without
        // one get a question mark.
        assertTrue(page(launch("http://127.0.0.1/g?lv=2")).startsWith("http://127.0.0.1/g?lv=2&uid=7&"));
        assertTrue(page(launch("http://127.0.0.1/g")).startsWith("http://127.0.0.1/g?uid=7&"));
        user.name = "a&b=c#d";
        // The nickname is URL-encoded: & becomes %26, = becomes %3D and # becomes %23, so it
        // cannot break the query.
        assertTrue(page(launch("")).contains("&nickname=a%26b%3Dc%23d&avatar="));
    }

    @Test
    public void thePagesPointCallsReachTheHostsListenerUntilDetach() {
        GameActivity game = launch("");
        // Binds the page's bridge to the running game and its WebView, as the page would use it.
        ZJJSSDK page = new ZJJSSDK().bind(game, game.webView);
        page.integralExpend("7", 30);
        page.integralNotEnough("7", 5);
        page.gameExit("7");
        // The calls reach the listener via the main looper, so idling is needed before the events
        // are read.
        idle();
        assertEquals(List.of("expend ann 30", "need ann 5", "exit ann"), events);
        // After the host detaches, page calls no longer reach the listener, so the event count
        // stays at 3.
        ZJSdk.getManager().detach(host);
        page.gameExit("7");
        idle();
        assertEquals(3, events.size());
    }

    @Test
    public void loadAdPicksTheCloudPlacementThenTheDefaultThenThePagesId() throws Exception {
        GameActivity game = launch("");
        ZJJSSDK page = new ZJJSSDK().bind(game, game.webView);
        // zjad_a has a cloud mapping, zjad_b falls back to the default, and once both the mapping
        // and the default are gone the page's id is used without its zjad_ prefix: "zjad_b"
        // becomes "b".
        assertEquals("gdt-a", shownPlacement(page, "zjad_a"));
        assertEquals("gdt-default", shownPlacement(page, "zjad_b"));
        SdkConfig.getInstance().cloudConfig = new JSONObject("{\"placementData\":{}}");
        assertEquals("b", shownPlacement(page, "zjad_b"));
    }

    /**
     * Loads and shows one reward ad and returns its label. The dialog is dismissed afterwards so
     * the next call reads a new latest dialog.
     */
    String shownPlacement(ZJJSSDK page, String placementId) {
        page.loadAD(placementId);
        idle();
        assertTrue(page.showAD());
        idle();
        String label = FuMiAdTest.ad(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        return label;
    }

    @Test
    public void showAdAnswersThePageWhenNotLoadedShownOrExpired() {
        GameActivity game = launch("");
        ZJJSSDK page = new ZJJSSDK().bind(game, game.webView);
        // Showing before a load returns false and tells the page to load first.
        assertFalse(page.showAD());
        idle();
        assertEquals("javascript:zjJSSDKListener('onSDKADLoading','成功加载广告后再进行广告展示！')", page(game));
        page.loadAD("zjad_a");
        idle();
        assertEquals("javascript:zjJSSDKListener('onVideoCached','视频素材缓存成功，可在此回调后进行广告展示')", page(game));
        // The first show after a cached load succeeds and the page is told the ad was exposed.
        assertTrue(page.showAD());
        idle();
        assertEquals("javascript:zjJSSDKListener('onADExpose','激励视频广告曝光')", page(game));
        // A second show of the same ad is refused with onSDKADShowed.
        assertFalse(page.showAD());
        idle();
        assertTrue(page(game).startsWith("javascript:zjJSSDKListener('onSDKADShowed',"));
        page.loadAD("zjad_a");
        idle();
        // After the looper clock passes RewardVideoAD.EXPIRE_MS, a loaded ad is refused as
        // expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAD.EXPIRE_MS));
        assertFalse(page.showAD());
        idle();
        assertTrue(page(game).startsWith("javascript:zjJSSDKListener('onSDKADExpired',"));
    }

    @Test
    public void backGoesThroughThePageHistoryThenExitsTheGame() {
        GameActivity game = launch("");
        WebView web = game.webView;
        // Volume keys are ignored here; only back is handled.
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        shadowOf(web).setCanGoBack(true);
        // While the WebView has history, back steps back in the page exactly once and does not
        // exit.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        // With no history left, home ends the game: the listener gets the exit and the activity
        // finishes.
        game.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        idle();
        assertEquals(List.of("exit ann"), events);
        assertTrue(game.isFinishing());
    }
}
