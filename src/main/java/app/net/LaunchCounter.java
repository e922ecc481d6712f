/*
 * A lazily created, process-wide counter; getInstance is synchronized so concurrent first calls
 * share one instance, and callers change launchesUnderWay directly.
 */
package app.net;

/**
 * Counts the game launches under way (each for two seconds after its start).
 */
public class LaunchCounter {
    public static LaunchCounter instance;
    public int launchesUnderWay;

    public static synchronized LaunchCounter getInstance() {
        if (instance == null) {
            instance = new LaunchCounter();
        }
        return instance;
    }
}
