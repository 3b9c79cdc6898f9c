package pl.velvolin.sellerreputation.ratings

import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import com.syletia.laquesis.main.Laquesis
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * The app's side of the ratings: the dashboard's helper and the flags that turn the ratings on per
 * kind of user and screen (the Hilt form of ratingModule's flag factories).
 */
@Module
@InstallIn(SingletonComponent::class)
interface RatingModule {
    @Binds
    fun bindRatingDashboardHelper(impl: RatingDashboardHelperImpl): RatingDashboardHelper

    companion object {
        /**
         * Unscoped, so the flags are read again on each injection; true if any listed flag is on.
         */
        @Provides
        @Named("ratings_enabled_private")
        fun providePrivateEnabled(): Boolean = RatingFlagNames.privateFlags().any { Laquesis.isFlagEnabled(it) }

        @Provides
        @Named("ratings_enabled_business")
        fun provideBusinessEnabled(): Boolean = RatingFlagNames.businessFlags().any { Laquesis.isFlagEnabled(it) }

        @Provides
        @Named("ratings_enabled_ad_preview")
        fun provideAdPreviewEnabled(): Boolean = Laquesis.isFlagEnabled("SRT-826")

        @Provides
        @Named("ratings_enabled_dashboard")
        fun provideDashboardEnabled(): Boolean = Laquesis.isFlagEnabled("SRT-900")
    }
}
