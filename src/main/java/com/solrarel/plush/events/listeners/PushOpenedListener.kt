/*
 * A single-method callback with the notification's id and its push extras.
 */
package com.solrarel.plush.events.listeners

import com.solrarel.plush.model.PushExtras

fun interface PushOpenedListener {
    fun onPushOpenedEvent(notificationId: Int, pushExtras: PushExtras)
}
