/*
 * Serializable so it can travel between screens. title, imageUrl and the two lists have no
 * setters, so they come from deserialised JSON, while movieSource is set afterwards by MovieUtils.
 * liveTexts and liveUrls are parallel, with iPlayerSource choosing the line and iPosttion the
 * episode within it.
 */
package com.alveria.cartoon.movie.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A movie's listing: title, cover, source, and per line (playback source) the episode labels and
 * episode page addresses; the chosen line and episode, and the chosen episode's page address.
 */
public class DYHZLsting implements Serializable {
    private String title;
    private String imageUrl;
    private String movieSource;
    /**
     * Outer index is the line, inner the episode; two lines of 12 episodes each give two inner
     * lists of 12 labels, matched one-to-one by liveUrls.
     */
    private List<List<String>> liveTexts;
    private List<List<String>> liveUrls;
    private int iPlayerSource;
    private int iPosttion;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMovieSource() {
        return movieSource;
    }

    public void setMovieSource(String movieSource) {
        this.movieSource = movieSource;
    }

    public List<List<String>> getLiveTexts() {
        return liveTexts;
    }

    public List<List<String>> getLiveUrls() {
        return liveUrls;
    }

    public int getiPlayerSource() {
        return iPlayerSource;
    }

    public void setiPlayerSource(int iPlayerSource) {
        this.iPlayerSource = iPlayerSource;
    }

    public int getiPosttion() {
        return iPosttion;
    }

    public void setiPosttion(int iPosttion) {
        this.iPosttion = iPosttion;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
