package com.norravia.common.util

import android.app.Service
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import pl.velvolin.initialiser.PlushInitializer

/**
 * Promotes a service started through startForegroundService to the foreground, with a silent
 * notification on the app's default channel (the one the push library sets up at start), as
 * Android requires soon after such a start.
 */
class ServiceHelper @Inject constructor() {

    fun onServiceStarted(service: Service) {
        val notification = NotificationCompat.Builder(
            service,
            PlushInitializer.DEFAULT_NOTIFICATION_CHANNEL_ID
        )
            .setSmallIcon(pl.norravia.cee.R.drawable.olx_push_logo)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSilent(true)
            .build()
        service.startForeground(FOREGROUND_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val FOREGROUND_NOTIFICATION_ID = 1001
    }
}
