/*
 * Hilt module installed in the singleton component that binds CollectFeedbackHelperImpl as
 * CollectFeedbackHelper and provides the boolean named SELLER_RATINGS_ENABLED.
 */
package pl.velvolin.sellerreputation.feedback

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.sellerreputation.feedback.CollectFeedbackHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
interface FeedbackModule {
    @Binds
    fun bindCollectFeedbackHelper(impl: CollectFeedbackHelperImpl): CollectFeedbackHelper

    companion object {
        @Provides
        @Named("SELLER_RATINGS_ENABLED")
        fun provideSellerRatingsEnabled(
            experimentHelper: ExperimentHelper,
            @Named("NEW_RATING_SYSTEM_ENABLED") isNewRatingSystemEnabled: Boolean
        ): Boolean {
            // True only when the DECISION-825 feature flag is on and the new rating system is off;
            // for example, flag on with the new system enabled gives false.
            return experimentHelper.isFeatureFlagEnabled("DECISION-825") && !isNewRatingSystemEnabled
        }
    }
}
