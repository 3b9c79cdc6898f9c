/*
 * Lets a subclass react to local broadcasts for a fixed set of actions. The constructor stores the
 * actions. onResume registers one shared receiver for them with LocalBroadcastManager, and onPause
 * unregisters it, so calls are meant to alternate between resume and pause. Matching intents are
 * passed to onIntentReceived.
 */
package com.norravia.common.legacy.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

@Deprecated("LocalBroadcastManager is deprecated, please use Kotlin Flows instead")
abstract class LocalReceiverHelper(firstAction: String, vararg actions: String) {
    /**
     * Always holds at least one action, because firstAction is required. Both the filter built in
     * onResume and the check in onReceive read this list.
     */
    private val mActions: MutableList<String> = ArrayList()

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                // Intents whose action is null or missing from mActions are dropped before they
                // reach the subclass.
                if (action != null && mActions.contains(action)) {
                    this@LocalReceiverHelper.onIntentReceived(context, intent)
                }
            }
        }
    }

    init {
        mActions.add(firstAction)
        mActions.addAll(actions.asList())
    }

    abstract fun onIntentReceived(context: Context, intent: Intent)

    fun onPause(context: Context) {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver)
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }

    fun onResume(context: Context) {
        val filter = IntentFilter()
        for (action in mActions) {
            filter.addAction(action)
        }
        // Any Throwable from registration is swallowed, so a failed registration leaves the
        // subclass receiving nothing without any signal.
        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter)
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
