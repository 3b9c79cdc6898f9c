/*
 * Adds a submit button (btnLogInNew) to the base login form; a tap calls onLoginPressed and then
 * hides the keyboard from the password field.
 */
package pl.velvolin.fragments.myaccount.login

import android.view.View
import android.widget.Button
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R

open class LoginFormHandlerWithSubmit(
    view: View,
    listener: ButtonsListener
) : LoginFormHandler(view, listener) {

    init {
        val logInButton = view.findViewById<Button>(R.id.btnLogInNew)
        logInButton.setOnClickListener {
            listener.onLoginPressed()
            ViewUtils.hideKeyboard(edtPassword)
        }
    }
}
