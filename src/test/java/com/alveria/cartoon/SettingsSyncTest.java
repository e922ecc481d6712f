/*
 * Checks the settings sync end to end under Robolectric with a plain Application. A stub server
 * serves files from a fresh temp directory; each test writes the config reply and the source files
 * there, triggers SpStorage.initImportSource, then waits for or checks the stored preferences and
 * movie sources. The class also covers SpStorage.getJsonUrl and DownloadUtils with its progress
 * listener.
 */
package com.alveria.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alveria.cartoon.modle.BookSourceManager;
import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.alveria.cartoon.net.RetrofitClient;
import com.alveria.cartoon.utils.SpStorage;
import com.alveria.cartoon.utils.download.DownloadUtils;
import com.alveria.cartoon.utils.download.JsDownloadListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/** The settings sync (SpStorage), getJsonUrl and the file downloader against a stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsSyncTest {
    static Path root;
    static StubServer server;
    /**
     * The version prefix: config keys that start with it are taken by the sync, as the assertions
     * below show.
     */
    final String v = "1.0";

    @BeforeClass
    public static void startServer() throws Exception {
        root = Files.createTempDirectory("sync");
        Files.createDirectories(root.resolve("verification_list"));
        // Port 0 rather than a fixed one; every address in these tests is built from server.url().
        server = StubServer.start(root, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // SPUtils needs Utils initialised with the application before its first use.
        Utils.init((Application) RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // Takes effect at once because RetrofitClient builds a new Retrofit for each request.
        RetrofitClient.testApiUrl = server.url();
        // Dropping the singleton makes the next getInstance load the movie sources afresh, as a
        // new app start would.
        MoviesAnalysisUtils.instance = null;
    }

    /**
     * Builds the config reply from key and value pairs, so pairs must have an even length. Values
     * are JSON-quoted while keys go in raw, e.g. ("a", "b") gives data [{"key":"a","value":"b"}]
     * with the success errmsg.
     */
    void serveConfig(String... pairs) throws Exception {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"key\":\"").append(pairs[i]).append("\",\"value\":")
                    .append(org.json.JSONObject.quote(pairs[i + 1])).append('}');
        }
        Files.writeString(root.resolve("verification_list/com.alveria.cartoon.json"),
                "{\"errmsg\":\"成功\",\"data\":[" + data + "]}");
    }

    static String sp(String key) {
        return SPUtils.getInstance().getString(key);
    }

    void sync(java.util.function.BooleanSupplier done) throws Exception {
        SpStorage.getInstance().initImportSource();
        FuMiAdTest.waitFor(done);
    }

    @Test
    public void syncStoresChangedKeysBareOrUnprefixedAndDownloadsChangedSources() throws Exception {
        Files.writeString(root.resolve("comics.json"), " [\"comics v1\"] \n");
        Files.writeString(root.resolve("movies.json"), "[{\"name\":\"m1\"}]");
        // CARTPIPADTYPE arrives both prefixed (2) and bare (9), and an unknown key is included, to
        // show which forms the sync stores.
        serveConfig(v + "CATOON_SOURCE", server.url() + "comics.json", v + "mmfdyy", server.url() + "movies.json",
                v + "CARTPIPADTYPE", "2", "CatSharl", "http://share", v + "IsCatAdvertisement", "1",
                v + "CART_BOOK_SOURCE", "[\"book\"]", "CARTPIPADTYPE", "9", "unknown", "x");
        // Waits for both downloads: the comics list into preferences and the movie list into
        // MoviesAnalysisUtils.
        sync(() -> !sp(CartoonUtil.BOOK_SOURCES).isEmpty() && MoviesAnalysisUtils.getInstance().IsNameSearchBean("m1") != null);
        assertEquals("[\"comics v1\"]", sp(CartoonUtil.BOOK_SOURCES));
        // CATOON_SOURCE is kept under its prefixed key, while mmfdyy, CARTPIPADTYPE and
        // IsCatAdvertisement lose the prefix; the prefixed value 2 wins over the bare 9.
        assertEquals(server.url() + "comics.json", sp(v + "CATOON_SOURCE"));
        assertEquals(server.url() + "movies.json", sp("mmfdyy"));
        assertEquals("2", sp("CARTPIPADTYPE"));
        assertEquals("http://share", sp("CatSharl"));
        assertEquals("1", sp("IsCatAdvertisement"));
        assertEquals("[\"book\"]", sp(BookSourceManager.BOOK_SOURCE));
        // Keys the sync does not know are not stored, so the read gives the default.
        assertEquals("", sp("unknown"));
        assertNull(MoviesAnalysisUtils.getInstance().IsNameSearchBean("nobody"));
        MoviesAnalysisUtils.instance = null; // a new start keeps the movie sources
        assertEquals("m1", MoviesAnalysisUtils.getInstance().IsNameSearchBean("m1").getName());

        // unchanged addresses are not fetched again; a changed one is
        Files.writeString(root.resolve("comics.json"), "[\"comics v2\"]");
        Files.writeString(root.resolve("comics2.json"), "[\"comics v3\"]");
        // The file changes under the same address, so only a refetch could bring in m2.
        Files.writeString(root.resolve("movies.json"), "[{\"name\":\"m2\"}]");
        serveConfig(v + "CATOON_SOURCE", server.url() + "comics2.json", v + "mmfdyy", server.url() + "movies.json",
                v + "IsCatAdvertisement", "0");
        sync(() -> sp(CartoonUtil.BOOK_SOURCES).contains("v3"));
        assertEquals("0", sp("IsCatAdvertisement"));
        // A wait cannot prove that something never happens, so any stray fetch is given time to
        // land before the check that m2 is absent.
        Thread.sleep(200);
        FuMiAdTest.idle();
        assertNull(MoviesAnalysisUtils.getInstance().IsNameSearchBean("m2"));
    }

    @Test
    public void aFailedOrUnsuccessfulSyncStoresNothing() throws Exception {
        // An errmsg other than the one serveConfig writes marks the reply as unsuccessful, so its
        // CatSharl must not be stored.
        Files.writeString(root.resolve("verification_list/com.alveria.cartoon.json"),
                "{\"errmsg\":\"失败\",\"data\":[{\"key\":\"CatSharl\",\"value\":\"x\"}]}");
        SpStorage.getInstance().initImportSource();
        // The second sync goes to an address with no config file, so that request fails.
        RetrofitClient.testApiUrl = server.url() + "missing/";
        SpStorage.getInstance().initImportSource();
        Thread.sleep(300);
        FuMiAdTest.idle();
        assertEquals("", sp("CatSharl"));

        // source addresses whose download fails (404) are fetched again on the next sync
        RetrofitClient.testApiUrl = server.url();
        // Both source files are absent for now, so their downloads fail while the config itself
        // succeeds.
        serveConfig(v + "CATOON_SOURCE", server.url() + "later.json", v + "mmfdyy", server.url() + "later-movies.json",
                "CatSharl", "y");
        sync(() -> sp("CatSharl").equals("y"));
        Thread.sleep(300);
        assertEquals("", sp(CartoonUtil.BOOK_SOURCES));
        Files.writeString(root.resolve("later.json"), "[\"later\"]");
        Files.writeString(root.resolve("later-movies.json"), "[{\"name\":\"m3\"}]");
        // With the same addresses now served, the next sync fetches them again; the wait condition
        // is itself the check that a failed download was not counted as done.
        sync(() -> sp(CartoonUtil.BOOK_SOURCES).equals("[\"later\"]")
                && MoviesAnalysisUtils.getInstance().IsNameSearchBean("m3") != null);
    }

    @Test
    public void getJsonUrlHandsOverTheTrimmedBody() throws Exception {
        Files.writeString(root.resolve("page.json"), "\n  {\"a\":1}  \n");
        String[] got = new String[1];
        // A one-slot array lets the lambda hand the result out; the body's leading newline and
        // surrounding spaces must be gone.
        SpStorage.getInstance().getJsonUrl(server.url() + "page.json", json -> got[0] = json);
        FuMiAdTest.waitFor(() -> got[0] != null);
        assertEquals("{\"a\":1}", got[0]);
    }

    @Test
    public void downloadWritesTheFileReportsProgressAndHandsOverTheStreamOnTheMainThread() throws Exception {
        // 5000 bytes of the cast counter, wrapping every 256, so a reordered or truncated copy
        // does not compare equal.
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        Files.write(root.resolve("file.bin"), body);
        List<Object> events = new ArrayList<>();
        File file = new File(Files.createTempDirectory("dl").toFile(), "file.bin");
        boolean[] onMain = new boolean[1];
        new DownloadUtils(server.url(), listener(events)).download("file.bin", file, new Observer<InputStream>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(InputStream in) { onMain[0] = android.os.Looper.myLooper() == android.os.Looper.getMainLooper(); events.add("next"); }
            public void onError(Throwable e) { events.add(e); }
            public void onComplete() { }
        });
        FuMiAdTest.waitFor(() -> events.contains("next"));
        assertTrue(onMain[0]);
        assertTrue(java.util.Arrays.equals(body, Files.readAllBytes(file.toPath())));
        // The events run in order: the start event with the content length, then progress values
        // ending at 100, then next.
        assertEquals("start 5000", events.get(0));
        assertEquals(100, events.get(events.size() - 2));
        // From index 2 on, each progress value must be at least the one before, so progress never
        // goes backwards.
        for (int i = 2; i < events.size() - 1; i++) {
            assertTrue((int) events.get(i) >= (int) events.get(i - 1));
        }

        events.clear();
        // file is an existing regular file, so no path under it can be created.
        File unwritable = new File(file, "sub/file.bin");
        new DownloadUtils(server.url(), listener(events)).download("file.bin", unwritable, new Observer<InputStream>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(InputStream in) { events.add("next"); }
            public void onError(Throwable e) { events.add(e); }
            public void onComplete() { }
        });
        // Writing fails with FileNotFoundException, yet the observer is still handed the stream,
        // so next is awaited and the failure is checked afterwards.
        FuMiAdTest.waitFor(() -> events.contains("next"));
        assertTrue(events.contains("fail FileNotFoundException"));
    }

    /**
     * Turns each callback into an event: a string for start and for fail, and the bare progress
     * Integer, which is why progress compares equal to 100 and casts back to int.
     */
    static JsDownloadListener listener(List<Object> events) {
        return new JsDownloadListener() {
            public void onStartDownload(long length) { events.add("start " + length); }
            public void onProgress(int progress) { events.add(progress); }
            public void onFail(String errorInfo) { events.add("fail " + errorInfo); }
        };
    }
}
