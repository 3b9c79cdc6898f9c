package com.norravia.common.legacy.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short toast with a text or a string resource. */
object ToastUtil {

    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
