/*
 * Fetches a page on an IO thread while a tinted, optionally cancelable dialog is up. Then, on the
 * main thread, it scans the body for the first video address and posts it on EventBus.
 * findVideoUrl is the pure part and can be called alone; showLoad owns the request, the dialog and
 * the feedback toasts. Each call shows a new dialog and overwrites the dialog field.
 */
package com.alveria.cartoon.view;

import android.app.Activity;
import android.app.Dialog;

import com.alveria.cartoon.R;
import com.alveria.cartoon.base.BaseModelImpl;
import com.alveria.cartoon.base.observer.MyObserver;
import com.alveria.cartoon.modle.EvtMsg;
import com.alveria.cartoon.modle.analyzeRule.AnalyzeHeaders;
import com.alveria.cartoon.modle.impl.IHttpGetApi;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Shown while the chosen episode's page is read: the first video address in it (.m3u8 or .mp4) is
 * posted as SWITCHINGMOVIEURL; a page without one is said so.
 */
public class LoadWebDialog {
    /**
     * The match is lazy, so with two extensions in a row, as in a.mp4.mp4, it ends after the first
     * one. Quotes, angle brackets and whitespace end an address, so an address inside an attribute
     * stops at its closing quote.
     */
    public static final Pattern VIDEO = Pattern.compile("https?://[^\\s\"'<>]+?\\.(?:m3u8|mp4)(?:\\?[^\\s\"'<>]*)?");
    public static LoadWebDialog instance;
    public Dialog dialog;

    public static LoadWebDialog getInstance() {
        if (instance == null) {
            instance = new LoadWebDialog();
        }
        return instance;
    }

    /** The first video address in a page, or null. */
    public static String findVideoUrl(String page) {
        // A null body is scanned as empty text and so gives null.
        Matcher matcher = VIDEO.matcher(page == null ? "" : page);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * @param type       "1": a movie episode
     * @param cancelable whether back closes the dialog before the page is read
     */
    public void showLoad(Activity activity, String type, DYHZLsting listing, int rgb, boolean cancelable) {
        dialog = Dialogs.create(activity, R.layout.dialog_load_web, rgb);
        dialog.setCancelable(cancelable);
        dialog.show();
        // The callbacks close the dialog this call opened, even if a later call has replaced the
        // dialog field by then.
        Dialog shown = dialog;
        String page = listing.getWebUrl();
        // Retrofit needs a base address, so one is cut from the page's own address before the full
        // page address is requested.
        BaseModelImpl.getInstance().getRetrofitString(StringUtils.getBaseUrl(page), "utf-8")
                .create(IHttpGetApi.class)
                .get(page, AnalyzeHeaders.getMap(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        shown.dismiss();
                        String video = findVideoUrl(response.body());
                        if (video == null) {
                            ToastUtils.showShort("未找到视频地址");
                        } else {
                            EventBus.getDefault().post(new EvtMsg("SWITCHINGMOVIEURL", video));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        shown.dismiss();
                        ToastUtils.showShort("解析失败");
                    }
                });
    }
}
