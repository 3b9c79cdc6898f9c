/*
 * Builds the account settings menu and routes each tapped row to its screen. When the user is
 * logged in, the fragment asks SettingsViewModel for the server's settings definition. It then
 * switches between a spinner, the item list and an error view as the live data moves from Loading
 * to Success. A successful definition is turned into the visible rows by showMenuItems, and
 * adapter clicks are dispatched through the itemActions map. Logged-out users skip the request and
 * get a fixed menu at once.
 */
package pl.velvolin.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.norravia.useraccounts.profile.data.model.SettingsDefinition
import com.norravia.useraccounts.profile.delete.DeleteAccountDialogFragment
import com.norravia.useraccounts.profile.email.ChangeMailActivity
import com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity
import com.norravia.useraccounts.profile.password.ChangePasswordActivity
import com.norravia.useraccounts.profile.personal.PersonalProfileActivity
import com.norravia.useraccounts.profile.settings.darkmode.DarkModeSettingsActivity
import com.norravia.useraccounts.profile.user.OpenUserProfileActivityContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.FragmentSettingsBinding
import pl.tablica.R
import pl.velvolin.app.devsettings.activity.DevSettingsActivity
import pl.velvolin.settings.profile.delete.DeleteAccountActivity
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity

/**
 * Relies on the fragment lifecycle order: onCreate wires clicks, onViewCreated binds the list and
 * observer, and onActivityCreated then fills or fetches the items.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var country: Country

    @Inject
    lateinit var userProfileActivityContract: OpenUserProfileActivityContract

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to this fragment, so a fetch already started or finished is kept across view
     * recreation instead of being repeated.
     */
    private val viewModel: SettingsViewModel by viewModels()

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    private val adapter = SettingsAdapter()

    /**
     * Maps each row to the action run on tap; some lambdas ignore the context and use the
     * fragment's own context or activity instead. A row missing here does nothing when tapped,
     * because the lookup in onCreate is null-safe.
     */
    private val itemActions: HashMap<SettingsAdapter.MenuItem, (context: Context) -> Unit> = hashMapOf(
            SettingsAdapter.MenuItem.EDIT_PROFILE to { context -> startActivity(userProfileActivityContract.createIntent(context, Unit)) },
            SettingsAdapter.MenuItem.CONTACT_DATA to { context -> PersonalProfileActivity.startActivity(context) },
            SettingsAdapter.MenuItem.PASSWORD to { openChangePassword() },
            SettingsAdapter.MenuItem.PHONE to { context -> ChangePhoneNumberActivity.start(context) },
            SettingsAdapter.MenuItem.EMAIL to { openChangeEmail() },
            SettingsAdapter.MenuItem.NOTIFICATIONS to { openNotificationsCenter() },
            SettingsAdapter.MenuItem.INVOICE to { openInvoiceData() },
            SettingsAdapter.MenuItem.CV to { context -> AttachCvActivity.startActivity(context) },
            SettingsAdapter.MenuItem.DARK_MODE to { context -> DarkModeSettingsActivity.startActivity(context) },
            SettingsAdapter.MenuItem.DELETE_ACCOUNT to { openDeleteAccount() },
            SettingsAdapter.MenuItem.DEV_SETTINGS to { openDevSettings() }
    )

    /**
     * Chooses how account deletion is shown: a separate activity when true, otherwise the dialog
     * in childFragmentManager.
     */
    private var useActivityForDelete: Boolean = false

    private var devMenuEnabled = false
    /**
     * Counts taps on the dev row while the dev menu is not yet enabled.
     */
    private var devTapCount = 0

    private fun openDeleteAccount() {
        tracker.trackEvent("my_olx_settings_delete")
        if (useActivityForDelete) {
            // Without an attached context nothing opens, though the event above has already been
            // tracked.
            context?.let { DeleteAccountActivity.launch(it) }
        } else {
            DeleteAccountDialogFragment.newInstance().show(childFragmentManager, "delete_account_tag")
        }
    }

    private fun openDevSettings() {
        // Unless already enabled, dev settings open only after repeated taps
        if (!devMenuEnabled) {
            // With devMenuEnabled false, taps one to nine return early and the tenth opens the
            // screen; the count is never reset, so every later tap opens it too.
            devTapCount++
            if (devTapCount < 10) {
                return
            }
        }

        context?.let { DevSettingsActivity.startActivity(it) }
    }

    private fun isLoggedIn(): Boolean = userSession.isUserLoggedIn

    private fun observeDefinitions() {
        // Tied to viewLifecycleOwner so the observer is removed with the view, and binding is
        // never touched after the view is gone.
        viewModel.definitionsLiveData.observe(viewLifecycleOwner) {
            if (it is ViewState.Loading) {
                with(binding) {
                    networkError.contentError.visibility = View.GONE
                    content.visibility = View.GONE
                    loadingCircle.loadIndicator.visibility = View.VISIBLE
                }
            } else if (it is ViewState.Success) {
                with(binding) {
                    loadingCircle.loadIndicator.visibility = View.GONE
                    content.visibility = View.VISIBLE
                }

                val definition = it.data
                when {
                    // A failed Result carries the network or mapping exception caught by the view
                    // model.
                    definition.isSuccess -> showMenuItems(definition.getOrThrow())
                    else -> {
                        // On failure the developer row is still offered when enabled; otherwise
                        // only the error view stays visible.
                        if (devMenuEnabled) {
                            adapter.items = listOf(SettingsAdapter.MenuItem.DEV_SETTINGS)
                        } else {
                            with(binding) {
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

    private fun showMenuItems(definition: SettingsDefinition) {
        // List order is the display order, and each flag decides whether its row is kept. For
        // example, a logged-in user outside Portugal whose definition has only changePassword set
        // gets [PASSWORD, DARK_MODE]. Logged out, every check built on isLoggedIn is false, so
        // only DARK_MODE, plus DEV_SETTINGS when enabled, remains, whatever the definition holds.
        listOf(
                SettingsAdapter.MenuItem.EDIT_PROFILE to (isLoggedIn() && definition.personalDetails),
                SettingsAdapter.MenuItem.CONTACT_DATA to (isLoggedIn() && country == Country.Portugal),
                SettingsAdapter.MenuItem.PASSWORD to (isLoggedIn() && definition.changePassword),
                SettingsAdapter.MenuItem.PHONE to (isLoggedIn() && definition.changePhone),
                SettingsAdapter.MenuItem.EMAIL to (isLoggedIn() && definition.changeEmail),
                SettingsAdapter.MenuItem.NOTIFICATIONS to (isLoggedIn() && definition.changeNotifications),
                SettingsAdapter.MenuItem.INVOICE to false,
                SettingsAdapter.MenuItem.CV to (isLoggedIn() && definition.uploadCv),
                SettingsAdapter.MenuItem.DARK_MODE to true,
                SettingsAdapter.MenuItem.DELETE_ACCOUNT to (isLoggedIn() && definition.deleteAccount),
                SettingsAdapter.MenuItem.DEV_SETTINGS to devMenuEnabled
        )
                .filter { it.second }
                .map { it.first }
                .let { adapter.items = it }

        // Needed for the logged-out path, which calls this directly and never passes through the
        // observer that would show the content.
        binding.content.visibility = View.VISIBLE
    }

    private fun openChangePassword() {
        // Does nothing, and tracks nothing, when the fragment is not attached to an activity.
        activity?.let {
            tracker.trackEvent("settings_change_password_click")
            ChangePasswordActivity.startActivity(it)
        }
    }

    private fun openInvoiceData() {
        context?.let {
            // Opens a web view with this relative path and the invoice title as the screen title.
            startActivity(Actions.webViewOpen(it,
                    "myaccount/settings_invoice",
                    getString(R.string.settings_invoice_data)))
        }
    }

    private fun openChangeEmail() {
        activity?.let {
            tracker.trackEvent("settings_change_email_click")
            ChangeMailActivity.startActivity(it)
        }
    }

    private fun openNotificationsCenter() {
        activity?.let { NotificationsCenterActivity.startActivity(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isLoggedIn()) {
            // The view model starts the request at most once, so returning to this fragment reuses
            // the stored result.
            viewModel.fetchDefinitions()
        } else {
            // Logged-out users get a menu built from the default definition
            showMenuItems(SettingsDefinition())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view exists, so the adapter can dispatch clicks as soon as rows are
        // bound.
        adapter.onItemClick = { context, item -> itemActions[item]?.invoke(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            list.setAdapter(adapter)
        }
        // Registered after the adapter is attached, so a replayed result fills a list that is
        // already set up.
        observeDefinitions()
    }

}
