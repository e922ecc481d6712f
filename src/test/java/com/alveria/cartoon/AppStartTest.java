/*
 * Runs the whole app start under Robolectric against a stub server and waits until the ad, game
 * and settings setup has finished. It then opens the movie player screen on a listing read from
 * disk. The server is shared by the class and stopped after it.
 */
package com.alveria.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qq.e.comm.managers.GDTADManager;

import android.content.Intent;

import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.player.DetailControlActivity;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.receiver.SdkConfig;
import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/**
 * The app's start (the README's start command): CartoonApp against the stub server serving
 * stubs/data on the settings' port, then the movie screen on a listing from a file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The fixed port 8233 matches the address the movie screen is given below, so a free port
        // would not do.
        server = StubServer.start(Paths.get("stubs/data"), 8233);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * All waits in this class go through FuMiAdTest.waitFor, the same helper SettingsSyncTest
     * uses.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        FuMiAdTest.waitFor(done);
    }

    @Test
    public void startInitialisesTheAdsTheGameSdkSyncsTheSettingsAndOpensTheMovieScreen() throws Exception {
        // Every asynchronous part of the start must be done before the checks: the ad config with
        // its banner id, the cloud config, the parsed movie sources and the stored book sources.
        waitFor(() -> FuMiAd.config != null && "csj-banner".equals(FuMiAd.config.getCsjBannerId()) && SdkConfig.getInstance().cloudConfig != null
                && !MoviesAnalysisUtils.getInstance().sources.isEmpty()
                && !SPUtils.getInstance().getString(CartoonUtil.BOOK_SOURCES).isEmpty());
        assertNotNull(FuMiAd.ttAdManager);
        assertTrue(GDTADManager.getInstance().isInitialized());
        assertEquals("gdt-default-reward", SdkConfig.getInstance().cloudConfig.getString("defaultPlacementId"));
        assertEquals("1", SPUtils.getInstance().getString("IsCatAdvertisement"));
        assertNotNull(MoviesAnalysisUtils.getInstance().IsNameSearchBean("demo"));

        // the movie screen, opened with the listing in stubs/data/movie/listing.json
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DYHZLsting listing = new Gson().fromJson(Files.readString(Paths.get("stubs/data/movie/listing.json")), DYHZLsting.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailControlActivity.class)
                .putExtra("URL", "http://127.0.0.1:8233/movie/ep1.mp4")
                .putExtra("dyhzLsting", listing);
        // setup drives the activity through create, start, resume and becoming visible.
        DetailControlActivity screen = Robolectric.buildActivity(DetailControlActivity.class, intent).setup().get();
        assertEquals("示例电影第1集", screen.palyTitle.getText().toString());
        // The list fills asynchronously, so its single child is awaited rather than asserted.
        waitFor(() -> screen.rv_gg.getChildCount() == 1);
    }
}
