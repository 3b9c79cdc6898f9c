/*
 * Forwards the uid carried in a broadcast's result extras to a callback.
 */
package com.norravia.fixly.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FixlyAppUidReceiver(private val onUidReceived: (String?) -> Unit): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing uid arrives as null.
        onUidReceived(getResultExtras(true).getString("uid"))
    }
}
