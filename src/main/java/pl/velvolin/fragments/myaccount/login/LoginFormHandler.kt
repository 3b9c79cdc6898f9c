/*
 * Wires an email-and-password login form found in the given view. It sets input types and
 * validators on both fields and forwards Facebook, Google and keyboard Go presses to
 * ButtonsListener. It also routes server form errors to the matching field, or to a separate
 * handler, by key. Callers read login (trimmed) and password, call isLoginAndPasswordValid before
 * submitting, and pass error maps to handleLoginErrors. Subclasses extend disable and enable,
 * which are marked @CallSuper.
 */
package pl.velvolin.fragments.myaccount.login

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.CallSuper
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.common.widgets.InputMethod
import pl.norravia.cee.R
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.norravia.validators.multi.StringMultiValidator
import pl.velvolin.fragments.myaccount.form.GenericInputBaseErrorHandler
import pl.velvolin.fragments.myaccount.form.SimpleFormErrorHandler
import pl.velvolin.fragments.myaccount.form.ToastErrorHandler
import pl.velvolin.logic.post.PostadValidators

open class LoginFormHandler(
    view: View,
    val listener: ButtonsListener
) {

    val edtEmail: InputTextEdit = view.findViewById(R.id.edtEmail)
    val edtPassword: InputTextEdit = view.findViewById(R.id.edtPassword)
    val errorHandler = SimpleFormErrorHandler()

    val login: String
        get() {
            val login: CharSequence = edtEmail.value
            var start = 0
            var end = login.length - 1
            var startedToTrim = false

            // First phase advances start to the first non-blank character; second phase walks end
            // back from the last index to the last non-blank one.
            while (start <= end) {
                val index = if (startedToTrim) end else start
                val match = login[index] <= ' '

                if (!startedToTrim) {
                    if (!match) {
                        startedToTrim = true
                    } else {
                        start++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        end--
                    }
                }
            }

            // end is inclusive, hence end + 1.
            return login.subSequence(start, end + 1).toString()
        }

    init {
        edtEmail.setInputType(InputMethod.EMAIL)
        edtEmail.setValidator(PostadValidators.getEmailValidator())
        edtPassword.setInputType(InputMethod.PASSWORD)
        // passwordValidator is a getter, so each access builds a new validator instance.
        edtPassword.setValidator(passwordValidator)

        view.findViewById<View>(R.id.btnFacebookLogin).setOnClickListener {
            listener.onFbPressed()
        }

        view.findViewById<View>(R.id.btnGoogleLogin).setOnClickListener {
            listener.onGooglePressed()
        }

        edtPassword.editText.apply {
            transformationMethod = PasswordTransformationMethod.getInstance()

            // The keyboard's Go action triggers the same login callback as a button; returning
            // true consumes only that action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    listener.onLoginPressed()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        // Keys must match those in the server's form error map; "permission" errors are not tied
        // to a field and go to ToastErrorHandler.
        errorHandler.addHandler("login", GenericInputBaseErrorHandler(edtEmail))
        errorHandler.addHandler("password", GenericInputBaseErrorHandler(edtPassword))
        errorHandler.addHandler("permission", ToastErrorHandler())
    }

    fun handleLoginErrors(context: Context?, formErrors: Map<String, Any>) {
        errorHandler.handleError(context, formErrors)
    }

    val password: String
        get() = edtPassword.value.toString()

    fun setLogin(login: String) {
        edtEmail.value = login
    }

    /**
     * The trimmed login is written back into the field, so validation and later reads see the same
     * text.
     */
    open fun isLoginAndPasswordValid(): Boolean {
        val trimmedEmail = login
        edtEmail.value = trimmedEmail

        edtEmail.clearFocus()

        val isLoginValid = edtEmail.validate(false)
        // Both validations run before combining, so each field updates its own state even when the
        // first one fails.
        val isPasswordValid = edtPassword.validate(false)

        return isLoginValid && isPasswordValid
    }

    fun clearPassword() {
        edtPassword.clearField()
    }

    /**
     * No-op here; subclasses add their own teardown.
     */
    @CallSuper
    open fun disable(context: Context) {
    }

    @CallSuper
    open fun enable(context: Context) {
        // Reinstalls a fresh required, min-length-3 validator on the password field.
        edtPassword.setValidator(passwordValidator)
    }

    interface ButtonsListener {
        fun onLoginPressed()
        fun onFbPressed()
        fun onGooglePressed()
    }

    companion object {
        /**
         * Password must be present and at least 3 characters long; each access builds a new
         * validator.
         */
        val passwordValidator: StringMultiValidator
            get() = MultiValidatorHelper.Builder()
                .withRequired(true)
                .withMinLength(3)
                .build()

        @JvmStatic
        val registerPasswordValidator: StringMultiValidator
            get() = MultiValidatorHelper.Builder()
                .withRequired(true)
                .build()
    }
}
