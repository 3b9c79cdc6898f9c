// Stand-in for the Braze Android SDK's push entry point (com.braze:android-sdk-base), which Maven
// Central does not serve. It recognises Braze's own messages by their "_ab" marker and consumes
// them without showing anything; every other message is left to the app.
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BrazeFirebaseMessagingService extends FirebaseMessagingService {

    public static boolean isBrazePushNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        return data != null && "true".equals(data.get("_ab"));
    }

    /** Returns true when the message was Braze's and so has been handled here. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return isBrazePushNotification(remoteMessage);
    }
}
