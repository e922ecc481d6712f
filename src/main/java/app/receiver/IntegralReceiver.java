/*
 * Dispatches each received broadcast by its "event" extra to one of three listener methods,
 * parsing the uid first so every branch gets the same int. Unknown events fall through the default
 * branch with no call, and the amount extras default to 0 when absent.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the game's "ZJSDK_Message" broadcasts and hands each event to the listener.
 */
public class IntegralReceiver extends BroadcastReceiver {

    public interface IntegralListener {
        void onGameExit(int uid);

        void onIntegralExpend(int uid, int expendIntegral);

        void onIntegralNotEnough(int uid, int needIntegral);
    }

    public final IntegralListener listener;

    public IntegralReceiver(IntegralListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        // An intent with no event string is dropped before any uid parsing.
        if (event == null) return;
        int uid = uid(intent.getStringExtra("uid"));
        switch (event) {
            case "gameExit":
                listener.onGameExit(uid);
                break;
            case "integralExpend":
                listener.onIntegralExpend(uid, intent.getIntExtra("expendIntegral", 0));
                break;
            case "integralNotEnough":
                listener.onIntegralNotEnough(uid, intent.getIntExtra("needIntegral", 0));
                break;
            default:
        }
    }

    /** The page sends the uid as text; 0 where it sends none or no number. */
    private static int uid(String uid) {
        try {
            // Trimming lets padded text parse: " 42 " gives 42, while "abc" throws
            // NumberFormatException and becomes 0.
            return uid == null ? 0 : Integer.parseInt(uid.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
