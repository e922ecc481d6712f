/*
 * Two-way outcome of ad initialisation: success, or failure with a message.
 */
package app.ads;

/**
 * Result of FuMiAd.init: onSuccess once the ad SDKs are initialised from a config, onError with a
 * message when a step fails.
 */
public interface AdCallback {

    void onSuccess();

    void onError(String msg);
}
