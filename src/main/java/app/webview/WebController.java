/*
 * Holds default WebChromeClient and WebViewClient instances; with a default WebViewClient set, a
 * WebView loads navigations itself instead of handing them to another app.
 */
package app.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * The clients of the game's WebView: pages and their links open inside the WebView.
 */
public class WebController {
    public Activity activity;
    public WebChromeClient webChromeClient = new WebChromeClient();
    public WebViewClient webViewClient = new WebViewClient();
}
