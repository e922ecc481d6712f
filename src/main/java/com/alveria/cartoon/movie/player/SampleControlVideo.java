/*
 * Adds a text button over the standard player's controls, anchored bottom-end with padding and a
 * half-transparent black background. Tapping it posts an EvtMsg on the default EventBus rather
 * than calling the screen, so whichever subscriber handles that key opens the source dialog; with
 * no subscriber nothing happens.
 */
package com.alveria.cartoon.movie.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.alveria.cartoon.modle.EvtMsg;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's player: the standard one with a source-switch control, which asks the screen for the
 * source dialog (PLAYSWITCHINGMOVIESOUCEDIALOG, "1").
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {
    public final TextView switchSource;

    public SampleControlVideo(Context context) {
        // Routes to the two-argument constructor so the button is added for players created in
        // code as well as inflated ones.
        this(context, null);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchSource = new TextView(context);
        switchSource.setText("换源");
        switchSource.setTextColor(Color.WHITE);
        switchSource.setBackgroundColor(0x80000000);
        switchSource.setPadding(24, 12, 24, 12);
        switchSource.setOnClickListener(v -> EventBus.getDefault().post(new EvtMsg("PLAYSWITCHINGMOVIESOUCEDIALOG", "1")));
        // Added after super has built the player, so as the last child it is drawn over the
        // player's own views.
        addView(switchSource, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }
}
