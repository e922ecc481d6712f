/*
 * Show, click, close and error callbacks used by both native ad loaders, which hand the same
 * instance to their fallback.
 */
package app.ads.loader;

public interface AdStateListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(String msg);
}
