/*
 * Show, click, close and error-message callbacks through which BannerAdLoader reports.
 */
package app.ads.loader;

public interface AdActionListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(String msg);
}
