package shared.platform.design.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Hides the soft keyboard shown for any of the given views.
 */
fun hideKeyboard(vararg views: View) {
    views.forEach { view ->
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * The number typed in the field, or the default when it holds none.
 */
fun EditText.toSafeFloat(default: Float): Float = text?.toString()?.trim()?.toFloatOrNull() ?: default
