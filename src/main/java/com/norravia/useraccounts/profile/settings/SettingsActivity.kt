/*
 * Shows the settings menu as a Compose screen and turns each tapped entry into navigation, mostly
 * by starting another activity and once by showing a dialog. The menu list, loading flag and error
 * come from SettingsViewModel state, which the composable reads so that updates redraw the screen.
 * onCreate starts the first fetch, and onResume asks the view model to rebuild the list when the
 * login state has changed, so the menu follows sign-ins and sign-outs made on other screens.
 */
package com.norravia.useraccounts.profile.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.view.NestedScrollableOlxError
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.norravia.useraccounts.profile.delete.DeleteAccountDialogFragment
import com.norravia.useraccounts.profile.email.ChangeMailActivity
import com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity
import com.norravia.useraccounts.profile.password.ChangePasswordActivity
import com.norravia.useraccounts.profile.personal.PersonalProfileActivity
import com.norravia.useraccounts.profile.settings.darkmode.DarkModeSettingsActivity
import com.norravia.useraccounts.profile.user.OpenUserProfileActivityContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.android.controller.toOlxError

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userProfileActivityContract: OpenUserProfileActivityContract

    private val viewModel: SettingsViewModel by viewModels()

    @Composable
    private fun MainContent(view: ComposeView) {
        // Loading wins over any stored result, so a refetch hides the old menu; while loading is
        // false and no result exists yet, nothing is drawn.
        when {
            viewModel.isLoading -> LoadingScreen()
            viewModel.settingsItems != null -> {
                // A failed result shows an error view whose retry action calls fetchDefinitions
                // again.
                viewModel.settingsItems?.exceptionOrNull()?.let { exception ->
                    NestedScrollableOlxError(error = exception.toOlxError {
                        viewModel.fetchDefinitions()
                    }, hostView = view)
                } ?: run {
                    // Reached only for a successful result, so getOrThrow does not throw here.
                    SettingsContent(menuItems = viewModel.settingsItems?.getOrThrow().orEmpty(),
                        onMenuItemClicked = ::onMenuItemClicked)
                }
            }
        }
    }

    /**
     * Three entries also send a tracker click event before navigating; any item not matched below
     * is ignored.
     */
    private fun onMenuItemClicked(menuItem: SettingsMenuItem) {
        when (menuItem) {
            SettingsMenuItem.EDIT_PROFILE -> {
                startActivity(userProfileActivityContract.createIntent(this, Unit))
            }
            SettingsMenuItem.CONTACT_DATA -> {
                PersonalProfileActivity.startActivity(this)
            }
            SettingsMenuItem.PASSWORD -> {
                tracker.event(CLICK_EVENT_SETTINGS_PASSWORD)
                ChangePasswordActivity.startActivity(this)
            }
            SettingsMenuItem.EMAIL -> {
                tracker.event(SETTINGS_EMAIL_CHANGE_CLICK)
                ChangeMailActivity.startActivity(this)
            }
            SettingsMenuItem.NOTIFICATIONS -> {
                NotificationsCenterActivity.startActivity(this)
            }
            SettingsMenuItem.CV -> {
                AttachCvActivity.startActivity(this)
            }
            SettingsMenuItem.DARK_MODE -> {
                DarkModeSettingsActivity.startActivity(this)
            }
            SettingsMenuItem.DELETE_ACCOUNT -> {
                tracker.event(SETTINGS_DELETE_CLICK)
                // Shown through the fragment manager under a fixed tag rather than started as an
                // activity.
                DeleteAccountDialogFragment.newInstance()
                    .show(supportFragmentManager, "delete_account_tag")
            }
            SettingsMenuItem.DEV_SETTINGS -> {
                startActivity(Actions.developerSettingsOpen(this))
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ComposeView(this)
        view.withOlxTheme { MainContent(view) }
        setContentView(view)
        // The fetch and page view run only on first creation; a recreated activity reuses the view
        // model, which kept its state across the configuration change.
        if (savedInstanceState == null) {
            viewModel.fetchDefinitions()
            tracker.pageview(PAGEVIEW_SETTINGS)
        }
    }

    public override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, where the flag just set by fetchDefinitions
        // matches, so no second request starts.
        viewModel.checkLoggedState()
    }

    companion object {
        private const val PAGEVIEW_SETTINGS = "my_olx_settings"

        private const val CLICK_EVENT_SETTINGS_PASSWORD = "settings_change_password_click"

        private const val SETTINGS_DELETE_CLICK = "my_olx_settings_delete"

        private const val SETTINGS_EMAIL_CHANGE_CLICK = "settings_change_email_click"
    }
}
