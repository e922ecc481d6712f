/*
 * Offers a pick among episode labels and posts the chosen index on the default EventBus; the
 * lazily made instance remembers only the last dialog.
 */
package com.alveria.cartoon.view;

import android.app.Dialog;
import android.content.Context;

import com.alveria.cartoon.modle.EvtMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The episode list of the current line: a pick posts ANTHOLOGYPALY with the episode's index.
 */
public class XJDoalog {
    public static XJDoalog instance;
    public Dialog dialog;

    public static XJDoalog getInstance(Context context) {
        if (instance == null) {
            instance = new XJDoalog();
        }
        return instance;
    }

    public void showLoadPlay(Context context, List<String> episodes, int rgb) {
        // The title embeds episodes.size(), e.g. 12 for twelve labels, and the posted index is the
        // label's position in episodes.
        dialog = Dialogs.list(context, "选集（共" + episodes.size() + "集）", episodes, rgb,
                index -> EventBus.getDefault().post(new EvtMsg("ANTHOLOGYPALY", index)));
    }
}
