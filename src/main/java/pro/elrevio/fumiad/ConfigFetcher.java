/*
 * Fetches the ad configuration for one user name over HTTP on a background thread and caches the
 * raw response body in shared preferences for the next launch. When the CSJ manager is still null,
 * it parses the body into FuMiAd.config and posts InitRunnable to the main handler, which
 * initializes both SDKs. A non-200 status, a config that is still null, a nonzero "code" field or
 * any exception marks the config as failed. In every case it then posts a main-thread task that
 * replays or completes a full-screen request that showFullScreenAd deferred while the config was
 * missing.
 */
package pro.elrevio.fumiad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class ConfigFetcher implements Runnable {
    /**
     * The config server's address, to which the URL-encoded user name is appended: a setting that
     * an app or a run points at its own server.
     */
    public static String configUrl = "http://203.0.113.1:233/getConfig?userName=";

    /**
     * Kept for InitRunnable, which reads callback and application when it initializes the SDKs on
     * the main thread.
     */
    public final String userName;
    public final AdCallback callback;
    public final Application application;

    public ConfigFetcher(String userName, AdCallback adCallback, Application application) {
        this.userName = userName;
        this.callback = adCallback;
        this.application = application;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {

            // The name is URL-encoded as UTF-8 so characters such as spaces or '&' cannot break
            // the query, which means configUrl must already end with the parameter name and '='.
            URL url = new URL(configUrl + URLEncoder.encode(this.userName, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // Only a 200 reply is read. Any other status marks the config failed and leaves the
            // cached JSON as it was.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                // Lines are joined without separators, so line breaks in the body are dropped;
                // that does not change the meaning of a JSON document.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                String jsonSource = sb.toString();
                //保存到本地Sp
                SharedPreferences sp = FuMiAd.application.getSharedPreferences("fumi", Context.MODE_PRIVATE);
                // The body is cached even when its "code" is nonzero. Because apply() writes
                // asynchronously, the next init can read this cache and set up the SDKs before the
                // network answers.
                sp.edit().putString("KEY_JSON", jsonSource).apply();
                //穿山甲还没有初始化
                if (FuMiAd.ttAdManager == null) {
                    // Parsing happens only while ttAdManager is null. When init already set up the
                    // SDKs from the cache, a newer response is cached but not applied until init
                    // next reads it.
                    FuMiAd.parseConfig(jsonSource);
                    //切到主线程初始化
                    FuMiAd.handler.post(new InitRunnable(this));
                }
                // parseConfig leaves config unchanged when parsing fails, so this only fires when
                // there was no cached config either.
                if (FuMiAd.config == null) {
                    FuMiAd.setConfigFailed(true);
                }
                //判断后台数据的状况
                JSONObject obj = new JSONObject(jsonSource);
                // optInt returns 0 for a missing field, so a body without "code" counts as
                // success. A present nonzero code marks failure even though config may already
                // have been set from the same body.
                int code = obj.optInt("code");
                if (code != 0) {
                    FuMiAd.setConfigFailed(true);
                }
            } else {
                FuMiAd.setConfigFailed(true);
            }
            // On the main thread, after the SDKs' InitRunnable: the ad touches views and the SDKs.
            FuMiAd.handler.post(() -> {
                // This runs after any InitRunnable posted above, because both go to the same
                // handler queue in order. pendingAd exists only if showFullScreenAd was called
                // while config was null and not yet failed.
                if (FuMiAd.pendingAd != null && FuMiAd.pendingAd.flag) {
                    if (FuMiAd.config != null) {
                        FuMiAd.showFullScreenAd(FuMiAd.pendingAd.activity, FuMiAd.pendingAd.container, FuMiAd.pendingAd.callback);
                    } else {
                        FuMiAd.finishPendingAd(FuMiAd.pendingAd.callback);
                    }
                }
            });
        } catch (Exception e) {
            // Network errors, a JSON constructor failure on an invalid body and parse problems all
            // end here. The callback runs on the fetch thread, while completing the deferred
            // full-screen flow is posted to the main thread.
            callback.onError("初始化请求错误" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
            FuMiAd.setConfigFailed(true);
            FuMiAd.handler.post(() -> {
                if (FuMiAd.pendingAd != null && FuMiAd.pendingAd.flag) {
                    FuMiAd.finishPendingAd(FuMiAd.pendingAd.callback);
                }
            });
        } finally {
            // Closes the socket, with the stream that it was read through, however the fetch ended.
            if (connection != null) connection.disconnect();
        }
    }
}
