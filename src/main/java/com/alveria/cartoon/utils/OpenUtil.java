/*
 * Starts another app by intent, and shows a short toast and does nothing else when no installed
 * app can take the intent.
 */
package com.alveria.cartoon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Opens WeChat and QQ, and says so where they are not installed.
 */
public class OpenUtil {

    public static void openWX(Context context) {
        // getLaunchIntentForPackage gives null when package com.tencent.mm is absent or has no
        // launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        context.startActivity(intent);
    }

    /** A QQ chat with that QQ number. */
    public static void openChat(Context context, String qq) {
        start(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /** Joins the QQ group whose key is given. */
    public static void Group(String key) {
        start(Utils.getApp(), "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static void start(Context context, String uri) {
        // NEW_TASK is needed because Group passes the application context, and starting an
        // activity from a non-activity context requires that flag.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is null when no installed app handles the URI's scheme, a case in which
        // startActivity would otherwise throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShort("未安装QQ");
            return;
        }
        context.startActivity(intent);
    }
}
