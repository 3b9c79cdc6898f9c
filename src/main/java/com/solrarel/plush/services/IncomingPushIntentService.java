/*
 * Processes an incoming push on IntentService's worker thread by copying the intent extras into a
 * new Bundle, wrapping them as PushExtras and running an IncomingPushRunnable to completion before
 * releasing the wakeful intent.
 */
package com.solrarel.plush.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.solrarel.plush.model.PushExtras;

import com.solrarel.plush.log.Logger;

public class IncomingPushIntentService extends IntentService {

    public IncomingPushIntentService() {
        super("IncomingPushIntentService");
    }

    public Runnable createPushRunnable(PushExtras pushExtras) {
        return new IncomingPushRunnable(this, pushExtras.getPushBundle());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // With no intent there is neither a payload nor a wakeful intent to complete, so it
        // returns at once.
        if (intent == null) {
            return;
        }

        // Copying into a fresh Bundle turns missing extras into an empty one, so a single isEmpty
        // check covers both null and empty extras.
        Bundle payload = new Bundle();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            payload.putAll(extras);
        }

        if (!payload.isEmpty()) {
            // Run directly rather than on a new thread, because onHandleIntent already runs off
            // the main thread.
            createPushRunnable(PushExtras.Companion.newInstance(payload)).run();
        } else {
            Logger.INSTANCE.w("IncomingPushIntentService", "Cannot process push, push extra is null!");
        }
        // Releases the wake lock that IncomingPushWakefulReceiver took when it started this service.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
