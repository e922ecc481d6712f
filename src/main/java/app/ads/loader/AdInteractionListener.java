/*
 * Show, click, close and error callbacks; implementations cannot be assigned to the other
 * same-shaped listener interfaces.
 */
package app.ads.loader;

public interface AdInteractionListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(String msg);
}
