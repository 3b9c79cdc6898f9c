/*
 * Binds the four shared interfaces in Hilt's singleton component by adapting existing app
 * services. Each provider takes an app-side dependency, wraps it in the matching shared type, and
 * is created once per application. Only the build config is assembled from values: named boolean
 * and string bindings plus the user agent, so those named bindings must be provided elsewhere in
 * the graph.
 */
package com.syletia.jobs.shared.wiring

import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.util.Tracker
import com.syletia.jobs.shared.network.JobsSharedCredentialsExchange
import com.syletia.jobs.shared.network.JobsSharedUserSession
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.network.KmmCredentialsExchange
import com.syletia.jobs.shared.network.KmmUserSession
import com.syletia.jobs.shared.tracker.JobsSharedTracker
import com.syletia.jobs.shared.tracker.KmmTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface JobsSharedModule {

    /**
     * Providers sit in a companion object because the module is an interface, and Dagger calls
     * them as static provider methods.
     */
    companion object {
        @Provides
        @Singleton
        fun provideKmmBuildConfig(
            @Named("is_staging") isStaging: Boolean,
            @Named("isDeveloperMode") isDeveloperMode: Boolean,
            @Named("country_code") countryCode: String,
            @Named("connection_config_language") language: String,
            userAgentProvider: UserAgentProvider
        ): KmmBuildConfig {
            // The user agent is read once here, and because the result is singleton-scoped, later
            // changes from the provider are not reflected.
            return KmmBuildConfig(
                isStaging,
                isDeveloperMode,
                countryCode,
                language,
                userAgentProvider.getUserAgentWithVersion()
            )
        }

        @Provides
        @Singleton
        fun provideKmmCredentialsExchange(
            credentialsExchange: CredentialsExchange
        ): KmmCredentialsExchange {
            // Shared code sees only the KmmCredentialsExchange type, not the app's
            // CredentialsExchange.
            return JobsSharedCredentialsExchange(credentialsExchange)
        }

        @Provides
        @Singleton
        fun provideKmmTracker(tracker: Tracker): KmmTracker {
            // One tracker adapter instance serves every KmmTracker consumer, including the bridge
            // entry point.
            return JobsSharedTracker(tracker)
        }

        @Provides
        @Singleton
        fun provideKmmUserSession(userSession: UserSession): KmmUserSession {
            return JobsSharedUserSession(userSession)
        }
    }
}
