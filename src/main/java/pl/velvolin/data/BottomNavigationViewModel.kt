package pl.velvolin.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.myolx.MyOlxDataProvider
import com.norravia.navigation.compose.NavigationItem
import com.syletia.chat.ChatHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.norravia.tracking.BottomNavigationTracker

@HiltViewModel
class BottomNavigationViewModel @Inject constructor(
    private val myOlxDataProvider: MyOlxDataProvider,
    private val userSession: UserSession,
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val bottomNavTracker: BottomNavigationTracker,
    chatHelper: ChatHelper,
) : ViewModel() {

    /**
     * Null means counters were never loaded; after any refresh it holds a value.
     */
    private val _orderCounters = MutableStateFlow<OrderCounters?>(null)
    val orderCounters: StateFlow<OrderCounters?> = _orderCounters.asStateFlow()

    val chatUnreadCounter: StateFlow<Int> = chatHelper.unreadCounter

    private val _currentNavController = MutableStateFlow<NavController?>(null)
    val currentNavController: StateFlow<NavController?> = _currentNavController.asStateFlow()

    private val _selectedItem = MutableStateFlow(NavigationItem.Home)
    val selectedItem: StateFlow<NavigationItem> = _selectedItem.asStateFlow()

    sealed class UiEvents {
        data object LaunchMessagesLogin : UiEvents()
        data object LaunchPostAd : UiEvents()
    }

    /**
     * A rendezvous channel: each event goes to one collector only, and send suspends until a
     * collector takes it.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    fun refreshData() {
        viewModelScope.launch {
            if (!userSession.isUserLoggedIn()) {
                // A logged-out user gets empty counters without a request.
                _orderCounters.value = OrderCounters()
                return@launch
            }

            // Falls back to empty counters when the request fails
            _orderCounters.update {
                runCatching { myOlxDataProvider.getOrderCounters() }
                    .getOrElse { OrderCounters() }
            }
        }
    }

    fun setNavController(navController: NavController) {
        _currentNavController.value = navController
        // Keeps the helper in step with the graph of the controller just set.
        paramFieldsControllerHelper.updateCurrentNavigationItem(navController.graph.id)
    }

    /**
     * Returns whether the tab may become selected; the selected item changes only when this is
     * true.
     */
    fun setSelectedItem(item: NavigationItem): Boolean {
        // Tracking runs before the selectable check, so blocked taps on Post Ad or Messages are
        // tracked too.
        bottomNavTracker.trackItemSelected(item) {
            currentNavController.value?.currentDestination?.id
        }
        val isSelectable = when (item) {
            NavigationItem.Messages -> onMessagesClicked()
            // Post Ad never becomes the selected tab; it only emits an event.
            NavigationItem.PostAd -> onPostAdClicked()
            else -> {
                paramFieldsControllerHelper.updateCurrentNavigationItem(item.id)
                true
            }
        }
        if (isSelectable) {
            _selectedItem.value = item
        }

        return isSelectable
    }

    private fun onMessagesClicked(): Boolean {
        return if (userSession.isUserLoggedIn() ) {
            true
        } else {
            // Send suspends without a collector, so it runs in a coroutine and the caller gets
            // false at once.
            viewModelScope.launch {
                _uiEvents.send(UiEvents.LaunchMessagesLogin)
            }
            false
        }
    }

    private fun onPostAdClicked(): Boolean {
        viewModelScope.launch {
            _uiEvents.send(UiEvents.LaunchPostAd)
        }
        return false
    }

}
