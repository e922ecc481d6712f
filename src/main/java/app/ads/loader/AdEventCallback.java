/*
 * Four callbacks: ad shown, clicked, closed, and error with a message.
 */
package app.ads.loader;

public interface AdEventCallback {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(String msg);
}
