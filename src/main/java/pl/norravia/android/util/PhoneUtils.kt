/*
 * Opens the dialer or SMS composer for a number with intents from BaseIntentsHelper, telling the
 * caller whether an activity was started.
 */
package pl.norravia.android.util

import android.content.Context
import android.content.Intent

object PhoneUtils {

	@JvmStatic
	fun startDialActivity(context: Context, phoneNo: String): Boolean {
		val intent = BaseIntentsHelper.newDialIntent(phoneNo)
		return startIntentAndReturnTrueIfFound(context, intent)
	}

	@JvmStatic
	fun startSmsActivity(context: Context, phoneNo: String): Boolean {
		val intent = BaseIntentsHelper.newSMSMessageIntent(phoneNo)
		return startIntentAndReturnTrueIfFound(context, intent)
	}

	/**
	 * Any exception from startActivity, such as a missing handler activity, becomes false instead
	 * of reaching the caller.
	 */
	private fun startIntentAndReturnTrueIfFound(context: Context, intent: Intent): Boolean {
		return runCatching {
			context.startActivity(intent)
			true
		}.getOrDefault(false)
	}
}
