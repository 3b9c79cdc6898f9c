/*
 * Extends the submit form so the login field can take an email or a phone number. An
 * AttachPhoneValidator, built with the email validator, always listens to text changes. When
 * isPhoneUsers is set, the field also gets a phone-aware focus handler and an "email or phone"
 * title. disable removes both listeners. enable reattaches them and the title whatever
 * isPhoneUsers was, and makes the password field visible.
 */
package pl.velvolin.fragments.myaccount.login

import android.content.Context
import android.view.View
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.ui.R
import pl.velvolin.logic.phone.AttachPhoneValidator
import pl.velvolin.logic.phone.PhoneEmailFieldOnFocusChangeHandler
import pl.velvolin.logic.post.PostadValidators

class PhoneLoginFormHandlerWithSubmit(
    context: Context,
    view: View,
    listener: ButtonsListener,
    isPhoneUsers: Boolean
) : LoginFormHandlerWithSubmit(view, listener) {

    init {
        edtEmail.setTextChangedListener(AttachPhoneValidator(edtEmail, PostadValidators.getEmailValidator()))

        if (isPhoneUsers) {
            edtEmail.setOnFocusListener(PhoneEmailFieldOnFocusChangeHandler(edtEmail))
            edtEmail.setFieldTitle(context.getString(R.string.your_email_or_phone_number))
        }
    }

    override fun disable(context: Context) {
        super.disable(context)
        // The cast selects the OnInputFocus overload, so passing null clears that listener.
        edtEmail.setOnFocusListener(null as InputTextEdit.OnInputFocus?)
        edtEmail.setTextChangedListener(null)
    }

    /**
     * Unlike the constructor, this always installs the focus handler and the phone title.
     */
    override fun enable(context: Context) {
        super.enable(context)
        edtEmail.setTextChangedListener(AttachPhoneValidator(edtEmail, PostadValidators.getEmailValidator()))
        edtEmail.setOnFocusListener(PhoneEmailFieldOnFocusChangeHandler(edtEmail))
        edtEmail.setFieldTitle(context.getString(R.string.your_email_or_phone_number))

        edtPassword.visibility = View.VISIBLE
    }
}
