/*
 * Lets a logged-in user view and change their notification settings. onCreate sends guests to
 * login. Otherwise it observes the view model's definition and save states and starts loading the
 * definition. A loaded definition becomes list items in an adapter that calls back
 * onNotificationChanged. Each toggle is built into a request for its type code, saved through the
 * view model, and tracked as an event named after the type and destination. A failed load or a
 * failed save shows the default error message, and a successful save shows nothing.
 */
package pl.velvolin.app.settings.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norravia.ui.common.ResizeScrollingViewBehavior
import common.lib.core.tracking.Tracker
import common.lib.core.ui.message.Messages
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.domain.ViewState
import pl.velvolin.extensions.observe
import pl.velvolin.extensions.openActivity
import pl.velvolin.navigation.createHomeIntent
import pl.velvolin.notifications.center.ui.list.NotificationItemDecoration
import pl.velvolin.notifications.center.ui.list.NotificationListener
import pl.velvolin.notifications.center.ui.list.NotificationsAdapter
import pl.velvolin.notifications.center.ui.mapper.items.NotificationItemsFactory
import pl.velvolin.notifications.model.NotificationsSaved
import pl.velvolin.user.session.UserNameProvider
import pl.ui.layout.databinding.ActivityNotificationsBinding
import pl.velvolin.data.net.responses.NotificationCenterRequest
import pl.velvolin.domain.Result
import pl.velvolin.profile.login.steps.PasswordLoginActivity
import pl.velvolin.settings.models.NotificationDefinition
import pl.velvolin.settings.notifications.center.model.NotificationItem

class NotificationsCenterActivity : Hilt_NotificationsCenterActivity(), NotificationListener {
    companion object {
        fun start(activity: Activity) {
            activity.openActivity(NotificationsCenterActivity::class)
        }
    }

    @Inject
    lateinit var userNameProvider: UserNameProvider

    @Inject
    lateinit var tracker: Tracker

