/*
 * Each read parses the whole JSON list from prefs and each save rewrites it, so no list is cached
 * between calls. Save drops any entry with the same title-and-source key and puts the new one
 * first, keeping the list newest-first.
 */
package com.alveria.cartoon.collection;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected movies, kept as JSON in prefs; one entry per movie (title and source).
 */
public class MovieCollectionManage {
    public static final String KEY = "MovieCollect";
    public static MovieCollectionManage instance;

    public static synchronized MovieCollectionManage getInstance() {
        if (instance == null) {
            instance = new MovieCollectionManage();
        }
        return instance;
    }

    public List<MovieCollect> getMovieCollects() {
        List<MovieCollect> collects = new Gson().fromJson(SPUtils.getInstance().getString(KEY, "[]"),
                new TypeToken<List<MovieCollect>>() {
                }.getType());
        // Gson returns null for a stored "null", so an empty list is returned instead and callers
        // can always add to it.
        return collects == null ? new ArrayList<>() : collects;
    }

    /** Saves the movie, replacing an earlier save of the same title from the same source. */
    public void Save(MovieCollect movieCollect) {
        List<MovieCollect> collects = getMovieCollects();
        collects.removeIf(c -> key(c).equals(key(movieCollect)));
        collects.add(0, movieCollect);
        SPUtils.getInstance().put(KEY, new Gson().toJson(collects));
    }

    private static String key(MovieCollect c) {
        // Joined with a newline so title "A" with source "B C" and title "A B" with source "C"
        // stay distinct keys.
        return c.getDyhzLsting().getTitle() + "\n" + c.getDyhzLsting().getMovieSource();
    }
}
