/*
 * A single-method callback given a notification's id and its push extras.
 */
package com.solrarel.plush.events.listeners

import com.solrarel.plush.model.PushExtras

fun interface PushDismissedListener {
    fun onPushDismissedEvent(notificationId: Int, pushExtras: PushExtras)
}
