/*
 * Keeps one list of search hits shared across the process: a lazily created instance whose list
 * one screen sets and another reads, by reference and with no copying.
 */
package com.alveria.cartoon.movie.uitls;

import com.alveria.cartoon.movie.modle.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current search hits, which the source dialog lists.
 */
public class SearchResultBeansManage {
    public static SearchResultBeansManage instance;
    private List<SearchResultBean> searchResultBeans = new ArrayList<>();

    public static synchronized SearchResultBeansManage getInstance() {
        if (instance == null) {
            instance = new SearchResultBeansManage();
        }
        return instance;
    }

    /**
     * Returns the held list itself, so any change made through it is seen by every later reader.
     */
    public List<SearchResultBean> getSearchResultBeans() {
        return searchResultBeans;
    }

    public void setSearchResultBeans(List<SearchResultBean> searchResultBeans) {
        this.searchResultBeans = searchResultBeans;
    }
}
