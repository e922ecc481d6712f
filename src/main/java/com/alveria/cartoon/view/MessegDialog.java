/*
 * Shows a popup as soon as it is constructed, with a close button and an image loaded from the
 * CART_SCREEN_PICTURE preference. A tap on the image runs the action named in CART_SCREEN_CLICK,
 * using the CART_SCREEN_CLICK_CONTEXT value, and then closes the popup. The two action keys are
 * read at tap time, so values stored after the popup opened still count.
 */
package com.alveria.cartoon.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.alveria.cartoon.R;
import com.alveria.cartoon.utils.OpenUtil;
import com.alveria.cartoon.web.WebViewActivity;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

/**
 * The popup the settings sync stored: the CART_SCREEN_PICTURE image; a tap acts on
 * CART_SCREEN_CLICK (wx, llq, qq, qqq) with CART_SCREEN_CLICK_CONTEXT, as the screen's image ad.
 */
public class MessegDialog {
    public final Dialog dialog;

    public MessegDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        ImageView picture = dialog.findViewById(R.id.iv_popup);
        Glide.with(activity).load(SPUtils.getInstance().getString("CART_SCREEN_PICTURE")).centerCrop().into(picture);
        picture.setOnClickListener(v -> {
            String context = SPUtils.getInstance().getString("CART_SCREEN_CLICK_CONTEXT");
            // An unknown or missing action does nothing but still closes the popup. llq opens
            // WebViewActivity with an empty title, so that screen titles itself with the address.
            switch (SPUtils.getInstance().getString("CART_SCREEN_CLICK")) {
                case "wx":
                    OpenUtil.openWX(activity);
                    break;
                case "llq":
                    WebViewActivity.loadUrl(activity, context, "");
                    break;
                case "qq":
                    OpenUtil.openChat(activity, context);
                    break;
                case "qqq":
                    OpenUtil.Group(context);
                    break;
                default:
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
