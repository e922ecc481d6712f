/*
 * Both flags default to "0" when unset, so a fresh install shows no banner until the stored config
 * turns both on.
 */
package com.alveria.cartoon.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;

import pro.elrevio.fumiad.FuMiAd;

/**
 * The ad library's banner, shown when the stored flags allow it: ads on (IsCatAdvertisement not
 * "0") and the banner on (CARTBANNER "1").
 */
public class Banner {

    /**
     * IsCatAdvertisement enables on any value but "0", while CARTBANNER needs exactly "1"; for
     * example "2" and "1" show the banner, but "1" and "2" do not.
     */
    public static boolean allowed() {
        return !SPUtils.getInstance().getString("IsCatAdvertisement", "0").equals("0")
                && SPUtils.getInstance().getString("CARTBANNER", "0").equals("1");
    }

    public void inti(Activity activity, ViewGroup frame) {
        if (allowed()) {
            FuMiAd.showBanner(activity, frame);
        }
    }
}
