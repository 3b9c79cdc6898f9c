package com.norravia.sellerreputation.di;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.sellerreputation.data.repository.AppRatingCountersRepository;
import com.norravia.sellerreputation.domain.repository.RatingCountersRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

/**
 * Stand-in, in the build only, for the counters half of com.norravia.sellerreputation.di.SellerReputationModule,
 * which stays out while the other classes it binds (the rating helpers, feedback helper, help-url store, sunset
 * phase, ratings composables) do not compile. It binds RatingCountersRepository and provides the
 * NEW_RATING_SYSTEM_ENABLED flag (Laquesis "RM-28") as that module does. It also provides SELLER_RATINGS_ENABLED as
 * pl.velvolin.sellerreputation.feedback.FeedbackModule does (out while its CollectFeedbackHelperImpl does not compile).
 * Delete each binding when its module comes in: it would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SellerReputationCountersModule {

  @Binds
  abstract RatingCountersRepository bindRatingCountersRepository(AppRatingCountersRepository impl);

  @Provides
  @Named("NEW_RATING_SYSTEM_ENABLED")
  static boolean provideNewRatingSystemEnabled(ExperimentHelper experimentHelper) {
    return experimentHelper.isFeatureFlagEnabled("RM-28");
  }

  @Provides
  @Named("SELLER_RATINGS_ENABLED")
  static boolean provideSellerRatingsEnabled(ExperimentHelper experimentHelper,
      @Named("NEW_RATING_SYSTEM_ENABLED") boolean isNewRatingSystemEnabled) {
    return experimentHelper.isFeatureFlagEnabled("DECISION-825") && !isNewRatingSystemEnabled;
  }
}
