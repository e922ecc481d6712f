package app.net;

/**
 * Counts the game launches under way (each for two seconds after its start).
 */
public class ResponseCounter {
    public static ResponseCounter instance;
    public int retries;

    public static synchronized ResponseCounter getInstance() {
        if (instance == null) {
            instance = new ResponseCounter();
        }
        return instance;
    }
}
