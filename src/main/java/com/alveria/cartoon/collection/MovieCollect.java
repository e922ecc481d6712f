/*
 * Stored as one entry of the JSON list in MovieCollectionManage, where its identity comes from the
 * listing's title and movie source, not from url.
 */
package com.alveria.cartoon.collection;

import com.alveria.cartoon.movie.modle.DYHZLsting;

/**
 * A collected movie: its video address, source, cover and listing.
 */
public class MovieCollect {
    private String url;
    private String source;
    private String picUrl;
    /**
     * Must be non-null when saved, since the collection builds each entry's key from its title and
     * source.
     */
    private DYHZLsting dyhzLsting;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public DYHZLsting getDyhzLsting() {
        return dyhzLsting;
    }

    public void setDyhzLsting(DYHZLsting dyhzLsting) {
        this.dyhzLsting = dyhzLsting;
    }
}
