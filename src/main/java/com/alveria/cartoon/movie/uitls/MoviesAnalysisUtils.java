/*
 * Loads the saved source list when the singleton is created, so lookups work before any sync.
 * getNetData downloads a fresh list and, only if it parses, saves the JSON, restores the address
 * and swaps sources; the volatile field lets the list set in the callback be seen by lookups on
 * other threads.
 */
package com.alveria.cartoon.movie.uitls;

import android.util.Log;

import com.alveria.cartoon.movie.modle.MovieSourceBean;
import com.alveria.cartoon.utils.SpStorage;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The movie sources, loaded from the address stored as "mmfdyy" and kept in prefs, so that they
 * outlive the process until the address changes.
 */
public class MoviesAnalysisUtils {
    /** Where the downloaded movie source list is kept. */
    public static final String MOVIE_SOURCES = "MovieSourceBeans";
    public static MoviesAnalysisUtils instance;
    private static final Type SOURCE_LIST = new TypeToken<List<MovieSourceBean>>() {
    }.getType();
    public volatile List<MovieSourceBean> sources = new Gson().fromJson(SPUtils.getInstance().getString(MOVIE_SOURCES, "[]"), SOURCE_LIST);

    public static synchronized MoviesAnalysisUtils getInstance() {
        if (instance == null) {
            instance = new MoviesAnalysisUtils();
        }
        return instance;
    }

    /**
     * Loads the movie source list (a JSON array) from the "mmfdyy" address. The address is held
     * again only once its list is loaded, so a failed download is tried on the next sync.
     */
    public void getNetData() {
        String url = SPUtils.getInstance().getString("mmfdyy");
        // Removed before the download and put back only on success, so a load that fails leaves no
        // address stored under this key.
        SPUtils.getInstance().remove("mmfdyy");
        SpStorage.getInstance().getJsonUrl(url, json -> {
            try {
                // Parsed before anything is stored, so malformed JSON throws into the catch and
                // leaves prefs and sources as they were.
                List<MovieSourceBean> list = new Gson().fromJson(json, SOURCE_LIST);
                SPUtils.getInstance().put(MOVIE_SOURCES, json);
                SPUtils.getInstance().put("mmfdyy", url);
                // Assigned last, after prefs hold the same JSON, so memory and storage agree.
                sources = list;
            } catch (RuntimeException e) {
                Log.e("MoviesAnalysisUtils", "getNetData: " + e);
            }
        });
    }

    /** The source of that name, or null where none is known. */
    public MovieSourceBean IsNameSearchBean(String name) {
        // Linear scan by exact, case-sensitive name; with duplicate names the first match wins.
        for (MovieSourceBean source : sources) {
            if (source.getName().equals(name)) {
                return source;
            }
        }
        return null;
    }
}
