package shared.common.core.utils.messages

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages to the user, shown as toasts; nothing is shown without a context. */
object Messages {
    fun showText(context: Context?, text: String?) {
        if (context != null && !text.isNullOrEmpty()) Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    fun showMessage(context: Context?, @StringRes message: Int) {
        context?.let { showText(it, it.getString(message)) }
    }
}
