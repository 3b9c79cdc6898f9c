/*
 * Android screen for the notification hub that shows its Compose UI only to a logged-in user. On
 * create it asks the view model whether the user is logged in. If so, it renders at once.
 * Otherwise it tells the view model, then launches the config's login intent, rendering only on
 * RESULT_OK and finishing otherwise. The screen gets deep-link opening from the config, the back
 * dispatcher, and a close callback that ends the whole process.
 */
package com.syletia.comms.notificationhub.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.NotificationHubDesignSystem
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme
import com.syletia.comms.notificationhub.ui.common.SystemUi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class NotificationHubActivity : Hilt_NotificationHubActivity() {

    @Inject
    lateinit var config: NotificationHubConfig

    @Inject
    lateinit var designSystem: NotificationHubDesignSystem

    private val viewModel: NotificationHubScreenViewModel by viewModels()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setContent()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs again on every recreation, while the view model instance survives
        // configuration changes.
        if (viewModel.isUserLoggedIn()) {
            setContent()
        } else {
            openLogin()
        }
    }

    private fun openLogin() {
        viewModel.onOpenLogin()
        loginLauncher.launch(config.openLoginIntent())
    }

    private fun setContent() {
        // Lets the Compose content draw behind the system bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            NotificationHubTheme(designSystem) {
                SystemUi()

                NotificationHubScreen(
                    openDeepLinkIntent = config::openDeepLinkIntent,
                    dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
                    onCloseApp = ::closeApp
                )
            }
        }
    }

    private fun closeApp() {
        // The process is terminated even if finishing the task fails
        try {
            finishAffinity()
        } finally {
            exitProcess(0)
        }
    }

    companion object {

        internal fun start(context: Context) {
            Intent(context, NotificationHubActivity::class.java)
                .also(context::startActivity)
        }
    }
}
