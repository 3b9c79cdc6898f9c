/*
 * Forwards each received broadcast to IncomingPushIntentService under a wake lock, building an
 * explicit service intent that carries over only the broadcast's extras.
 */
package com.solrarel.plush.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.solrarel.plush.services.IncomingPushIntentService;

public class IncomingPushWakefulReceiver extends WakefulBroadcastReceiver {

    protected Intent createServiceIntent(Context context, Intent intent) {
        Intent intentService = new Intent(context, IncomingPushIntentService.class);
        intentService.putExtras(intent.getExtras());
        return intentService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // startWakefulService holds a wake lock until completeWakefulIntent is called with this
        // intent.
        startWakefulService(context, createServiceIntent(context, intent));
    }
}
