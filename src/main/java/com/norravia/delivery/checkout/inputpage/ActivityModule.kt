/*
 * Hilt module in the activity-retained component that builds a TrackingHelper from the event
 * usecase, the parameter usecase and the Tracker that Hilt injects. The provider has no scope
 * annotation, so Dagger creates a new TrackingHelper for each injection request.
 */
package com.norravia.delivery.checkout.inputpage

import com.norravia.common.util.Tracker
import com.norravia.delivery.sectionflow.tracking.GetTrackingEventUsecase
import com.norravia.delivery.sectionflow.tracking.GetTrackingParameterUsecase
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@InstallIn(ActivityRetainedComponent::class)
@Module
object ActivityModule {

    @Provides
    fun providesTrackingHelper(
        getTrackingEventUsecase: GetTrackingEventUsecase,
        getTrackingParameterUsecase: GetTrackingParameterUsecase,
        tracker: Tracker,
    ): TrackingHelper =
        TrackingHelper(
            getTrackingEventUsecase = getTrackingEventUsecase,
            getTrackingParameterUsecase = getTrackingParameterUsecase,
            tracker = tracker,
        )
}
