package com.solrarel.plush.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.solrarel.plush.model.PushExtras;

import modules.push.core.log.Logger2;
import modules.push.core.processing.PushExtrasRunnable;

public class IncomingPushIntentService extends IntentService {

    public IncomingPushIntentService() {
        super("IncomingPushIntentService");
    }

    public Runnable createPushRunnable(PushExtras pushExtras) {
        return new PushExtrasRunnable(this, pushExtras);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Extras are copied into a fresh bundle so a missing extras bundle and an empty one both
        // end up on the warning path.
        Bundle payload = new Bundle();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            payload.putAll(extras);
        }

        if (!payload.isEmpty()) {
            // Runs synchronously on the IntentService worker thread, so the next queued intent
            // waits until this push is processed.
            createPushRunnable(PushExtras.Companion.fromBundle(payload)).run();
        } else {
            Logger2.warn("IncomingPushIntentService", "Cannot process push, push extra is null!");
        }
    }
}
