/*
 * Drives DetailControlActivity the way the app launches it, with a URL extra and a DYHZLsting
 * extra built from LISTING. setUp gives each test a fresh StubServer that serves episode pages,
 * another source's detail JSON and a goods list. It also clears stored preferences, points
 * RetrofitClient and the source lists at the server, and gives FuMiAd a ready config. open()
 * builds the activity and drains the main looper. The helpers then read visible state back out:
 * episode labels, text anywhere in a view tree, and background colours. Each test clicks views or
 * picks dialog rows, then polls with FuMiAdTest.waitFor until asynchronous loads settle.
 */
package com.alveria.cartoon.movie.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveria.cartoon.R;
import com.alveria.cartoon.collection.MovieCollectionManage;
import com.alveria.cartoon.constant.VariableValue;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.modle.MovieSourceBean;
import com.alveria.cartoon.movie.modle.SearchResultBean;
import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.alveria.cartoon.movie.uitls.SearchResultBeansManage;
import com.alveria.cartoon.net.RetrofitClient;
import com.alveria.cartoon.utils.ColorHelper;
import com.alveria.cartoon.view.DialogsTest;
import com.alveria.cartoon.view.HyDoalog;
import com.alveria.cartoon.view.XJDoalog;
import com.alveria.cartoon.web.WebViewActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/** The movie detail screen, opened as the app opens it: URL and dyhzLsting extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailControlActivityTest {
    static final String LISTING = "{\"title\":\"电影\",\"imageUrl\":\"http://127.0.0.1:1/cover.png\",\"movieSource\":\"A\","
            + "\"liveTexts\":[[\"第1集\",\" \",\"第3集\"],[\"HD1\",\"HD2\"]],\"liveUrls\":[[\"%1$sep1.html\",\"%1$sep2.html\",\"%1$sep3.html\"],[\"%1$sh1.html\",\"%1$sh2.html\"]]}";
    /**
     * A new server, controller and activity are created for each test; tearDown destroys the
     * controller and stops the server.
     */
    StubServer server;
    ActivityController<DetailControlActivity> controller;
    DetailControlActivity activity;

    @Before
    public void setUp() throws Exception {
        // The goods directory has to exist before goods/hot.json is written into it.
        Path root = Files.createTempDirectory("movie");
        Files.createDirectories(root.resolve("goods"));
        server = StubServer.start(root, 0);
        // The episode pages are written after the server starts because they embed server.url(),
        // whose port is only known once start picks one for port 0. Only ep3 and h2 get pages, so
        // those are the only episodes that can resolve to a video.
        Files.writeString(root.resolve("ep3.html"), "<video src=\"" + server.url() + "v/ep3.mp4\">");
        Files.writeString(root.resolve("h2.html"), "<video src=\"" + server.url() + "v/h2.mp4\">");
        // b.json is the detail of the other source, with four episodes; no c.json is written.
        Files.writeString(root.resolve("b.json"), "{\"title\":\"电影B\",\"liveTexts\":[[\"B1\",\"B2\",\"B3\",\"B4\"]],\"liveUrls\":[[\"u1\",\"u2\",\"u3\",\"u4\"]]}");
        // errno 0 with a single item, so the goods strip shows exactly one row.
        Files.writeString(root.resolve("goods/hot.json"), "{\"errno\":0,\"data\":{\"goodsList\":["
                + "{\"picUrl\":\"http://127.0.0.1:1/g.png\",\"name\":\"好物\",\"counterPrice\":\"9.9\",\"retailPrice\":\"5.9\"}]}}");
        Utils.init((Application) RuntimeEnvironment.getApplication());
        // Clearing preferences first keeps ad and display flags set by one test from leaking into
        // the next; the cookie stored next is then the only value present.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("movieCookie", "c=1");
        // Sends the goods request to the StubServer.
        RetrofitClient.vxApiUrl = server.url();
        // Only a source named "B" is known. The second search hit, "nobody", matches no source and
        // its c.json does not exist, so switching to it must fail.
        MoviesAnalysisUtils.getInstance().sources = new Gson().fromJson("[{\"name\":\"B\"}]",
                new TypeToken<List<MovieSourceBean>>() { }.getType());
        // These hits become the rows of the source dialog: row 0 is B, row 1 is nobody.
        SearchResultBeansManage.getInstance().setSearchResultBeans(List.of(
                new SearchResultBean(server.url() + "b.json", "B"), new SearchResultBean(server.url() + "c.json", "nobody")));
        FuMiAd.application = (Application) RuntimeEnvironment.getApplication();
        // A banner ratio of 1 makes the banner come from the gdt slot, which
        // adsAndGoodsFollowTheStoredFlags expects as "gdt_banner".
        FuMiAd.parseConfig(FuMiAdTest.json("gaiLv_banner", 1));
        FuMiAd.initCsj(null);
        FuMiAd.initGdt(FuMiAd.application, null);
        // Every data source reports a 60000 ms duration with no preparation delay, so the player
        // can prepare any URL unless a test registers an exception for it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        FuMiAdTest.idle(); // runs ButterKnife's posted click re-enable, which the next test needs
        controller.destroy();
        server.stop();
    }

    /**
     * Any previous activity is destroyed first so only one detail screen is alive and
     * ShadowDialog's latest dialog belongs to the new one. The extra is rebuilt from LISTING each
     * time with this server's URL.
     */
    void open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailControlActivity.class)
                .putExtra("URL", url)
                .putExtra("dyhzLsting", new Gson().fromJson(String.format(LISTING, server.url()), DYHZLsting.class));
        if (controller != null) controller.destroy();
        // setup() runs create, start, resume and the first layout, so the RecyclerViews already
        // have their rows when open returns.
        controller = Robolectric.buildActivity(DetailControlActivity.class, intent).setup();
        activity = controller.get();
        FuMiAdTest.idle();
    }

    /**
     * Reads only the rows the RecyclerView has attached, so the result lists just the visible
     * items in adapter order.
     */
    static List<String> labels(RecyclerView rv) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            labels.add(((TextView) rv.getChildAt(i).findViewById(R.id.btPlayText)).getText().toString());
        }
        return labels;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; partial matches
     * do not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Searches the activity's whole decor view, since a snackbar is added into the activity's own
     * view tree.
     */
    boolean snackbar(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Works only for views whose background is a ColorDrawable; any other background makes the
     * cast throw.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensWithTheTitleTheVideoTheLinesAndTheEpisodesInTheThemeThenTheCoversColour() throws Exception {
        open("http://127.0.0.1:1/v/first.mp4");
        // The title is the listing title followed by the first episode label of the first line.
        assertEquals("电影第1集", activity.palyTitle.getText().toString());
        assertEquals("http://127.0.0.1:1/v/first.mp4", activity.detailPlayer.url);
        // The cookie comes from the movieCookie preference stored in setUp and is sent as a
        // request header.
        assertEquals("c=1", activity.detailPlayer.mapHeadData.get("cookie"));
        assertNotNull(activity.detailPlayer.mediaPlayer);
        // The count is for line one only: three episodes, including the blank one.
        assertEquals("共3集>", activity.tvAllNub.getText().toString());
        // The line labels carry a leading space and are numbered from 1.
        assertEquals(List.of(" 线路 1", " 线路 2"), labels(activity.rv_0));
        // The blank " " episode label is shown as "未知" rather than as whitespace.
        assertEquals(List.of("第1集", "未知", "第3集"), labels(activity.rv1));
        // Before any cover colour is known, the panel uses the theme colour.
        assertEquals(VariableValue.ThemeColor, background(activity.sl));

        // A 2x2 bitmap of one colour has a single dominant colour. getColor works on it
        // asynchronously, so the test polls until the ll background moves off the theme colour.
        int muted = 0xFF6E7B85;
        activity.getColor(Bitmap.createBitmap(new int[]{muted, muted, muted, muted}, 2, 2, Bitmap.Config.ARGB_8888));
        FuMiAdTest.waitFor(() -> background(activity.ll) != VariableValue.ThemeColor);
        // The source-switch row llHy takes the same extracted colour that is stored in
        // activity.rgb.
        assertEquals(activity.rgb, background(activity.llHy));
        assertTrue(activity.rgb != VariableValue.ThemeColor);
    }

    @Test
    public void pickingALineShowsItsEpisodes() {
        open("http://127.0.0.1:1/v/first.mp4");
        // Clicking the second line replaces the episode strip and the count with that line's two
        // episodes and puts the line's label in tv_bf.
        activity.rv_0.getChildAt(1).performClick();
        FuMiAdTest.idle();
        assertEquals("共2集>", activity.tvAllNub.getText().toString());
        assertEquals(" 线路 2", activity.tv_bf.getText().toString());
        assertEquals(List.of("HD1", "HD2"), labels(activity.rv1));
    }

    @Test
    public void pickingAnEpisodeInTheStripOrTheDialogPlaysTheVideoOfItsPageUnderItsTitle() throws Exception {
        open("http://127.0.0.1:1/v/first.mp4");
        // The third episode of line one points at ep3.html. Its page is fetched and the video
        // tag's src becomes the player URL, so the test polls for that URL.
        activity.rv1.getChildAt(2).performClick();
        FuMiAdTest.waitFor(() -> (server.url() + "v/ep3.mp4").equals(activity.detailPlayer.url));
        assertEquals("电影第3集", activity.palyTitle.getText().toString());
        // The episode title must reach both the screen header and the player's own title view.
        assertEquals("电影第3集", activity.detailPlayer.getTitleTextView().getText().toString());

        // Switches to line two first, so that row 1 of the episode dialog opened from tvAllNub is
        // HD2, whose page h2.html has a video.
        activity.rv_0.getChildAt(1).performClick();
        activity.tvAllNub.performClick();
        DialogsTest.pick(XJDoalog.getInstance(activity).dialog, 1);
        FuMiAdTest.waitFor(() -> (server.url() + "v/h2.mp4").equals(activity.detailPlayer.url));
        assertEquals("电影HD2", activity.palyTitle.getText().toString());
        assertEquals("电影HD2", activity.detailPlayer.getTitleTextView().getText().toString());
    }

    @Test
    public void theInterstitialFollowsCartpipadtype() {
        String[] types = {"0", "1", "2", "3"};
        for (String type : types) {
            SPUtils.getInstance().put("CARTPIPADTYPE", type);
            ShadowDialog.reset();
            open("http://127.0.0.1:1/v/first.mp4");
            Dialog dialog = ShadowDialog.getLatestDialog();
            String shown = dialog == null ? "none" : dialog.findViewById(R.id.exit_parent) != null ? "ad dialog"
                    : dialog.findViewById(R.id.iv_popup) != null ? "message" : FuMiAdTest.ad(dialog.getWindow().getDecorView());
            // The expected outcome is looked up by the type's index, and the type is used as the
            // failure message so a mismatch shows which value failed.
            assertEquals(type, new String[]{"none", "ad dialog", "message", "YOUR_AD_SLOT_ID"}[Integer.parseInt(type)], shown);
        }
    }

    @Test
    public void switchingSourceStartsOnTheNewFirstLineOrKeepsTheLinesOnFailure() throws Exception {
        open("http://127.0.0.1:1/v/first.mp4");
        // The player's switch button opens the same source dialog as llHy. It is dismissed so the
        // later clicks start from a closed dialog.
        activity.detailPlayer.switchSource.performClick();
        assertTrue(HyDoalog.getInstance(activity).dialog.isShowing());
        HyDoalog.getInstance(activity).dialog.dismiss();

        // Line two is chosen before switching so the test can see that a successful switch resets
        // the selection to line one.
        activity.rv_0.getChildAt(1).performClick();
        activity.llHy.performClick();
        // Row 0 is source B: b.json loads, the strip shows its four episodes and the listing's
        // movieSource becomes B.
        DialogsTest.pick(HyDoalog.getInstance(activity).dialog, 0);
        FuMiAdTest.waitFor(() -> snackbar("换源成功！"));
        assertEquals("共4集>", activity.tvAllNub.getText().toString());
        assertEquals(" 线路 1", activity.tv_bf.getText().toString());
        assertEquals(List.of("B1", "B2", "B3", "B4"), labels(activity.rv1));
        assertEquals("B", activity.dyhzLsting.getMovieSource());

        activity.llHy.performClick();
        // Row 1 is "nobody", which fails; the episode count stays at B's four, so the current
        // lines are kept.
        DialogsTest.pick(HyDoalog.getInstance(activity).dialog, 1);
        FuMiAdTest.waitFor(() -> snackbar("换源失败！请稍后重试。"));
        assertEquals("共4集>", activity.tvAllNub.getText().toString());
    }

    @Test
    public void collectingSavesAndHidesTheButtonAndSharingShowsTheQrCode() {
        open("http://127.0.0.1:1/v/first.mp4");
        // Collecting saves the URL the activity was opened with, not an episode page, and then
        // hides the collect button.
        activity.ivDsc.performClick();
        assertEquals(1, MovieCollectionManage.getInstance().getMovieCollects().size());
        assertEquals("http://127.0.0.1:1/v/first.mp4", MovieCollectionManage.getInstance().getMovieCollects().get(0).getUrl());
        // The success snackbar appears only after posted work runs.
        FuMiAdTest.idle();
        assertTrue(snackbar("收藏成功！"));
        assertEquals(View.GONE, activity.ivDsc.getVisibility());
        activity.ivFx.performClick();
        // Sharing opens a dialog containing the QR image view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr));
    }

    @Test
    public void adsAndGoodsFollowTheStoredFlags() throws Exception {
        // IsCatAdvertisement is the overall switch; the three CART flags turn on the banner, the
        // ivGg entry and the goods strip. CARTSCREEN_CLICK "llq" with CARTSCREEN_TEXT makes ivGg
        // open that address in WebViewActivity.
        SPUtils.getInstance().put("IsCatAdvertisement", "1");
        SPUtils.getInstance().put("CARTBANNER", "1");
        SPUtils.getInstance().put("CARTMAIN", "1");
        SPUtils.getInstance().put("CARTCOMMODITYDISPLAY", "1");
        SPUtils.getInstance().put("CARTSCREEN_CLICK", "llq");
        SPUtils.getInstance().put("CARTSCREEN_TEXT", "http://127.0.0.1:1/page.html");
        open("http://127.0.0.1:1/v/first.mp4");
        // The banner comes from gdt because setUp configured a banner ratio of 1.
        assertEquals("gdt_banner", FuMiAdTest.ad(activity.ffAd));
        assertEquals(View.VISIBLE, activity.ivGg.getVisibility());
        activity.ivGg.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/page.html", web.getStringExtra("url"));
        // The goods list is fetched asynchronously from goods/hot.json, so the test waits for its
        // single row; the prices are shown with the prefixes "原价:" and "现价:".
        FuMiAdTest.waitFor(() -> activity.rv_gg.getChildCount() == 1);
        assertTrue(shows(activity.rv_gg, "好物") && shows(activity.rv_gg, "原价:9.9") && shows(activity.rv_gg, "现价:5.9"));
        // Tapping a goods row in this environment ends in the toast "未安装微信".
        activity.rv_gg.getChildAt(0).performClick();
        FuMiAdTest.idle();
        assertEquals("未安装微信", DialogsTest.toast());

        // With CARTBANNER off, no banner is loaded even though advertising as a whole is still on.
        SPUtils.getInstance().put("CARTBANNER", "0");
        open("http://127.0.0.1:1/v/first.mp4");
        assertNull(FuMiAdTest.ad(activity.ffAd));

        // With IsCatAdvertisement off, the banner, ivGg and tv are all hidden whatever the other
        // flags say.
        SPUtils.getInstance().put("IsCatAdvertisement", "0");
        open("http://127.0.0.1:1/v/first.mp4");
        assertNull(FuMiAdTest.ad(activity.ffAd));
        assertEquals(View.GONE, activity.ivGg.getVisibility());
        assertEquals(View.GONE, activity.tv.getVisibility());
    }

    @Test
    public void aPlayErrorShowsItsSnackbar() throws Exception {
        // The shadow player throws an IOException when preparing this data source, and the screen
        // must turn that into its error snackbar.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1:1/v/broken.mp4"), new java.io.IOException("unplayable"));
        open("http://127.0.0.1:1/v/broken.mp4");
        FuMiAdTest.waitFor(() -> snackbar("播放出现未知错误！请切换线路或者换源！"));
    }
}
