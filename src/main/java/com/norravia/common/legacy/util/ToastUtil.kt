package com.norravia.common.legacy.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a toast with a text or a string resource, short unless asked for long. */
object ToastUtil {

    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A long toast when [long] is set. */
    fun show(context: Context, message: String?, long: Boolean) {
        Toast.makeText(context, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
