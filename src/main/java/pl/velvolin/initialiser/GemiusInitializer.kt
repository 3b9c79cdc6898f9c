/*
 * Connects an optional Gemius tracker to app startup. When a tracker is bound, it is initialized
 * with the app version, the developer-mode flag and the country code. It then receives every event
 * the shared tracker reports and is told about each logout, using coroutines on one scope backed
 * by the IO dispatcher.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.Country
import com.norravia.common.core.getOrNull
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.tracker.GemiusTracker
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GemiusInitializer @Inject constructor(
    private val tracker: Tracker,
    private val gemiusTrackerOptional: Optional<GemiusTracker>,
    private val dispatchers: AppCoroutineDispatchers,
    private val categories: CategoriesProvider,
    @param:Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    private val userSessionEvents: UserSessionEvents,
    @param:Named("app_version_name") private val appVersionName: String,
    private val country: Country
) : Initializer {

    private val scope = CoroutineScope(dispatchers.io)

    override fun init(application: Application) {
        // With no tracker bound, init returns early and sets up no listener or logout collector.
        val gemiusTracker = gemiusTrackerOptional.getOrNull() ?: return
        // The trailing lambda turns a value into its category code, or null when no category
        // matches.
        gemiusTracker.initialize(
            packageVersion = appVersionName,
            developmentMode = isDeveloperMode,
            countryCode = country.code
        ) { categories.findCategory(it)?.code }
        // Each event is tracked in its own coroutine, so the caller is never blocked, but nothing
        // orders events against each other.
        tracker.registerListener { event ->
            scope.launch {
                gemiusTracker.track(event)
            }
        }
        // Logout collection runs on the main dispatcher while still using the IO-backed scope.
        scope.launch(dispatchers.main) {
            userSessionEvents.logoutEvent.collect {
                gemiusTracker.onUserLogout()
            }
        }
    }
}
