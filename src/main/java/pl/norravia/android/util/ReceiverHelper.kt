/*
 * Wraps a non-exported broadcast receiver bound to a fixed action list. The owner calls onResume
 * to register it and onPause to unregister it, and subclasses handle matching intents.
 */
package pl.norravia.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

abstract class ReceiverHelper(
	firstAction: String,
	vararg actions: String
) {
	private val mActions: MutableList<String> = mutableListOf()
	private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			// A null intent or action, or an unlisted action, is dropped.
			if (intent?.action?.let { mActions.contains(it) } == true) {
				onIntentReceived(context, intent)
			}
		}
	}

	init {
		mActions.add(firstAction)
		mActions.addAll(actions)
	}

	abstract fun onIntentReceived(context: Context, intent: Intent)

	fun onPause(context: Context) {
		// Unregistering a receiver that was never registered throws; swallowing that makes onPause
		// harmless without onResume.
		runCatching { context.unregisterReceiver(mReceiver) }
	}

	fun onResume(context: Context) {
		with(IntentFilter()) {
			mActions.forEach { addAction(it) }
			runCatching {
				ContextCompat.registerReceiver(
					context, mReceiver, this, ContextCompat.RECEIVER_NOT_EXPORTED
				)
			}
		}
	}

}
