/*
 * Binds Tracker to TrackerImpl as a singleton and declares two tracker types as optional, so
 * consumers can inject an Optional that stays empty when no module binds them. It also supplies a
 * TrackerSession.
 */
package pl.velvolin.di.hilt

import com.solrarel.clm.clm_android_ninja_hydra.client.UserIdentifiers
import com.norravia.common.tracker.TrackerSession
import com.norravia.common.util.Tracker
import com.norravia.tracker.GemiusTracker
import com.norravia.tracker.IntercomTracker

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pl.velvolin.tracker2.TrackerImpl

@Module
@InstallIn(SingletonComponent::class)
interface TrackerModule {
    @BindsOptionalOf
    fun bindIntercomTracker(): IntercomTracker
    
    @BindsOptionalOf
    fun bindGemiusTracker(): GemiusTracker

    @Binds
    @Singleton
    fun bindTracker(trackerImpl: TrackerImpl): Tracker

    companion object {
        @Provides
        fun provideTrackerSession(): TrackerSession {
            return UserIdentifiers.getInstance().run {
                // Built anew at each injection from the current UserIdentifiers values; a null
                // identifier becomes an empty string.
                TrackerSession(session ?: "", sessionLong ?: "")
            }
        }
    }
}
