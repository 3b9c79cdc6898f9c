/*
 * A single-method callback receiving a Context and the message data as a Bundle.
 */
package com.solrarel.plush.fcm.events.listeners

import android.content.Context
import android.os.Bundle

fun interface FcmMessageListener {
    fun onFcmMessageEvent(context: Context, data: Bundle)
}
