package app.main.ui.fragments.forms

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import pl.tablica.R
import shared.common.core.utils.messages.Messages

/**
 * The fields of a form in [view], each an EditText tagged with its field's name as the server names it ("email"):
 * [validate] checks them before a submit, the keyboard's done action on a field submits, and [showErrors] puts the
 * server's field errors on their fields.
 */
class FormHandler(private val context: Context, private val view: View, private val listener: Listener) {

    interface Listener {
        fun onSubmit()
    }

    private val email: EditText? = view.findViewWithTag(FIELD_EMAIL)

    init {
        email?.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) listener.onSubmit() }
        }
    }

    fun getEmail(): String = email?.text?.toString()?.trim().orEmpty()

    /** True when every field holds a valid value; a field that doesn't shows why. */
    fun validate(): Boolean {
        val valid = email == null || Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()
        email?.error = if (valid) null else context.getString(R.string.validation_email_incorrect)
        return valid
    }

    /** Each error on the field of its name; one for a field that the form lacks is shown as a message. */
    fun showErrors(context: Context?, errors: Map<String, String>?) {
        errors?.forEach { (name, message) ->
            val field = view.findViewWithTag<EditText>(name)
            if (field != null) field.error = message else Messages.showText(context, message)
        }
    }

    private companion object {
        const val FIELD_EMAIL = "email"
    }
}
