/*
 * Facebook login: handleLogin logs out of any earlier session, starts a login asking for the email
 * read permission, and registers a callback that sends the access token to the view model, or
 * reports a login error on cancel or failure. The hosting activity has to pass its
 * onActivityResult on to this controller so the callback manager can deliver the result.
 */
package pl.velvolin.profile.login.controllers

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norravia.common.util.BugTrackerInterface
import com.norravia.ui.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.velvolin.profile.login.network.AllLoginViewModel

class FbLoginController @AssistedInject constructor(
    private val bugTracker: BugTrackerInterface,
    @Assisted viewModelAll: AllLoginViewModel
) : BaseLoginController<Activity>(viewModelAll) {
    /**
     * Created once and kept for the controller's lifetime, so the callback registered in
     * handleLogin and the result forwarded in onActivityResult go through the same manager.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    override fun handleLogin(activity: Activity) {
        val manager = LoginManager.getInstance()
        // logOut can throw IllegalArgumentException; it is logged and the login still goes ahead.
        try {
            manager.logOut()
        } catch (e: IllegalArgumentException) {
            bugTracker.log(e)
        }
        manager.logInWithReadPermissions(activity, listOf("email"))
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) =
                viewModelAll.loginWithFacebook(result.accessToken.token)

            // Cancel and failure produce the same message, so the view model cannot tell them
            // apart.
            override fun onCancel() = error(activity.getString(R.string.login_error))

            override fun onError(exception: FacebookException) = error(activity.getString(R.string.login_error))
        })
    }

    override fun getLoginType(): String = "logged_fb"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModelAll: AllLoginViewModel): FbLoginController
    }
}
