/*
 * Builds, once per application component, the two configuration objects the notification hub
 * library reads. The first answers app-level questions: language, feature flag and login state. It
 * also sends navigation and analytics back into the app. The second supplies the authorization
 * header, site code and environment for backend calls, and receives auth error callbacks. Both are
 * anonymous objects that close over the injected dependencies, so their behaviour follows the live
 * state of those dependencies.
 */
package pl.velvolin.di.hilt

import android.content.Context
import android.content.Intent

import com.norravia.actions.Actions
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.error.isFailure
import com.syletia.comms.notificationhub.core.AuthorizationHeaderProvider
import com.syletia.comms.notificationhub.core.NotificationHubCoreConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import pl.velvolin.config.PreferredLanguageResolver

@Module
@InstallIn(SingletonComponent::class)
interface NotificationHubModule {

    companion object {

        @Provides
        @Singleton
        fun provideConfig(
                @ApplicationContext context: Context,
                bugTracker: BugTrackerInterface,
                tracker: Tracker,
                experimentHelper: ExperimentHelper,
                userSession: UserSession,
                preferredLanguageResolver: PreferredLanguageResolver
        ): NotificationHubConfig {
            return object : NotificationHubConfig {

                /**
                 * The getter returns a function reference, not a string, so the language is
                 * resolved each time the library invokes it rather than when this config is built.
                 */
                override val languageProvider: () -> String
                    get() = preferredLanguageResolver::resolve

                /**
                 * Computed getters re-query the flag and the session on every read, so a flag
                 * change or a login after startup is seen without rebuilding the singleton.
                 */
                override val isNotificationHubFeatureEnabled: Boolean
                    get() = experimentHelper.isFeatureFlagEnabled("NHUB-153")

                override val isUserLoggedIn: Boolean
                    get() = userSession.isUserLoggedIn()

                /**
                 * Filters are always reported as disabled, whatever flags are set.
                 */
                override val isFiltersEnabled: Boolean
                    get() = false

                /**
                 * Both intents are built from the application context and only returned; starting
                 * them is left to the caller.
                 */
                override fun openDeepLinkIntent(deepLinkUrl: String): Intent =
                        Actions.openDeepLinkingActivity(context, deepLinkUrl, true)

                override fun openLoginIntent(): Intent =
                        Actions.openLogin(context)

                /**
                 * The two tracker calls take arguments in different orders: trackEvent gets data
                 * before the page, trackPage gets the page before data. Keep this mapping when
                 * editing.
                 */
                override fun trackAnalyticsEvent(name: String, touchPointPage: String?, data: Map<String, *>?) {
                    tracker.trackEvent(name, data, touchPointPage)
                }

                override fun trackAnalyticsPage(name: String, touchPointPage: String?, data: Map<String, *>?) {
                    tracker.trackPage(name, touchPointPage, data)
                }

                /**
                 * Only throwables for which isFailure() returns true reach the bug tracker; all
                 * others are dropped silently.
                 */
                override fun trackFailure(throwable: Throwable) {
                    if (throwable.isFailure()) {
                        bugTracker.log(throwable)
                    }
                }
            }
        }

        @Provides
        @Singleton
        fun provideCoreConfig(
                @Named("BRAND_NAME") brandName: String,
                @Named("is_staging") isStaging: Boolean,
                credentialsExchange: CredentialsExchange,
                bugTracker: BugTrackerInterface

        ): NotificationHubCoreConfig {
            return object : NotificationHubCoreConfig {

                /**
                 * The lambda reads latestCredentials on every call, so each request gets the
                 * current header rather than one captured when this object was built.
                 */
                override val authorizationHeaderProvider =
                        AuthorizationHeaderProvider { credentialsExchange.latestCredentials.authorizationHeader }

                override val siteCodeHeader: String = brandName

                override val isStaging: Boolean = isStaging

                /**
                 * This callback logs a message built from the throwable's string form, while the
                 * header-error callback below logs the throwable itself.
                 */
                override fun onAuthenticationError(throwable: Throwable) {
                    bugTracker.log("Error while handling authentication error response from NH backend: $throwable")
                }

                override fun onAuthorizationHeaderError(throwable: Throwable) {
                    bugTracker.log(throwable)
                }
            }
        }
    }
}
