/*
 * Exposes a seller's badges as screen state and builds a renderer that draws them into a view
 * container with click tracking. Construction starts a load that fetches badges only when the
 * controller reports any enabled, and the helper's badge flow feeds badgesStateFlow. The renderer
 * sends each tracking name with user info and the seller id.
 */
package com.norravia.listing.shops.ui.badges

import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.tracker.sellerId
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.badges.UserBadgesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShopBadgesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val badgesController: BadgesController,
    private val userBadgesHelper: UserBadgesHelper,
    private val tracker: Tracker
) : ViewModel() {

    companion object {
        const val USER_ID_KEY = "userId"
    }

    /**
     * Read on first use, not at construction; if the saved state lacks USER_ID_KEY, requireNotNull
     * throws at that point, either inside the load coroutine or when a tracked badge event fires.
     */
    private val ownerId: String by lazy { requireNotNull(savedStateHandle.get<String>(USER_ID_KEY)) }

    /**
     * Eager sharing starts collecting at construction, and a null badge list from the helper
     * becomes an empty list, so observers never see null.
     */
    val badgesStateFlow: StateFlow<List<Badge>> =
        userBadgesHelper.badges.map { it.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        launchLoadBadges()
    }

    fun createFillBadgesView(): (ViewGroup, List<Badge>) -> Unit {
        return { container: ViewGroup, badges: List<Badge> ->
            badgesController.showBadges(badges, container, true) { trackingName ->
                tracker.event(trackingName) {
                    userInfo()
                    sellerId(ownerId)
                }
            }
        }
    }

    /**
     * Public so it can be called again to reload; does nothing when no badge kind is enabled.
     */
    fun launchLoadBadges() {
        viewModelScope.launch {
            if (badgesController.isAnyEnabled()) {
                userBadgesHelper.fetchBadges(ownerId)
            }
        }
    }
}
