/*
 * Builds a Retrofit for the detail address's base URL in the source's charset, fetches the page
 * with the default headers, parses it as listing JSON and tags it with the source name. Nothing
 * runs until the Observable is subscribed, and every failure arrives through onError.
 */
package com.alveria.cartoon.movie.uitls;

import com.alveria.cartoon.base.BaseModelImpl;
import com.alveria.cartoon.modle.analyzeRule.AnalyzeHeaders;
import com.alveria.cartoon.modle.impl.IHttpGetApi;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.modle.MovieSourceBean;
import com.alveria.cartoon.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * Reads movie details from their sources.
 */
public class MovieUtils {
    public static MovieUtils instance;

    public static synchronized MovieUtils getInstance() {
        if (instance == null) {
            instance = new MovieUtils();
        }
        return instance;
    }

    /**
     * The listing at a hit's detail address (JSON: title, imageUrl, liveTexts, liveUrls), read in
     * the source's charset, for that source; an unknown (null) source is an error.
     */
    public Observable<DYHZLsting> getDetaileSerch(String liveUrl, MovieSourceBean source) {
        // A null source fails through the Observable rather than throwing, so callers handle it in
        // the same onError as network errors.
        if (source == null) {
            return Observable.error(new IllegalArgumentException("unknown movie source"));
        }
        return BaseModelImpl.getInstance().getRetrofitString(StringUtils.getBaseUrl(liveUrl), source.getCharset())
                .create(IHttpGetApi.class)
                .get(liveUrl, AnalyzeHeaders.getMap(null))
                .map(response -> {
                    // response.body() is null for a non-2xx status; Gson then yields null and the
                    // check below turns that into an error.
                    DYHZLsting listing = new Gson().fromJson(response.body(), DYHZLsting.class);
                    // A listing without episode lines counts as failure, so subscribers never
                    // receive one with a null or empty liveTexts.
                    if (listing == null || listing.getLiveTexts() == null || listing.getLiveTexts().isEmpty()) {
                        throw new IllegalStateException("no episodes at " + liveUrl);
                    }
                    // Overwrites any movieSource from the JSON, so the listing always names the
                    // source it was read from.
                    listing.setMovieSource(source.getName());
                    return listing;
                });
    }
}
