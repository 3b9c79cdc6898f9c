/*
 * Hilt module that wires the seller reputation feature into the application component. The
 * abstract @Binds methods make each interface injectable by handing out its implementation class
 * directly, with no wrapping. The companion @Provides methods supply qualifier-named values: the
 * module's SharedPreferences file, three feature-flag results read from ExperimentHelper, and an
 * optional old-rating sunset phase from its factory. Injection sites must repeat the exact @Named
 * string to receive these values.
 */
package com.norravia.sellerreputation.di

import android.content.Context
import android.content.SharedPreferences
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.sellerreputation.AppRatingComposablesFactory
import com.norravia.sellerreputation.RatingComposablesFactory
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.badges.BadgesControllerImpl
import com.norravia.sellerreputation.badges.UserBadgesHelper
import com.norravia.sellerreputation.badges.UserBadgesHelperImpl
import com.norravia.sellerreputation.data.repository.AppRatingCountersRepository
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
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhaseFactory
import com.norravia.sellerreputation.ratings.ui.data.RatingControllerImpl
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCase
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@InstallIn(SingletonComponent::class)
@Module
internal interface SellerReputationModule {
    /**
     * None of these bindings is scoped here, so whether consumers share an instance depends on how
     * each implementation class is declared.
     */
    @Binds
    fun bindRatingFetchUseCase(impl: RatingFetchUseCaseImpl): RatingFetchUseCase

    @Binds
    fun bindUserRatingHelper(impl: UserRatingHelperImpl): UserRatingHelper

    @Binds
    fun bindFeedbackHelper(impl: FeedbackHelperImpl): FeedbackHelper

    @Binds
    fun bindRatingCountersRepository(
        impl: AppRatingCountersRepository
    ): RatingCountersRepository

    @Binds
    fun bindHelpUrlDataStore(
        impl: HelpUrlDataStoreImpl
    ): HelpUrlDataStore

    @Binds
    fun bindRatingController(
        impl: RatingControllerImpl
    ): RatingController

    @Binds
    fun bindRatingScreensFactory(
        impl: AppRatingComposablesFactory
    ): RatingComposablesFactory

    @Binds
    fun bindUserBadgesHelper(impl: UserBadgesHelperImpl): UserBadgesHelper

    @Binds
    fun bindBadgesController(impl: BadgesControllerImpl): BadgesController

    @Binds
    fun bindRatingHelper(impl: RatingHelperImpl): RatingHelper

    companion object {
        /**
         * Unscoped, but getSharedPreferences returns the same instance for the same name within a
         * process; MODE_PRIVATE keeps the file readable only by this app.
         */
        @Provides
        @Named("SELLER_REPUTATION_PREFERENCES")
        fun provideSellerReputationPreferences(@ApplicationContext context: Context): SharedPreferences {
            return context.getSharedPreferences("SELLER_REPUTATION_PREFERENCES", Context.MODE_PRIVATE)
        }

        /**
         * These flag providers are unscoped, so the flag is read anew each time a value is
         * injected; an object injected earlier keeps the value it got then.
         */
        @Provides
        @Named("OLD_RATING_SCORE")
        fun provideOldRatingScore(experimentHelper: ExperimentHelper) =
            experimentHelper.isFeatureFlagEnabled("RM-59")

        @Provides
        @Named("NEW_RATING_SYSTEM_ENABLED")
        fun provideNewRatingSystemEnabled(experimentHelper: ExperimentHelper) =
            experimentHelper.isFeatureFlagEnabled("RM-28")

        /**
         * The return type is nullable so the factory can yield no phase; each injection point must
         * also declare OldRatingSunsetPhase? because Dagger will not pass null into a non-null
         * site.
         */
        @Provides
        @Named("OLD_RATING_SUNSET_PHASE")
        fun provideOldRatingSunsetPhase(
            oldRatingSunsetPhaseFactory: OldRatingSunsetPhaseFactory
        ): OldRatingSunsetPhase? {
            return oldRatingSunsetPhaseFactory.provideSunsetPhase()
        }

        @Provides
        @Named("DELETED_RATING_VISIBLE")
        fun provideDeletedRatingVisible(experimentHelper: ExperimentHelper) =
            experimentHelper.isFeatureFlagEnabled("RM-780")
    }
}
