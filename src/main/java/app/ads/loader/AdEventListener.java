/*
 * Four ad event callbacks with the same signatures as AdEventCallback, but a distinct type that
 * cannot stand in for it.
 */
package app.ads.loader;

public interface AdEventListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(String msg);
}
