/*
 * Relays a broadcast through an activity launch. getPendingIntent wraps the caller's Intent as an
 * extra of an intent that starts this activity. When the activity starts, onCreate unwraps that
 * Intent, broadcasts it and then closes.
 */
package com.solrarel.plush.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrarel.plush.Plush
import com.solrarel.plush.log.Logger
import com.solrarel.plush.util.AndroidUtil
import java.util.UUID

class BroadcastActivity : Activity() {

    private val androidUtil: AndroidUtil = Plush.provider.provideAndroidUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(KEY_NOTIFICATION_INTENT)) {
            // If the extra cannot be read as an Intent, the result is null and nothing is sent. A
            // failure while sending is logged and not rethrown.
            androidUtil.getParcelableExtra(intent, KEY_NOTIFICATION_INTENT, Intent::class.java)
                    ?.let { broadcastIntent ->
                        kotlin.runCatching {
                            sendBroadcast(broadcastIntent)
                        }.onFailure { exception ->
                            Logger.e(exception as Exception)
                        }
                    }
        }
        // This is reached on every path, so the activity closes whether or not a broadcast went
        // out.
        finish()
    }

    companion object {
        const val KEY_NOTIFICATION_INTENT = "notificationIntent"

        fun getPendingIntent(context: Context?, requestCode: Int, intent: Intent, flag: Int): PendingIntent {
            var intentActivity = Intent(context,
                    BroadcastActivity::class.java)
            // Random category keeps each PendingIntent distinct from earlier ones
            intentActivity.addCategory(UUID.randomUUID().toString())
            intentActivity.putExtra(KEY_NOTIFICATION_INTENT, intent)
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // requestCode and flag pass through unchanged. The wrapped intent travels inside
            // intentActivity's extras.
            return PendingIntent.getActivity(context, requestCode, intentActivity, flag)
        }
    }
}
