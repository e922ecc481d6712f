/*
 * Opens the movie screen's dialogs on a plain Robolectric activity and checks what each one
 * reports. The test registers itself on the default EventBus, so every EvtMsg a dialog posts is
 * collected in posted in order. pick() lays out a dialog's RecyclerView and clicks a row, the way
 * the detail-screen tests drive the same dialogs. The tests cover the episode and source pickers,
 * LoadWebDialog turning a page into a video address or a toast, and a QR dialog whose bitmap is
 * decoded back with zxing.
 */
package com.alveria.cartoon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveria.cartoon.R;
import com.alveria.cartoon.modle.EvtMsg;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.modle.SearchResultBean;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/** The movie screen's dialogs and ad helpers, opened on a plain activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    Activity activity;
    /**
     * Public so assertions can read it; events are added on the posting thread in the order they
     * are delivered.
     */
    public final List<EvtMsg> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EvtMsg msg) {
        posted.add(msg);
    }

    @Before
    public void setUp() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        // Clears preferences so CatSharl and other stored values start empty in each test.
        SPUtils.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering on the process-wide default bus means unregister in tearDown is required, or
        // a later test's events would still be delivered to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The text of the latest blankj toast. */
    public static String toast() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Idling first runs the dialog's posted setup. The RecyclerView is then measured and laid out
     * by hand at 1000x1000, because without layout it has no child rows to click. position is a
     * child index, so it only reaches rows that fit in that area.
     */
    public static void pick(android.app.Dialog dialog, int position) {
        FuMiAdTest.idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_dialog);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(position).performClick();
    }

    @Test
    public void anEpisodePickPostsItsIndexAndASourcePickItsHit() {
        XJDoalog episodes = XJDoalog.getInstance(activity);
        episodes.showLoadPlay(activity, List.of("第1集", "第2集", "第3集"), 0xFF336699);
        // Picking an episode posts ANTHOLOGYPALY with the index 2 and closes the dialog.
        pick(episodes.dialog, 2);
        assertFalse(episodes.dialog.isShowing());

        List<SearchResultBean> hits = List.of(new SearchResultBean("http://a", "源A"), new SearchResultBean("http://b", "源B"));
        HyDoalog sources = HyDoalog.getInstance(activity);
        sources.showLoad(activity, hits, 0xFF336699);
        pick(sources.dialog, 1);

        assertEquals("ANTHOLOGYPALY", posted.get(0).getKey());
        assertEquals(2, posted.get(0).getObject());
        assertEquals("SWITCHINGMOVIESOUCE", posted.get(1).getKey());
        // assertSame shows the posted object is the very SearchResultBean passed to showLoad.
        assertSame(hits.get(1), posted.get(1).getObject());
    }

    @Test
    public void theEpisodesPageResolvesToItsVideoAddressOrSaysThereIsNone() throws Exception {
        Path root = Files.createTempDirectory("pages");
        // The page holds both a video tag and a later bare .mp4 address. The expected answer is
        // the video tag's src with its query string kept, not the bare address.
        Files.writeString(root.resolve("ep1.html"), "<video src=\"http://cdn.example/v/ep1.m3u8?t=1\"></video> http://x/b.mp4");
        Files.writeString(root.resolve("ep2.html"), "<p>no video</p>");
        StubServer server = StubServer.start(root, 0);
        try {
            DYHZLsting listing = new DYHZLsting();
            listing.setWebUrl(server.url() + "ep1.html");
            // The listing only needs its webUrl here; the result is posted as SWITCHINGMOVIEURL
            // and the dialog closes.
            LoadWebDialog.getInstance().showLoad(activity, "1", listing, 0xFF336699, false);
            FuMiAdTest.waitFor(() -> !posted.isEmpty());
            assertEquals("SWITCHINGMOVIEURL", posted.get(0).getKey());
            assertEquals("http://cdn.example/v/ep1.m3u8?t=1", posted.get(0).getObject());
            assertFalse(LoadWebDialog.getInstance().dialog.isShowing());

            listing.setWebUrl(server.url() + "ep2.html");
            LoadWebDialog.getInstance().showLoad(activity, "1", listing, 0xFF336699, false);
            // For a page with no video the dialog closes without posting, and a toast appears once
            // posted work runs.
            FuMiAdTest.waitFor(() -> !LoadWebDialog.getInstance().dialog.isShowing());
            FuMiAdTest.idle();
            assertEquals("未找到视频地址", toast());
            // Still one event, from the first page only.
            assertEquals(1, posted.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theQrDialogEncodesTheStoredShareLink() throws Exception {
        // The QR dialog encodes whatever address is stored under CatSharl.
        SPUtils.getInstance().put("CatSharl", "http://share.example/app");
        QRDialog qr = new QRDialog(activity, 0xFF336699);
        assertTrue(qr.dialog.isShowing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.dialog.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // The displayed bitmap's ARGB pixels are fed to zxing's RGBLuminanceSource and decoded, so
        // the test checks the actual rendered code rather than the input string.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        assertEquals("http://share.example/app", new QRCodeReader().decode(image).getText());
    }
}
