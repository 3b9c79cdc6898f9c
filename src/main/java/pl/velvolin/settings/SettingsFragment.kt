package pl.velvolin.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.base.BaseFragment
import app.core.config.AppConfig
import app.core.state.ViewState
import app.core.user.provider.UserNameProvider
import app.ui.views.databinding.FragmentSettingsBinding
import javax.inject.Inject
import lib.shared.common.extensions.viewBinding
import lib.shared.common.tracking.Tracker
import pl.tablica.R
import pl.velvolin.app.devsettings.activity.DevSettingsActivity
import pl.velvolin.app.settings.activity.AttachCvActivity
import pl.velvolin.app.settings.notifications.NotificationsCenterActivity
import pl.velvolin.config.LanguageVersionType
import pl.velvolin.domain.Result
import pl.velvolin.profile.EditProfileActivity
import pl.velvolin.routing.Routing
import pl.velvolin.settings.darkmode.DarkModeSettingsActivity
import pl.velvolin.settings.models.SettingsDefinition
import pl.velvolin.settings.profile.cognito.mail.ChangeMailActivity
import pl.velvolin.settings.profile.cognito.password.ChangePasswordActivity
import pl.velvolin.settings.profile.delete.DeleteAccountActivity
import pl.velvolin.settings.profile.delete.DeleteAccountDialogFragment
import pl.velvolin.settings.profile.personal.PersonalProfileActivity
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity

