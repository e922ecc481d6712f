/*
 * Checks three movie-data rules without any screen. A detail page fetched through MovieUtils
 * becomes a DYHZLsting decoded in the charset of the source it was fetched for. Saving one listing
 * under two URLs leaves a single collection entry. ColorHelper darkens a colour and makes a
 * translucent copy of it for dialogs. Only the first test uses the StubServer, and it stops the
 * server in a finally block so a failed assertion does not leave the port open.
 */
package com.alveria.cartoon.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alveria.cartoon.collection.MovieCollect;
import com.alveria.cartoon.collection.MovieCollectionManage;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.modle.MovieSourceBean;
import com.alveria.cartoon.movie.uitls.MovieUtils;
import com.alveria.cartoon.utils.ColorHelper;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.StubServer;

/** The rules of the movie screen's data: listings from details, collections, colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieDataTest {

    @Test
    public void aDetailAnswerBecomesTheListingOfItsSourceReadInTheSourcesCharset() throws Exception {
        Path root = Files.createTempDirectory("movie");
        // The JSON is written as GBK bytes, so the Chinese title and episode names only come back
        // intact if the fetch decodes with the source's charset rather than a default such as
        // UTF-8.
        Files.write(root.resolve("detail.json"), ("{\"title\":\"电影\",\"imageUrl\":\"http://img\","
                + "\"liveTexts\":[[\"第1集\",\"第2集\"]],\"liveUrls\":[[\"http://e1\",\"http://e2\"]]}").getBytes(Charset.forName("GBK")));
        StubServer server = StubServer.start(root, 0);
        try {
            // The source bean holds only a name and a charset, which is all the detail fetch needs
            // from it here.
            MovieSourceBean gbk = new Gson().fromJson("{\"name\":\"源B\",\"charset\":\"GBK\"}", MovieSourceBean.class);
            // blockingFirst waits for the Observable's first item, so the test thread sees the
            // parsed listing or the thrown error.
            DYHZLsting listing = MovieUtils.getInstance().getDetaileSerch(server.url() + "detail.json", gbk).blockingFirst();
            assertEquals("电影", listing.getTitle());
            assertEquals("第2集", listing.getLiveTexts().get(0).get(1));
            assertEquals("http://e2", listing.getLiveUrls().get(0).get(1));
            // The JSON has no movieSource field, so this value can only come from the name of the
            // source bean passed in, "源B".
            assertEquals("源B", listing.getMovieSource());
            // A path the server has no file for must end in an error rather than an empty listing;
            // materialize turns that error into a Notification so blockingFirst returns it instead
            // of throwing.
            assertTrue(MovieUtils.getInstance().getDetaileSerch(server.url() + "missing", gbk).materialize().blockingFirst().isOnError());
            // A null source is also reported through the stream as an error, not thrown at the
            // call.
            assertTrue(MovieUtils.getInstance().getDetaileSerch(server.url() + "detail.json", null).materialize().blockingFirst().isOnError());
        } finally {
            server.stop();
        }
    }

    @Test
    public void savingTheSameMovieTwiceKeepsOneEntry() {
        // Utils.init gives the blankj utilities the application context, which the collection
        // store needs before Save is called.
        Utils.init((Application) RuntimeEnvironment.getApplication());
        DYHZLsting listing = new Gson().fromJson("{\"title\":\"电影\",\"movieSource\":\"源A\"}", DYHZLsting.class);
        // The same listing is saved twice with different URLs, so the one-entry assertion shows
        // entries are matched by listing, and the second check shows the later URL wins.
        for (String url : new String[]{"http://v1", "http://v2"}) {
            MovieCollect collect = new MovieCollect();
            collect.setUrl(url);
            collect.setDyhzLsting(listing);
            MovieCollectionManage.getInstance().Save(collect);
        }
        assertEquals(1, MovieCollectionManage.getInstance().getMovieCollects().size());
        assertEquals("http://v2", MovieCollectionManage.getInstance().getMovieCollects().get(0).getUrl());
    }

    @Test
    public void colourBurnDarkensEachChannelAndDialogsGetTheColourTranslucent() {
        // Each colour channel drops to 90%: 0x64 (100) becomes 0x5A (90), 0x32 (50) becomes 0x2D
        // (45), 0 stays 0, and the alpha stays 0xFF.
        assertEquals(0xFF5A2D00, ColorHelper.colorBurn(0xFF643200));
        // The RGB channels are kept and only the alpha changes, from 0xFF to 0xE6 (230 of 255,
        // about 90% opaque).
        assertEquals(0xE6643200, ColorHelper.getDilogBcColor(0xFF643200));
    }
}
