/*
 * Starts VKontakte login by opening a web view on an OAuth URL built from the configured client id
 * with a localhost redirect. The returned activity result becomes either a view-model login with
 * the received code or a login error.
 */
package pl.velvolin.profile.login.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.tablica.R
import pl.velvolin.activities.web.LoginWebViewActivity
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.oauth.OAuthUrlBuilder
import pl.velvolin.profile.login.network.AllLoginViewModel

class VKontakteLoginController(viewModelAll: AllLoginViewModel
) : BaseLoginController<Activity>(viewModelAll), KoinComponent {

    /**
     * Both dependencies are injected lazily through Koin when first used.
     */
    private val context by inject<Context>()
    private val config by inject<AppConfig>()

    override val sourceName = "logged_vkontakte"

    override fun startLogin(activity: Activity) {
        config.connection().vkontakte().oauth().let {
            val urlBuilder = OAuthUrlBuilder.getInstance()

            LoginWebViewActivity.start(activity,
                    urlBuilder.buildUrl(it.clientId(), "http://localhost"),
                    activity.getString(R.string.login_with_vkontakte),
                    "http://localhost")
        }
    }

    override fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == 2326) {
            // Success requires RESULT_OK and a "code" extra; a null intent or a missing code falls
            // through to the error branch.
            if (resultCode == Activity.RESULT_OK && data?.hasExtra("code") == true)
                loginViewModel().loginWithVkontakte(requireNotNull(data.getStringExtra("code")))
            else {
                error(context.getString(R.string.login_error))
            }
        }
    }

}
