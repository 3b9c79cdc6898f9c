/*
 * Screen for an account that must reset its password. It is started with the username in an intent
 * extra, records a page view, and offers a help link opened in a web view plus a button that
 * starts the forgotten-password flow for that username. Without the extra the activity finishes at
 * once. Tapping change password also sends an analytics event whose key depends on whether the
 * login looks like a phone number, with the login Base64-encoded as the value.
 */
package pl.velvolin.profile.login.asf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Base64
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norravia.common.util.Tracker
import com.norravia.ui.common.ResizeScrollingViewBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.ActivityResetPasswordInfoBinding
import pl.velvolin.routing.Routing
import pl.velvolin.settings.profile.cognito.remind.activity.ForgottenPasswordUsernameActivity

@AndroidEntryPoint
class ResetPasswordInfoActivity : Hilt_ResetPasswordInfoActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * NONE mode is enough because the binding is touched only on the main thread, from onCreate
     * and the click listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityResetPasswordInfoBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(com.norravia.ui.R.string.change_password)
        // Tracked only on a fresh start, so recreation after a rotation does not count the page a
        // second time.
        if (savedInstanceState == null) {
            tracker.trackPage("password_reset_required")
        }

        // Reads the extra set by startResetPasswordInfoActivity; a missing extra gives null and
        // leads to finish below.
        val login = intent.extras?.get(USERNAME_TO_RESET) as String?
        if (login != null) {
            binding.btnInfo.setOnClickListener {
                tracker.trackEvent("password_reset_required_more_info")
                val link = getString(pl.norravia.cee.R.string.reset_password_info_help_link)
                Routing.checkAndStartWebViewActivity(this, link, getString(com.norravia.ui.R.string.change_password))
            }
            binding.btnChangePassword.setOnClickListener {
                trackUsername(login)
                ForgottenPasswordUsernameActivity.startActivityAndSendCode(this, login)
            }
        } else {
            // finish does not end onCreate, so the layout behavior below is still applied before
            // the activity closes.
            finish()
        }

        (contentView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            ResizeScrollingViewBehavior(this)
    }

    private fun trackUsername(login: String) {
        val key = if (PhoneNumberUtils.isGlobalPhoneNumber(login)) "forgot_pw_p"
        else "forgot_pw_e"

        // Base64.DEFAULT wraps lines and ends the encoded value with a newline, and that newline
        // is part of what gets tracked.
        val encodedUsername = Base64.encodeToString(login.toByteArray(), Base64.DEFAULT)
        val map = mapOf<String, Any>(key to encodedUsername)

        tracker.trackEvent(
            "password_reset_required_change_password",
            map
        )
    }

    companion object {

        const val USERNAME_TO_RESET = "username_to_reset"

        /**
         * Stores the username under USERNAME_TO_RESET, the key onCreate reads; without it the
         * screen closes immediately.
         */
        fun startResetPasswordInfoActivity(context: Context, username: String) {
            val intent = Intent(context, ResetPasswordInfoActivity::class.java)
            intent.putExtra(USERNAME_TO_RESET, username)
            context.startActivity(intent)
        }
    }
}
