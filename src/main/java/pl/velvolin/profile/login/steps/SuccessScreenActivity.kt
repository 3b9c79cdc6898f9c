/*
 * Shows a confirmation screen after a login or profile step. Title and body come from intent
 * extras, and the type extra decides which buttons appear, what each does and which pageview is
 * tracked. Pageviews are sent only on first creation, not after recreation. In the
 * email-registration case, opening the mail chooser sets a flag that onRestart reads to close the
 * screen when the user comes back. startWithParameters is the launcher: it starts the screen for a
 * result with title, body and type extras.
 */
package pl.velvolin.profile.login.steps

import android.app.Activity
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import com.norravia.actions.Actions
import com.norravia.actions.withStartImmediately
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.extensions.ActivityUtils

@AndroidEntryPoint
class SuccessScreenActivity : Hilt_SuccessScreenActivity() {

    private val sourceText: String? by lazy { intent.getStringExtra(KEY_SOURCE) }

    private val titleText: String? by lazy { intent.getStringExtra(KEY_TITLE) }

    private val bodyText: String? by lazy { intent.getStringExtra(KEY_BODY) }

    /**
     * A missing extra falls back to REGISTRATION. PHONE matches no branch in either when block, so
     * it shows no button and sends no pageview.
     */
    @SuccessScreenType
    private val type: Int? by lazy { intent.getIntExtra(KEY_TYPE, REGISTRATION) }

    /**
     * Set just before the mail chooser starts and checked in onRestart.
     */
    private var isEmailClientChooserShown = false

    @Inject
    lateinit var tracker: Tracker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
        findViewById<TextView>(R.id.title).text = titleText
        findViewById<TextView>(R.id.body).text = bodyText
        when (type) {
            // The browse button opens the homepage and returns RESULT_OK to the caller.
            REGISTRATION, EMAIL -> findViewById<Button>(R.id.btnBrowse)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(Actions.homepageOpen(this@SuccessScreenActivity))
                    setResult(RESULT_OK)
                    finish()
                }
            }
            PASSWORD_CHANGED, PASSWORD_FORGOTTEN -> findViewById<Button>(R.id.btnLogin)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Both password types set RESULT_OK and close the screen. Only
                    // PASSWORD_CHANGED first starts the login screen.
                    if (type == PASSWORD_CHANGED) {
                        startActivity(Actions.openLogin(this@SuccessScreenActivity).withStartImmediately())
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
            // The later button calls finish without setResult, so the caller receives the default
            // RESULT_CANCELED rather than RESULT_OK.
            EMAIL_REGISTRATION -> {
                findViewById<LinearLayout>(R.id.success_screen_layout)?.setBackgroundColor(getColor(com.norravia.ui.R.color.olx_blue_bg_light))
                findViewById<ImageView>(R.id.image)?.setImageResource(R.drawable.ic_letter)
                findViewById<Button>(R.id.btnEmailNudge)?.apply {
                    text = getString(R.string.open_email_app)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        tracker.trackEvent("registration_success_screen_open_email_app_cta")
                        openMailbox()
                    }
                }
                findViewById<Button>(R.id.btnBrowse)?.apply {
                    text = getString(R.string.I_will_do_it_later)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        tracker.trackEvent("registration_success_screen_go_to_homepage_cta")
                        finish()
                    }
                }
            }
        }
        // The bundle is null only on first creation, so a rotation does not send the pageview a
        // second time.
        if (savedInstanceState == null) {
            when (type) {
                REGISTRATION -> tracker.pageview("registration_success") {
                    // sourceText is null when the screen was started through startWithParameters,
                    // which never puts KEY_SOURCE.
                    touchPointButton(sourceText)
                }
                PASSWORD_FORGOTTEN -> tracker.pageview("forgot_password_set")
                PASSWORD_CHANGED -> tracker.pageview("change_password_confirm")
                EMAIL -> tracker.pageview("change_email_confirm")
                EMAIL_REGISTRATION -> tracker.pageview("registration_success") {
                    touchPointButton(sourceText)
                }
            }

        }
    }

    override fun onRestart() {
        // Coming back from the chooser, or from an app picked in it, restarts this activity. With
        // the flag set, the screen closes instead of showing again.
        if (isEmailClientChooserShown) finish()
        super.onRestart()
    }

    // directly opens email client chooser
    private fun openMailbox() {
        // Any app that resolves a mailto: view counts as an email client. If the query finds none,
        // tapping the button does nothing.
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        val emailAppsHandlingIntent = packageManager.queryIntentActivities(emailIntent, 0)
        if (emailAppsHandlingIntent.isNotEmpty()) {
            // The first resolved app's launch intent is the chooser's main target. The full list,
            // first app included, is added as extra initial choices.
            val mainIntent =
                packageManager.getLaunchIntentForPackage(emailAppsHandlingIntent.first().activityInfo.packageName)
            val title = getString(R.string.continue_with_email)

            val chooser = Intent.createChooser(mainIntent, title)

            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                emailAppsHandlingIntent.toLabeledIntentArray(packageManager)
            )
            isEmailClientChooserShown = true
            startActivity(chooser)
        }
    }


    /**
     * Turns each resolved app into a LabeledIntent that launches that package. The app's label and
     * icon are attached so the chooser can show them.
     */
    private fun List<ResolveInfo>.toLabeledIntentArray(packageManager: PackageManager): Array<LabeledIntent> {
        return map {
            val packageName = it.activityInfo.packageName
            val mailIntent =
                packageManager.getLaunchIntentForPackage(packageName)

            LabeledIntent(
                mailIntent,
                packageName,
                it.loadLabel(packageManager),
                it.icon
            )
        }.toTypedArray()
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(REGISTRATION, EMAIL, PASSWORD_CHANGED, PASSWORD_FORGOTTEN, PHONE, EMAIL_REGISTRATION)
    annotation class SuccessScreenType


    companion object {
        const val KEY_TITLE = "titleText"
        const val KEY_BODY = "bodyText"
        const val KEY_TYPE = "type"
        const val KEY_SOURCE = "sourceText"
        const val REGISTRATION = 0
        const val EMAIL = 1
        const val PASSWORD_CHANGED = 2
        const val PASSWORD_FORGOTTEN = 3
        const val PHONE = 4
        const val EMAIL_REGISTRATION = 5
        /**
         * Starts the screen for a result under CODE. body defaults to an empty string, and no
         * source extra is passed.
         */
        @JvmStatic
        fun startWithParameters(
            activity: Activity,
            @SuccessScreenType successType: Int,
            title: String,
            body: String? = ""
        ) {
            ActivityUtils.launchActivityForResult(
                activity,
                SuccessScreenActivity::class,
                CODE,
                false,
                mapOf(
                    KEY_TITLE to title,
                    KEY_BODY to body,
                    KEY_TYPE to successType
                )
            )
        }

        /**
         * Request code passed with the launch; the result comes back to the calling activity under
         * this code.
         */
        const val CODE = 12123
    }
}
