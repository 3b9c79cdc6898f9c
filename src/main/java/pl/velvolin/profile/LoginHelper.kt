/*
 * Singleton that applies or wipes the signed-in user's local state. synchronizeLoginData copies
 * profile fields into the user-name store, hands observed ad ids and the saved search count to
 * their managers, then marks the user logged in and publishes a login event; clearUserData
 * reverses this and publishes logout. Observed-list updates run as fire-and-forget coroutines on a
 * shared IO scope, so they may finish after these methods return.
 */
package pl.velvolin.profile

import com.norravia.common.auth.CredentialsManager
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.BugTrackerInterface
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.syletia.laquesis.main.Laquesis

import dagger.Lazy

import java.net.CookieManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import pl.velvolin.data.net.responses.UserCountersAndObserved
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.UserManager

@Singleton
class LoginHelper @Inject constructor(
    private val bugTracker: BugTrackerInterface,
    private val cookieManager: CookieManager,
    private val userNameManager: UserNameProvider,
    private val observedAdsManager: Lazy<ObservedAdsManager>,
    private val observedSearchesManager: Lazy<ObservedSearchesManager>,
    private val userManager: UserManager,
    appCoroutineDispatchers: AppCoroutineDispatchers,
    private val credentialsManager: CredentialsManager,
    private val userSessionEvents: UserSessionEvents
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; the handler logs only
     * Exception subtypes, so Errors go unlogged.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + appCoroutineDispatchers.io +
            CoroutineExceptionHandler { _, throwable ->
                if (throwable is Exception) bugTracker.log(throwable)
            }
    )

    fun clearUserData() {
        userManager.setLogged(false)
        // A failure clearing cookies is logged and does not stop the rest of logout.
        runCatching {
            cookieManager.cookieStore.removeAll()
        }.onFailure {
            bugTracker.log(it as Exception)
        }
        userNameManager.clearUserNameManager()
        // Managers are obtained lazily, only when these coroutines run.
        scope.launch { observedAdsManager.get().removeAll() }
        scope.launch { observedSearchesManager.get().clear() }
        credentialsManager.clearCredentials()
        credentialsManager.clearTemporaryCredentials()
        if (Laquesis.isInitialized()) Laquesis.logOut()
        userSessionEvents.publishLogout()
    }

    fun synchronizeLoginData(
        loginType: String,
        userCountersAndObserved: UserCountersAndObserved
    ) {
        // A null profile leaves the stored user name and id untouched while login still completes.
        userCountersAndObserved.userProfileModel?.let {
            userNameManager.setNumericUserId(it.userId)
            userNameManager.setUserLoginType(loginType)
            userNameManager.updateUserProfile(it)
            userNameManager.updateBusinessUser(it)
        }

        userCountersAndObserved.observedAds?.let {
            // Missing ids skip the ad update, but the search count is still set.
            it.observedAdsIds?.let { ids ->
                scope.launch { observedAdsManager.get().setItems(ids) }
            }
            scope.launch { observedSearchesManager.get().setTotalCount(it.searchesCount) }
        }

        userManager.setLogged(true)
        userSessionEvents.publishLoginFormSuccess()
    }
}
