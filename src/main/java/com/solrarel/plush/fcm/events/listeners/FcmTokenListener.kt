/*
 * Four callbacks: three pass a Context and a token, and the fourth passes an error's stack trace,
 * method and name.
 */
package com.solrarel.plush.fcm.events.listeners

import android.content.Context

interface FcmTokenListener {
    fun onTokenReadyEvent(context: Context, token: String)
    fun onTokenCreatedEvent(context: Context, token: String)
    fun onTokenUpdatedEvent(context: Context, token: String)
    fun onFcmErrorEvent(stackTrace: String, methodName: String, errorName: String)
}
