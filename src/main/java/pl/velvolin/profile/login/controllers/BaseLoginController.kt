/*
 * Base for login providers: login admits a request only while the view model is not busy, marks it
 * busy under the subclass's login type and then calls handleLogin. Both error overloads report
 * against that same login type.
 */
package pl.velvolin.profile.login.controllers

import android.content.Intent
import pl.velvolin.profile.login.network.AllLoginViewModel

abstract class BaseLoginController<LoginParam>(
    val viewModelAll: AllLoginViewModel
) {
    abstract fun handleLogin(loginParam: LoginParam)

    abstract fun getLoginType(): String

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun error(exception: Exception) {
        viewModelAll.error(getLoginType(), exception)
    }

    fun error(message: String) {
        viewModelAll.error(getLoginType(), message)
    }

    fun login(loginParam: LoginParam) {
        // While the view model reports busy, the request is dropped without any error or callback.
        if (!viewModelAll.isBusy()) {
            viewModelAll.setBusy(getLoginType())
            handleLogin(loginParam)
        }
    }
}
