/*
 * Hosts the game page in a WebView and lets the player leave it. onCreate configures the WebView,
 * exposes a ZJJSSDK instance to the page's JavaScript under the name "ZJJSSDK", builds the page
 * URL from the user fields that ZJSdkManager.launchGame passes as Intent extras, and makes sure
 * the ad SDK manager is initialized. Back navigation first walks the WebView history. Only when no
 * history is left does the activity broadcast a "gameExit" event on the package-local
 * "ZJSDK_Message" action, which ZJSdkManager's receiver turns into a listener callback. onDestroy
 * tears the WebView down before the activity itself goes away.
 */
package com.zj.zjsdk;

import app.receiver.SdkConfig;
import app.webview.WebController;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.comm.managers.GDTADManager;
import com.zj.zjsdk.js.ZJJSSDK;

public class GameActivity extends AppCompatActivity {

    public static final String TAG = ZJSdkManager.class.getSimpleName();

    /**
     * Set to null in onDestroy once the WebView has been destroyed, so teardown runs only once.
     */
    public WebView webView;
    public ActionBar actionBar;
    /**
     * Set when a back action navigates WebView history instead of leaving; backPressTime is
     * stamped only on the hardware back key path, not by the toolbar up arrow.
     */
    public boolean backPressed = false;
    public long backPressTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // The action bar can be null under a theme without one; when present, its up arrow arrives
        // in onOptionsItemSelected as android.R.id.home.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("密豆游戏");

        webView = findViewById(R.id.gm_webView);
        WebController controller = new WebController();
        controller.activity = this;

        // 配置WebView
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8388608 bytes is an 8 MiB limit for the application cache stored in the app's cache
        // directory set below.
        settings.setAppCacheMaxSize(8388608L);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        // Cached resources are used even when stale, and the network is hit only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page is never allowed to load http subresources; the setting exists only
            // from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // bind returns the same instance, so it can be registered inline; this activity becomes
        // its context, which ZJJSSDK.callJs casts to Activity.
        webView.addJavascriptInterface(new ZJJSSDK().bind(this, webView), "ZJJSSDK");
        webView.setWebChromeClient(controller.webChromeClient);
        webView.setWebViewClient(controller.webViewClient);

        // These keys mirror the ones written by ZJSdkManager.launchGame; getInt yields 0 when
        // uIntegral is absent.
        Bundle bundle = getIntent().getExtras();
        String uId = bundle.getString("uId");
        String uName = bundle.getString("uName");
        String uAvatar = bundle.getString("uAvatar");
        int uIntegral = bundle.getInt("uIntegral");
        String ext = bundle.getString("ext");
        String gameUrl = bundle.getString("url");
        String adId = bundle.getString("adId");
        String appId = bundle.getString("appId");

        // Every string value goes through Uri.encode, so an & or = in a nickname cannot split the
        // query; for example uid "7" and nickname "a b" give "uid=7&nickname=a%20b&...". The
        // integral is a plain number.
        String param = String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s",
                Uri.encode(uId), Uri.encode(uName), Uri.encode(uAvatar), uIntegral, Uri.encode(ext));
        param += String.format("&appId=%s&adId=%s", Uri.encode(appId), Uri.encode(adId));

        String url = "https://static.game-host.example/game/bpbtz-default/home.html?" + param;
        // An empty url keeps the default page; otherwise the parameters are joined with "?" or
        // "&". For example "play.html" becomes "play.html?uid=..." and "play.html?v=2" becomes
        // "play.html?v=2&uid=...".
        if (!gameUrl.equals("")) {
            if (!gameUrl.contains("?")) {
                gameUrl += "?";
            } else {
                gameUrl += "&";
            }
            url = gameUrl + param;
        }
        Log.i(TAG, url);
        webView.loadUrl(url);

        // 准备广告
        SdkConfig config = SdkConfig.getInstance();
        // Initialize the ad manager only once per process, using the context and appId held by
        // SdkConfig.
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(config.context, config.appId);
        }
    }

    /**
     * setPackage keeps the broadcast inside this app, where ZJSdkManager registers its receiver
     * for this action. For the back key, finish is skipped because the default back handling that
     * follows closes the activity.
     */
    private void exitGame(boolean backBtnPress) {
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.setPackage(getPackageName());
        intent.putExtra("event", "gameExit");
        sendBroadcast(intent);
        if (!backBtnPress) finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // A blank page is loaded first to stop the game content, then the view is detached
            // from its parent before destroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the back key is consumed and steps the WebView back. Without history, the
        // exit is broadcast and super performs the default back action, which closes the activity;
        // other keys simply go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            backPressed = true;
            backPressTime = System.currentTimeMillis();
            webView.goBack();
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) exitGame(true);
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow mirrors the back key, but calls exitGame(false) so the activity finishes
        // here, since no default handling follows.
        if (itemId == android.R.id.home) {
            if (webView.canGoBack()) {
                backPressed = true;
                webView.goBack();
            } else {
                exitGame(false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
