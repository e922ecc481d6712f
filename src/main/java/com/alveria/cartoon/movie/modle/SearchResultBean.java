/*
 * An immutable pair; source holds a name, the form MoviesAnalysisUtils.IsNameSearchBean matches to
 * a MovieSourceBean for MovieUtils.getDetaileSerch.
 */
package com.alveria.cartoon.movie.modle;

import java.io.Serializable;

/**
 * A search hit: the address of the movie's detail at one source, and that source's name.
 */
public class SearchResultBean implements Serializable {
    private String liveUrl;
    private String source;

    public SearchResultBean(String liveUrl, String source) {
        this.liveUrl = liveUrl;
        this.source = source;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getSource() {
        return source;
    }
}
