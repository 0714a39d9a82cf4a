/*
 * Stand-in for Firebase Remote Config, which no registry here serves. Defaults come from an XML
 * resource (<defaultsMap><entry><key/><value/></entry>...). The "server" is a local properties file
 * (key=value, UTF-8) named by the system property firebase.remoteconfig.file; with none set, a
 * fetch fails as it does on a device that is offline.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    /** The system property that names the server's file. */
    public static final String SERVER_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The stand-in fetches at every call, as a device does once the minimum interval is past. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        // The real SDK finds the app through its own init provider; the stand-in asks the process.
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = "";
                    }
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) defaults.put(key, value);
                    tag = null;
                }
            }
            // Defaults are stored before the task is returned here; the real SDK applies them in
            // the background.
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Fetches the server's values and activates them; completes on the main looper. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty(SERVER_FILE_PROPERTY);
            if (file == null || file.isEmpty()) {
                source.setException(new IOException("The client is offline: no remote config server is set"));
                return;
            }
            Properties values = new Properties();
            try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                source.setException(e);
                return;
            }
            activated.clear();
            for (String key : values.stringPropertyNames()) {
                activated.put(key, values.getProperty(key));
            }
            // True on every successful read here, even when nothing changed; the real SDK gives
            // false when no new values were activated.
            source.setResult(true);
        });
        return source.getTask();
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true here; the real SDK also takes values such as 1, yes
        // and on.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
