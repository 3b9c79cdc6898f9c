package pl.velvolin.extensions

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts a value of any of the extra types under [key]; a value of another type is left out.
 */
fun Intent.putAnyExtra(key: String, value: Any) {
    when (value) {
        is String -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Boolean -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        is Serializable -> putExtra(key, value)
    }
}
