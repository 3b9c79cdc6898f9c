/*
 * Hides the soft keyboard through an activity's focused view or a given view, and removes a global
 * layout listener only while the view's observer is alive.
 */
package pl.norravia.android.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

object ViewUtils {

	@JvmStatic
	fun hideKeyboard(activity: Activity) {
		val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
		// With no focused view there is no window token, so nothing is hidden.
		val view = activity.currentFocus
		if (view != null && inputManager != null) {
			inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
		}
	}

	@JvmStatic
	fun removeOnGlobalLayoutListener(v: View, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
		val viewTreeObserver = v.viewTreeObserver
		// A dead observer throws IllegalStateException on removal, hence the check.
		if (viewTreeObserver.isAlive) {
			viewTreeObserver.removeOnGlobalLayoutListener(listener)
		}
	}

	@JvmStatic
	fun hideKeyboard(view: View) {
		val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
		inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
	}
}
