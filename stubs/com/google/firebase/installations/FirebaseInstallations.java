// Stand-in for the unserved Firebase Installations SDK (com.google.firebase:firebase-installations): only the
// members the app calls. Deleting the installation drops the messaging token and with it the topic subscriptions.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    /**
     * Unlike the SDK, this works without an initialized default FirebaseApp.
     */
    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<Void> delete() {
        return FirebaseMessaging.getInstance().deleteToken();
    }
}
