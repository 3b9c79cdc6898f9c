/*
 * Wires the seller reputation feature into the application-wide Hilt singleton component. Each
 * interface in the feature is bound to one implementation, so any class injecting the interface
 * receives that implementation. A companion provider exposes an experiment flag as a named
 * Boolean.
 */
package com.norravia.sellerreputation.di

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.badges.BadgesControllerImpl
import com.norravia.sellerreputation.badges.UserBadgesHelper
import com.norravia.sellerreputation.badges.UserBadgesHelperImpl
import com.norravia.sellerreputation.data.repository.MockRatingCountersRepository
import com.norravia.sellerreputation.domain.repository.RatingCountersRepository
import com.norravia.sellerreputation.feedback.FeedbackHelper
import com.norravia.sellerreputation.feedback.FeedbackHelperImpl
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore
import com.norravia.sellerreputation.helpurls.HelpUrlDataStoreImpl
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.sellerreputation.ratings.RatingHelper
import com.norravia.sellerreputation.ratings.RatingHelperImpl
import com.norravia.sellerreputation.ratings.UserRatingHelper
import com.norravia.sellerreputation.ratings.UserRatingHelperImpl
import com.norravia.sellerreputation.ratings.ui.data.RatingControllerImpl
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCase
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltSellerReputationModule {

    @Binds
    fun bindFeedbackHelper(impl: FeedbackHelperImpl): FeedbackHelper

    @Binds
    fun bindHelpUrlDataStore(impl: HelpUrlDataStoreImpl): HelpUrlDataStore

    @Binds
    fun bindBadgesController(impl: BadgesControllerImpl): BadgesController

    @Binds
    fun bindUserRatingHelper(impl: UserRatingHelperImpl): UserRatingHelper

    @Binds
    fun bindRatingController(impl: RatingControllerImpl): RatingController

    @Binds
    fun bindRatingFetchUseCase(impl: RatingFetchUseCaseImpl): RatingFetchUseCase

    /**
     * Every injection of RatingCountersRepository gets MockRatingCountersRepository, so changing
     * the data source means changing only this binding.
     */
    @Binds
    fun bindRatingCountersRepository(impl: MockRatingCountersRepository): RatingCountersRepository

    @Binds
    fun bindRatingHelper(impl: RatingHelperImpl): RatingHelper

    @Binds
    fun bindUserBadgesHelper(impl: UserBadgesHelperImpl): UserBadgesHelper

    /**
     * Dagger needs provider methods in an interface module to be static, and the companion object
     * supplies that.
     */
    companion object {

        @Provides
        @Named("NEW_RATING_SYSTEM_ENABLED")
        fun provideNewRatingSystemEnabled(experimentHelper: ExperimentHelper): Boolean {
            return experimentHelper.isFeatureFlagEnabled("RM-28")
        }
    }

}
