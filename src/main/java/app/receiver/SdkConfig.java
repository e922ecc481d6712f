/*
 * Holds the values the game screen reads; getInstance lazily creates the subclass SdkInitializer
 * and stores it in SdkInitializer.instance, so both classes share one object.
 */
package app.receiver;

import android.content.Context;

import org.json.JSONObject;

/**
 * What ZJSdk.prepare set up, as the game screen and its page read it: the same object as
 * SdkInitializer.instance.
 */
public class SdkConfig {
    public Context context;
    public String appId;
    /** The SDK's cloud config for appId: placementData (page placement -> GDT id), defaultPlacementId. */
    public JSONObject cloudConfig;

    /**
     * Never returns null: creates the shared instance on first call when none has been set yet.
     */
    public static SdkConfig getInstance() {
        if (SdkInitializer.instance == null) {
            SdkInitializer.instance = new SdkInitializer();
        }
        return SdkInitializer.instance;
    }
}
