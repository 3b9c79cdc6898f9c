/*
 * Google sign-in: handleLogin builds a client from the app configuration and launches its sign-in
 * intent with request code 9810. onActivityResult reacts only to that code, unwraps the signed-in
 * account and passes its ID token to the view model. Every missing piece ends in the generic login
 * error: login disabled, no client server id, a non-OK result, no account or no token. An
 * ApiException is reported with the exception itself.
 */
package pl.velvolin.profile.login.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.norravia.ui.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import pl.velvolin.config.AppConfig
import pl.velvolin.helpers.Log
import pl.velvolin.profile.login.network.AllLoginViewModel

class GoogleLoginController @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val config: AppConfig,
    @Assisted viewModelAll: AllLoginViewModel
) : BaseLoginController<Activity>(viewModelAll) {
    /**
     * Returns null when Google login is disabled or when googleLoginConfig or its clientServerId
     * is null; requesting the ID token with that id is what later fills account.idToken.
     */
    private fun getGoogleSignInClient(activity: Activity): GoogleSignInClient? =
        if (config.configuration.isGoogleLoginAvailable) {
            config.configuration.googleLoginConfig?.clientServerId
                ?.let { clientServerId ->
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(clientServerId)
                        .requestEmail()
                        .build()
                }?.let { googleSignInOptions -> GoogleSignIn.getClient(activity, googleSignInOptions) }
        } else {
            null
        }

    private fun handleGoogleSignInAccount(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task as ApiException, which the catch below reports.
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                account.idToken?.let {
                    viewModelAll.loginWithGoogle(it)
                } ?: error(context.getString(R.string.login_error))
            } else {
                error(context.getString(R.string.login_error))
            }
        } catch (e: ApiException) {
            // Google Sign In failed, update UI appropriately
            error(e)
            // The status code is written to the log after the error has been reported to the view
            // model.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so an activity can forward every result
        // here without side effects.
        if (requestCode == GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInAccount(task)
            } else {
                error(context.getString(R.string.login_error))
            }
        }
    }

    /**
     * A null client ends in the generic error, which reports under logged_google and so matches
     * the busy state that login set just before.
     */
    override fun handleLogin(activity: Activity) {
        getGoogleSignInClient(activity)?.let {
            activity.startActivityForResult(it.signInIntent, GOOGLE_SIGN_IN)
        } ?: error(activity.getString(R.string.login_error))
    }

    override fun getLoginType(): String = "logged_google"

    @AssistedFactory
    interface Factory {
        fun create(viewModelAll: AllLoginViewModel): GoogleLoginController
    }

    companion object {
        private const val GOOGLE_SIGN_IN = 9810
        private const val TAG = "GoogleLogin"
    }
}
