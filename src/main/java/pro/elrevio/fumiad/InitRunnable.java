package pro.elrevio.fumiad;

public class InitRunnable implements Runnable {
    public final ConfigFetcher outer;

    @Override
    public void run() {
        FuMiAd.initCsj(this.outer.callback);
        FuMiAd.initGdt(this.outer.application, this.outer.callback);
        this.outer.callback.onSuccess();
    }

    public InitRunnable(ConfigFetcher fetcher) {
        this.outer = fetcher;
    }
}
