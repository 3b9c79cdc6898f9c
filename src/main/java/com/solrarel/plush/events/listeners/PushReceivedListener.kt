/*
 * A single-method callback taking only the push extras, with no notification id.
 */
package com.solrarel.plush.events.listeners

import com.solrarel.plush.model.PushExtras

fun interface PushReceivedListener {
    fun onPushReceivedEvent(pushExtras: PushExtras)
}
