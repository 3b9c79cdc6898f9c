/*
 * Sends the pending-orders count as an in-app broadcast through LocalBroadcastManager, using a
 * Context that Koin provides.
 */
package pl.velvolin.features.safedeal.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.core.KoinComponent
import org.koin.core.inject

object PendingOrdersHelper : KoinComponent {
    /**
     * Koin resolves this on first use, so Koin must be started before sendPendingOrdersIntent
     * runs.
     */
    private val context: Context by inject()

    fun sendPendingOrdersIntent(count: Int) {
        val intent = Intent()
        // Receivers must register for this exact action and read the Int extra named count.
        intent.action = "pending_orders"
        intent.putExtra("count", count)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
