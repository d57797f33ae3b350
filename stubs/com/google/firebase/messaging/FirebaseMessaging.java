// Stand-in for Firebase Cloud Messaging (named in README.md).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (not served): the push token is made once on the device and kept in
 * the app's preferences.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = App.getContext().getSharedPreferences("push", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token);
    }
}
