/*
 * Starts a custom tabs prefetch of the login URL, but only when no user is logged in, and reports
 * anything the helper passes back to the bug tracker.
 */
package pl.velvolin.app.welcomescreen.activity.prefetcher

import android.content.Context
import com.norravia.auth.usecase.LoginUrlUseCase
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.BugTrackerInterface
import com.norravia.customtabshelper.CustomTabsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LoginUrlPrefetcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val urlUseCase: LoginUrlUseCase,
    private val userSession: UserSession,
    private val bugTrackerInterface: BugTrackerInterface
) {
    private fun getUrl(): String {
        return urlUseCase.execute()
    }

    private fun isLogged() = userSession.isUserLoggedIn()

    fun prefetchUrl() {
        if (!isLogged()) {
            // The use case is called only on this branch, so logged-in users never compute the
            // URL.
            CustomTabsHelper.prefetchUrl(context, getUrl(), 1000) {
                bugTrackerInterface.log(it)
            }
        }
    }
}
