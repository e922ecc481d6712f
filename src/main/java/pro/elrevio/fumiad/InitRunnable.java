/*
 * Initializes CSJ and then GDT from the freshly fetched config on the main thread, and reports
 * success to the fetcher's callback even when one of the inits has already reported an error.
 */
package pro.elrevio.fumiad;

public class InitRunnable implements Runnable {
    public final ConfigFetcher fetcher;

    @Override
    public void run() {
        FuMiAd.initCsj(this.fetcher.callback);
        FuMiAd.initGdt(this.fetcher.application, this.fetcher.callback);
        this.fetcher.callback.onSuccess();
    }

    public InitRunnable(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
