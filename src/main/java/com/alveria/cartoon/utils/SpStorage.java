/*
 * Pulls this app's remote configuration list and stores each recognized value in SharedPreferences
 * through SPUtils, acting on a few of them. initImportSource requests the list, walks its entries
 * and sends most of them through isKeyChage, which writes a value only when it differs from the
 * stored one and reports whether it did. The comic source entry needs a second request through
 * getJsonUrl, whose callback records the URL and hands the downloaded list to CartoonUtil. The
 * configuration consumer runs on the main thread, while getJsonUrl's callback runs on an io
 * thread. One instance is shared through getInstance.
 */
package com.alveria.cartoon.utils;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.alveria.cartoon.CartoonUtil;
import com.alveria.cartoon.base.BaseModelImpl;
import com.alveria.cartoon.base.observer.MyObserver;
import com.alveria.cartoon.bean.MmfConfiguration;
import com.alveria.cartoon.modle.BookSourceManager;
import com.alveria.cartoon.modle.analyzeRule.AnalyzeHeaders;
import com.alveria.cartoon.modle.impl.IHttpGetApi;
import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.alveria.cartoon.net.RetrofitClient;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class SpStorage {
    /**
     * Set lazily by getInstance; being public and non-final, it can also be read or replaced
     * directly, without that method's lock.
     */
    public static SpStorage spStorage;
    public String TAG = "SpStorage";

    /**
     * Synchronized so that first calls from several threads create only one instance; later calls
     * return the same object.
     */
    public synchronized static SpStorage getInstance() {
        if (spStorage == null) {
            spStorage = new SpStorage();
        }
        return spStorage;
    }


    /**
     * Fetches url and passes the trimmed response body to call. On error, a non-success status
     * included, the call is never invoked; the error is only printed and handed on to MyObserver.
     */
    public void getJsonUrl(String url, call call) {
        Log.e(TAG, "getJsonUrl: " + url);
        // Both subscribeOn and observeOn use Schedulers.io(), so onNext, onError and the caller's
        // callback all run off the main thread.
        BaseModelImpl.getInstance().getRetrofitString(StringUtils.getBaseUrl(url), "utf-8")
                .create(IHttpGetApi.class)
                .get(url, AnalyzeHeaders.getMap(null))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new MyObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Response<String> s) {
                        // A response with a non-2xx status still arrives in onNext, so it is
                        // wrapped in an HttpException and routed through this observer's own
                        // onError.
                        if (!s.isSuccessful()) {
                            onError(new HttpException(s));
                            return;
                        }
                        // For a Response<String> the body is already a String; toString returns it
                        // and trim strips surrounding whitespace before the callback sees it.
                        call.call(s.body().toString().trim());

                    }
                });

    }


    /**
     * 加载配置文件
     *
     */
    public void initImportSource() {
        // Requests the remote config list of this app (its package name) and routes each known
        // key to its handler; a failed request is only logged.
        RetrofitClient.getInstance().getTestApi().verification_list(AppUtils.getAppPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MmfConfiguration>() {
                    @Override
                    public void accept(MmfConfiguration mmfConfiguration) throws Exception {
                        // Entries are read only when the message equals the server's success text
                        // and the data list is non-empty; otherwise the whole response is dropped
                        // without any log.
                        if (mmfConfiguration.getErrmsg().equals("成功") && mmfConfiguration.getData().size() > 0) {
                            // Keys are compared exactly, case included. Example: with version name
                            // 1.2.0, key 1.2.0CARTBANNER is stored under CARTBANNER, so readers
                            // keep one fixed key while the server can hold a different value per
                            // version.
                            for (MmfConfiguration.DataBean dataBean : mmfConfiguration.getData()) {
                                // Some keys are matched with the app's version name as prefix (a
                                // value per released version) and some without. Entries with
                                // unlisted keys are skipped.
                                if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CATOON_SOURCE")) {
                                    //判断漫画源是否改变
                                    if (!SPUtils.getInstance().getString(dataBean.getKey()).equals(dataBean.getValue())) {
                                        //源改变
                                        Log.e(TAG, "accept: " + dataBean.getValue());
                                        // The source list is downloaded only when the URL differs
                                        // from the one held under the same prefixed key; the URL is
                                        // held only once its list has been downloaded, so a failed
                                        // download is tried again on the next load.
                                        getJsonUrl(dataBean.getValue(), new call() {
                                            @Override
                                            public void call(String json) {
                                                // Runs on an io thread. The URL is recorded under
                                                // the prefixed key first, and only then is the list
                                                // parsed.
                                                isKeyChage(dataBean.getKey(), dataBean.getValue());
                                                //保存漫画源
                                                CartoonUtil.intiBookSourceBeans(json);
                                            }
                                        });

                                    }
                                } else if (dataBean.getKey().equals("LoadGIF")) {
                                    // Unprefixed keys like this one are shared by all app versions
                                    // and are stored under the same name they arrive with.
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CatWxAppId")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CatWserName")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CatIvMain")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CatSharl")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "mmfdyy")) {
                                    // Only this key triggers follow-up work: the movie data is
                                    // fetched again only when the stored value actually changed,
                                    // not on every load.
                                    if (isKeyChage("mmfdyy", dataBean.getValue()))
                                        MoviesAnalysisUtils.getInstance().getNetData();
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CARTPIPAD")) {
                                    // As with mmfdyy, the version prefix is dropped when storing,
                                    // so a version with no entry of its own keeps reading the last
                                    // stored value.
                                    isKeyChage("CARTPIPAD", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CARTOPENSCREEN")) {
                                    isKeyChage("CARTOPENSCREEN", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CARTCOMMODITYDISPLAY")) {
                                    isKeyChage("CARTCOMMODITYDISPLAY", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "IINDEXCARTCOMMODITYDISPLAY")) {
                                    isKeyChage("IINDEXCARTCOMMODITYDISPLAY", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CARTBANNER")) {
                                    isKeyChage("CARTBANNER", dataBean.getValue());
                                } else if (dataBean.getKey().equals("CARTMAIN")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CARTSCREEN_CLICK")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals("CARTSCREEN_TEXT")) {
                                    isKeyChage(dataBean.getKey(), dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "IsCatAdvertisement")) {
                                    // Unlike the others, this value is written with no comparison
                                    // and no change result, overwriting the stored one on every
                                    // load.
                                    SPUtils.getInstance().put("IsCatAdvertisement", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CARTPIPADTYPE")) {
                                    isKeyChage("CARTPIPADTYPE", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CART_SCREEN_PICTURE")) {
                                    isKeyChage("CART_SCREEN_PICTURE", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CART_SCREEN_CLICK")) {
                                    isKeyChage("CART_SCREEN_CLICK", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CART_SCREEN_CLICK_CONTEXT")) {
                                    isKeyChage("CART_SCREEN_CLICK_CONTEXT", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName() + "CART_BOOK_SOURCE")) {
                                    // The value goes straight to BookSourceManager on every load
                                    // and is not stored here, so it is handled again even when
                                    // unchanged.
                                    BookSourceManager.getjson(dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName()+"IS_OPEN_MOVIE_SEARCH")) {
                                    isKeyChage("IS_OPEN_MOVIE_SEARCH", dataBean.getValue());
                                } else if (dataBean.getKey().equals(AppUtils.getAppVersionName()+"VERSION_FAILURE")) {
                                    isKeyChage("VERSION_FAILURE", dataBean.getValue());
                                }else if (dataBean.getKey().equals(AppUtils.getAppVersionName()+"INDEX_GG")) {
                                    isKeyChage("INDEX_GG", dataBean.getValue());
                                }else if (dataBean.getKey().equals(AppUtils.getAppVersionName()+"BANNER")) {
                                    isKeyChage("BANNER", dataBean.getValue());
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures end here, and so does any exception thrown inside the
                        // success consumer; they are only logged, entries after a throwing one are
                        // not handled, and values already stored stay.
                        Log.e(TAG, "isKeyChage: " + throwable.toString());
                    }
                });
    }

    /**
     * 判断新取出来的值是否改变了，改变时保存新值
     */
    public boolean isKeyChage(String key, String newJson) {
        Log.e(TAG, "isKeyChage:   " + key + "  newJson  " + newJson);
        // Returns true and writes newJson only when it differs from the stored string. Example:
        // stored 1 and newJson 1 give false with no write; newJson 0 writes 0 and gives true,
        // which callers use to run work only on change.
        if (SPUtils.getInstance().getString(key).equals(newJson)) {

            return false;
        } else {
            Log.e("isKeyChage", "key: " + key + "value: " + newJson);
            SPUtils.getInstance().put(key, newJson);

            return true;
        }
    }

    /**
     * Single-method callback for getJsonUrl; it receives the trimmed body of a successful
     * response, at most once per request, on an io thread.
     */
    public interface call {
        void call(String json);
    }
}