/**
 * Settings menu whose rows are picked from a fetched SettingsDefinition for logged-in users and
 * the default definition otherwise; each row maps to one action in itemActions.
 */
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    @Inject
    lateinit var userNameProvider: UserNameProvider

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: SettingsViewModel by viewModels()

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    private val adapter = SettingsAdapter()

    /**
     * Keys must match the items showShowMenuItems can emit; a row with no entry here is silently
     * ignored on click because the lookup returns null.
     */
    private val itemActions: HashMap<SettingsAdapter.MenuItem, (context: Context) -> Unit> = hashMapOf(
            SettingsAdapter.MenuItem.EDIT_PROFILE to { context -> EditProfileActivity.start(context) },
            SettingsAdapter.MenuItem.CONTACT_DATA to { context -> PersonalProfileActivity.start(context) },
            SettingsAdapter.MenuItem.PASSWORD to { openChangePassword() },
            SettingsAdapter.MenuItem.PHONE to { context -> ChangePhoneNumberActivity.start(context) },
            SettingsAdapter.MenuItem.EMAIL to { openChangeEmail() },
            SettingsAdapter.MenuItem.NOTIFICATIONS to { openNotificationsCenter() },
            SettingsAdapter.MenuItem.INVOICE to { openInvoiceData() },
            SettingsAdapter.MenuItem.CV to { context -> AttachCvActivity.start(context) },
            SettingsAdapter.MenuItem.DARK_MODE to { context -> DarkModeSettingsActivity.start(context) },
            SettingsAdapter.MenuItem.DELETE_ACCOUNT to { openDeleteAccount() },
            SettingsAdapter.MenuItem.DEV_SETTINGS to { openDevSettings() }
    )

    /**
     * Never set to true here, so delete always opens the dialog unless this changes.
     */
    private var useActivityForDelete: Boolean = false

    private var devMenuEnabled = false
    /**
     * Counts only while devMenuEnabled is false and is never reset, so it keeps growing past 10
     * and every later tap opens dev settings.
     */
    private var devTapCount = 0

    private fun openDeleteAccount() {
        tracker.trackEvent("my_olx_settings_delete")
        if (useActivityForDelete) {
            context?.let { DeleteAccountActivity.start(it) }
        } else {
            DeleteAccountDialogFragment.newInstance().show(childFragmentManager, "delete_account_tag")
        }
    }

    /**
     * Only reachable as a row when devMenuEnabled is true, in which case it opens on the first
     * tap.
     */
    private fun openDevSettings() {
        // Unless already enabled, dev settings open only after repeated taps
        if (!devMenuEnabled) {
            devTapCount++
            if (devTapCount < 10) {
                return
            }
        }

        // Skipped if the fragment is detached, since there is no context to start from.
        context?.let { DevSettingsActivity.start(it) }
    }

    private fun isLoggedIn(): Boolean = userNameProvider.isLoggedIn()

    private fun observeDefinitions() {
        viewModel.definitionsLiveData.observe(viewLifecycleOwner) {
            if (it is ViewState.Loading) {
                with(binding) {
                    networkError.contentError.visibility = View.GONE
                    content.visibility = View.GONE
                    loadingCircle.loadIndicator.visibility = View.VISIBLE
                }
            } else if (it is ViewState.Loaded) {
                with(binding) {
                    loadingCircle.loadIndicator.visibility = View.GONE
                    content.visibility = View.VISIBLE
                }

                // Loading above hides the error view, so a retry that succeeds clears a previous
                // error.
                when (val definition = it.result) {
                    is Result.Success -> showMenuItems(definition.data)
                    is Result.Error -> {
                        // With dev menu enabled, a failed fetch still shows a one-row list instead
                        // of the error screen.
                        if (devMenuEnabled) {
                            adapter.setItems(listOf(SettingsAdapter.MenuItem.DEV_SETTINGS))
                        } else {
                            with(binding) {
                                // Undoes the content visibility set just above for Loaded.
                                content.visibility = View.GONE
                                loadingCircle.loadIndicator.visibility = View.GONE
                                networkError.contentError.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each pair is kept only when its flag is true, in the listed order; for example logged out
     * with dev menu off leaves only DARK_MODE.
     */
    private fun showMenuItems(definition: SettingsDefinition) {
        listOf(
                SettingsAdapter.MenuItem.EDIT_PROFILE to (isLoggedIn() && definition.editProfile),
                SettingsAdapter.MenuItem.CONTACT_DATA to (isLoggedIn() && appConfig.languageVersionType() == LanguageVersionType.PT),
                SettingsAdapter.MenuItem.PASSWORD to (isLoggedIn() && definition.changePassword),
                SettingsAdapter.MenuItem.PHONE to (isLoggedIn() && definition.changePhone),
                SettingsAdapter.MenuItem.EMAIL to (isLoggedIn() && definition.changeEmail),
                SettingsAdapter.MenuItem.NOTIFICATIONS to (isLoggedIn() && definition.notifications),
                SettingsAdapter.MenuItem.INVOICE to (isLoggedIn() && definition.invoice),
                SettingsAdapter.MenuItem.CV to (isLoggedIn() && definition.cv),
                SettingsAdapter.MenuItem.DARK_MODE to true,
                SettingsAdapter.MenuItem.DELETE_ACCOUNT to (isLoggedIn() && definition.deleteAccount),
                SettingsAdapter.MenuItem.DEV_SETTINGS to devMenuEnabled
        )
                .filter { it.second }
                .map { it.first }
                .let { adapter.setItems(it) }

        // Needed for the logged-out path, which never goes through the Loaded branch that shows
        // content.
        binding.content.visibility = View.VISIBLE
    }

    private fun openChangePassword() {
        activity?.let {
            tracker.trackEvent("settings_change_password_click")
            ChangePasswordActivity.start(it)
        }
    }

    private fun openInvoiceData() {
        context?.let {
            Routing.openWebView(it,
                    "myaccount/settings_invoice",
                    getString(R.string.settings_invoice_data))
        }
    }

    private fun openChangeEmail() {
        activity?.let {
            tracker.trackEvent("settings_change_email_click")
            ChangeMailActivity.start(it)
        }
    }

    private fun openNotificationsCenter() {
        activity?.let { NotificationsCenterActivity.start(it) }
    }

    /**
     * The logged-out branch calls setItems and binding directly, so this relies on running after
     * onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isLoggedIn()) {
            viewModel.fetchDefinitions()
        } else {
            // Logged-out users get a menu built from the default definition
            showMenuItems(SettingsDefinition())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance; the adapter outlives views, so it is not set again on
        // view recreation.
        adapter.setOnItemClick { context, item -> itemActions[item]?.invoke(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            list.setAdapter(adapter)
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and
        // replays the last state on recreation.
        observeDefinitions()
    }

}
