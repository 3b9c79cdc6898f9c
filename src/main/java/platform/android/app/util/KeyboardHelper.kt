/*
 * Two view helpers: hiding the soft keyboard of an activity's focused view, and showing a loading
 * indicator.
 */
package platform.android.app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to use, so nothing happens.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows a screen's loading indicator. */
    fun setLoading(indicator: View?) {
        // Only makes the indicator visible; a null indicator is ignored.
        indicator?.visibility = View.VISIBLE
    }
}
