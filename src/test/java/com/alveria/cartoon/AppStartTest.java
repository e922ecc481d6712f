package com.alveria.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.receiver.SdkConfig;
import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiAdTest;
import stubserver.StubServer;

/**
 * The app's start (the README's start command): CartoonApp against the stub server serving
 * stubs/data on the settings' port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Paths.get("stubs/data"), 8233);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        FuMiAdTest.waitFor(done);
    }

    @Test
    public void startInitialisesTheAdsTheGameSdkAndSyncsTheSettings() throws Exception {
        waitFor(() -> FuMiAd.config != null && "csj-banner".equals(FuMiAd.config.getImageUrl()) && SdkConfig.getInstance().cloudConfig != null
                && !MoviesAnalysisUtils.getInstance().sources.isEmpty()
                && !SPUtils.getInstance().getString(CartoonUtil.BOOK_SOURCES).isEmpty());
        assertNotNull(FuMiAd.ttAdManager);
        assertTrue(GDTADManager.getInstance().isInitialized());
        assertEquals("gdt-default-reward", SdkConfig.getInstance().cloudConfig.getString("defaultPlacementId"));
        assertEquals("1", SPUtils.getInstance().getString("IsCatAdvertisement"));
        assertNotNull(MoviesAnalysisUtils.getInstance().IsNameSearchBean("demo"));
    }
}
