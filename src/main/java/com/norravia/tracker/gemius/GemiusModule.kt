/*
 * Makes Hilt supply GemiusTrackerImpl wherever GemiusTracker is injected from the singleton
 * component.
 */
package com.norravia.tracker.gemius

import com.norravia.tracker.GemiusTracker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface GemiusModule {
    @Binds
    fun bindGemiusTracker(impl: GemiusTrackerImpl): GemiusTracker
}
