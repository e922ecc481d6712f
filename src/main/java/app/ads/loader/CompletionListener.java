/*
 * Single-method callback, onComplete, taking no arguments and returning nothing.
 */
package app.ads.loader;

public interface CompletionListener {
    void onComplete();
}
