/*
 * Extends SdkConfig so the shared instance also provides the InitTask that fills cloudConfig.
 * InitTask fetches configUrl plus the URL-encoded appId on a background thread, reads the whole
 * body as UTF-8 JSON and, back on the main thread, stores it in the config it was given. Any
 * failure (non-200 status, I/O error, bad JSON) is logged and yields null, which leaves the
 * earlier cloudConfig in place.
 */
package app.receiver;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Set by ZJSdk.prepare; InitTask loads the cloud config for the app id from the SDK's config
 * server.
 */
public class SdkInitializer extends SdkConfig {
    /** The config server's address, to which the URL-encoded app id is appended: a setting. */
    public static String configUrl = "https://static.game-host.example/sdk/config?appId=";
    public static SdkInitializer instance;

    /**
     * An inner class, so each task is created from an SdkInitializer instance; appId must be set
     * before execution, because URLEncoder.encode throws on null and the task then logs and
     * returns null.
     */
    public class InitTask extends AsyncTask<Void, Void, JSONObject> {
        public final SdkInitializer config;
        public final Context context;

        public InitTask(SdkInitializer config, Context context) {
            this.config = config;
            this.context = context;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                URL url = new URL(configUrl + URLEncoder.encode(config.appId, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() != 200) {
                    Log.e("SdkInitializer", "config: HTTP " + connection.getResponseCode());
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream,
                    // so bodies of any length are collected whole before parsing.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return new JSONObject(out.toString("UTF-8"));
                }
            } catch (Exception e) {
                Log.e("SdkInitializer", "config", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject cloudConfig) {
            // A null result means the fetch failed; skipping it means a failed refresh does not
            // wipe a config loaded earlier.
            if (cloudConfig != null) {
                config.cloudConfig = cloudConfig;
            }
        }
    }
}
