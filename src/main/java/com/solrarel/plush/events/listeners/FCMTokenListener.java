/*
 * Callback contract for three token events (ready, created and updated), each of which receives a
 * Context and the token String.
 */
package com.solrarel.plush.events.listeners;

import android.content.Context;

public interface FCMTokenListener {
    void onTokenReadyEvent(Context context, String token);
    void onTokenCreatedEvent(Context context, String token);
    void onTokenUpdatedEvent(Context context, String token);
}