    /**
     * Inflated on first access without synchronization, and used only from lifecycle and observer
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<NotificationsCenterViewModel>()
    /**
     * Stays null until a definition loads successfully.
     */
    private var adapter: NotificationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unauthenticated users are sent to login and this activity is finished, and the rest of
        // onCreate is skipped.
        if (!userNameProvider.isLoggedIn) {
            PasswordLoginActivity.start(this, 9416)
            finish()
            return
        }
        setTitle(R.string.notifications_settings)
        setContentView(binding.root)
        observe(viewModel.definitionState, ::onDefinitionChanged)
        observe(viewModel.changesState, ::onChangesSaved)
        // The cast requires the content view to sit in a CoordinatorLayout; otherwise it throws
        // ClassCastException.
        val behaviour = (contentView.layoutParams as CoordinatorLayout.LayoutParams)
        behaviour.behavior = ResizeScrollingViewBehavior(this)
        // Runs on every creation, including recreation, while the screen event below fires only
        // when there is no saved state.
        viewModel.loadDefinition()
        if (savedInstanceState == null) {
            tracker.trackEvent("my_olx_settings_notifications")
        }
    }

    override fun onNotificationChanged(
        item: NotificationItem,
        destination: NotificationDestination
    ) {
        // The request is built from the item's current flags, and trackChange then reads the same
        // flags.
        val request = buildRequest(item)
        viewModel.saveChanges(request.asParameterMap())
        trackChange(item, destination)
    }

    private fun onDefinitionChanged(state: ViewState<NotificationDefinition>) {
        // Loading shows the spinner. Loaded hides it after either showing the list or showing an
        // error. Any other state is ignored.
        when (state) {
            is ViewState.Loading -> binding.loading.loadIndicator.visibility = View.VISIBLE
            is ViewState.Loaded -> {
                when (val result = state.result) {
                    is Result.Success -> showNotifications(result.data)
                    else -> Messages.show(this, R.string.error_default)
                }
                binding.loading.loadIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a fresh adapter with this activity as its listener, so item toggles come back to
     * onNotificationChanged.
     */
    private fun showNotifications(definition: NotificationDefinition) {
        val notificationDefinition =
            NotificationItemsFactory.create(context = this, definition = definition)

        adapter = NotificationsAdapter(notificationDefinition, this)
        binding.notificationsList.layoutManager = LinearLayoutManager(this)
        binding.notificationsList.addItemDecoration(
            NotificationItemDecoration(
                context = this,
                extraSpace = resources.getDimensionPixelSize(R.dimen.olx_16_xsmall),
            ),
        )
        binding.notificationsList.adapter = adapter
    }

    private fun onChangesSaved(state: ViewState<NotificationsSaved>) {
        // Only a Loaded error is reported; Loading and success produce nothing.
        val result = (state as? ViewState.Loaded)?.result
        if (result is Result.Error) {
            Messages.show(this, R.string.error_default)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 12123 opens the home screen and closes this activity. Other codes are
        // ignored.
        if (requestCode == 12123) {
            startActivity(createHomeIntent(this))
            finish()
        }
    }

    /**
     * Only the fields for the changed item's type are set here. isSelected goes to the push field
     * and isPinned to the email field. For example, type 3 with isSelected true and isPinned false
     * sets new-ads push on and new-ads email off. Type 4 sets only push, and any other type leaves
     * the request as it was created.
     */
    private fun buildRequest(changedItem: NotificationItem): NotificationCenterRequest {
        val response = NotificationCenterRequest()

        when (changedItem.type) {
            0 -> {
                response.setAdvicesByPush(changedItem.isSelected)
                response.setAdvicesByEmail(changedItem.isPinned)
            }

            3 -> {
                response.setNewAdsByPush(changedItem.isSelected)
                response.setNewAdsByEmail(changedItem.isPinned)
            }

            4 -> {
                response.setDiscountByPush(changedItem.isSelected)
            }

            2 -> {
                response.setNewAnswersByPush(changedItem.isSelected)
                response.setNewAnswersByEmail(changedItem.isPinned)
            }

            5 -> {
                response.setPaidFeaturesDiscountByPush(changedItem.isSelected)
                response.setPaidFeaturesDiscountByEmail(changedItem.isPinned)
            }
        }

        return response
    }

    /**
     * Items whose type has no category name send no event. The event name is the category plus the
     * destination suffix, for example the replies name followed by _app_on.
     */
    private fun trackChange(changedItem: NotificationItem, destination: NotificationDestination) {
        val category = getCategoryName(changedItem)
        val destinationSuffix = getDestinationSuffix(changedItem, destination)
        if (category != null) {
            tracker.trackEvent(category + destinationSuffix)
        }
    }

    private fun getCategoryName(changedItem: NotificationItem): String? {
        return when (changedItem.type) {
            0 -> "my_olx_settings_notifications_tips"
            3 -> "my_olx_settings_notifications_new_ads"
            4 -> "my_olx_settings_notifications_price_drop"
            2 -> "my_olx_settings_notifications_replies"
            5 -> "my_olx_settings_notifications_discounts"
            else -> null
        }
    }

    /**
     * The on/off part reads the flag that matches the destination: isPinned for EMAIL and
     * isSelected for IN_APP. This is the same pairing buildRequest uses for the email and push
     * fields.
     */
    private fun getDestinationSuffix(
        changedItem: NotificationItem,
        destination: NotificationDestination
    ): String {
        return when (destination) {
            NotificationDestination.EMAIL -> {
                "_email" + (if (changedItem.isPinned) {
                    "_on"
                } else {
                    "_off"
                })
            }

            NotificationDestination.IN_APP -> {
                "_app" + (if (changedItem.isSelected) {
                    "_on"
                } else {
                    "_off"
                })
            }
        }
    }

    /**
     * Tells which channel the user toggled. It picks the flag used for tracking, but not which
     * request fields are sent.
     */
    enum class NotificationDestination {
        EMAIL,
        IN_APP
    }
}
