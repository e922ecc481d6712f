package com.alveria.cartoon.movie.uitls;

import android.util.Log;

import com.alveria.cartoon.movie.modle.MovieSourceBean;
import com.alveria.cartoon.utils.SpStorage;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie sources, loaded from the address stored as "mmfdyy".
 */
public class MoviesAnalysisUtils {
    public static MoviesAnalysisUtils instance;
    public volatile List<MovieSourceBean> sources = new ArrayList<>();

    public static synchronized MoviesAnalysisUtils getInstance() {
        if (instance == null) {
            instance = new MoviesAnalysisUtils();
        }
        return instance;
    }

    /** Loads the movie source list (a JSON array) from the "mmfdyy" address. */
    public void getNetData() {
        SpStorage.getInstance().getJsonUrl(SPUtils.getInstance().getString("mmfdyy"), json -> {
            try {
                sources = new Gson().fromJson(json, new TypeToken<List<MovieSourceBean>>() {
                }.getType());
            } catch (RuntimeException e) {
                Log.e("MoviesAnalysisUtils", "getNetData: " + e);
            }
        });
    }

    /** The source of that name, or null where none is known. */
    public MovieSourceBean IsNameSearchBean(String name) {
        for (MovieSourceBean source : sources) {
            if (source.getName().equals(name)) {
                return source;
            }
        }
        return null;
    }
}
