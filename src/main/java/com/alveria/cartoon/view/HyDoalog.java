/*
 * Offers a pick among the sources of a hit list and posts the chosen hit on the default EventBus;
 * the lazily created instance remembers only the last dialog shown.
 */
package com.alveria.cartoon.view;

import android.app.Dialog;
import android.content.Context;

import com.alveria.cartoon.modle.EvtMsg;
import com.alveria.cartoon.movie.modle.SearchResultBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The sources of the current search hits: a pick posts SWITCHINGMOVIESOUCE with the hit.
 */
public class HyDoalog {
    public static HyDoalog instance;
    public Dialog dialog;

    public static HyDoalog getInstance(Context context) {
        if (instance == null) {
            instance = new HyDoalog();
        }
        return instance;
    }

    public void showLoad(Context context, List<SearchResultBean> hits, int rgb) {
        // sources is built in the order of hits, so a picked index i names hits.get(i).
        List<String> sources = new ArrayList<>();
        for (SearchResultBean hit : hits) {
            sources.add(hit.getSource());
        }
        dialog = Dialogs.list(context, "换源", sources, rgb,
                index -> EventBus.getDefault().post(new EvtMsg("SWITCHINGMOVIESOUCE", hits.get(index))));
    }
}
