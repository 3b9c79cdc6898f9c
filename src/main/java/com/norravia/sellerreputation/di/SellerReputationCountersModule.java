package com.norravia.sellerreputation.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.sellerreputation.badges.UserBadgesHelper;
import com.norravia.sellerreputation.badges.UserBadgesHelperImpl;
import com.norravia.sellerreputation.data.repository.AppRatingCountersRepository;
import com.norravia.sellerreputation.domain.repository.RatingCountersRepository;
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore;
import com.norravia.sellerreputation.helpurls.HelpUrlDataStoreImpl;
import com.norravia.sellerreputation.ratings.RatingController;
import com.norravia.sellerreputation.ratings.RatingHelper;
import com.norravia.sellerreputation.ratings.RatingHelperImpl;
import com.norravia.sellerreputation.ratings.UserRatingHelper;
import com.norravia.sellerreputation.ratings.UserRatingHelperImpl;
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase;
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhaseFactory;
import com.norravia.sellerreputation.ratings.ui.data.RatingControllerImpl;
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCase;
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

/**
 * Stand-in, in the build only, for com.norravia.sellerreputation.di.SellerReputationModule, which stays out while two
 * classes it binds do not compile (FeedbackHelperImpl: the feedback screen FeedbackActivity and its fragments;
 * AppRatingComposablesFactory: the score widget and received-ratings screens). It binds, as that module does, every
 * other binding of it: RatingCountersRepository, RatingFetchUseCase, UserRatingHelper, HelpUrlDataStore,
 * RatingController, UserBadgesHelper, RatingHelper, and provides the preferences, the flags (NEW_RATING_SYSTEM_ENABLED
 * is Laquesis "RM-28") and the old rating's sunset phase (BadgesController: BadgesEngineModule). It also provides SELLER_RATINGS_ENABLED as
 * pl.velvolin.sellerreputation.feedback.FeedbackModule does (out while its CollectFeedbackHelperImpl does not compile).
 * Delete each binding when its module comes in: it would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SellerReputationCountersModule {

  @Binds
  abstract RatingCountersRepository bindRatingCountersRepository(AppRatingCountersRepository impl);

  @Binds
  abstract RatingFetchUseCase bindRatingFetchUseCase(RatingFetchUseCaseImpl impl);

  @Binds
  abstract UserRatingHelper bindUserRatingHelper(UserRatingHelperImpl impl);

  @Binds
  abstract HelpUrlDataStore bindHelpUrlDataStore(HelpUrlDataStoreImpl impl);

  @Binds
  abstract RatingController bindRatingController(RatingControllerImpl impl);

  @Binds
  abstract UserBadgesHelper bindUserBadgesHelper(UserBadgesHelperImpl impl);

  @Binds
  abstract RatingHelper bindRatingHelper(RatingHelperImpl impl);

  @Provides
  @Named("SELLER_REPUTATION_PREFERENCES")
  static SharedPreferences provideSellerReputationPreferences(@ApplicationContext Context context) {
    return context.getSharedPreferences("SELLER_REPUTATION_PREFERENCES", Context.MODE_PRIVATE);
  }

  @Provides
  @Named("OLD_RATING_SCORE")
  static boolean provideOldRatingScore(ExperimentHelper experimentHelper) {
    return experimentHelper.isFeatureFlagEnabled("RM-59");
  }

  @Provides
  @Nullable
  @Named("OLD_RATING_SUNSET_PHASE")
  static OldRatingSunsetPhase provideOldRatingSunsetPhase(OldRatingSunsetPhaseFactory oldRatingSunsetPhaseFactory) {
    return oldRatingSunsetPhaseFactory.provideSunsetPhase();
  }

  @Provides
  @Named("DELETED_RATING_VISIBLE")
  static boolean provideDeletedRatingVisible(ExperimentHelper experimentHelper) {
    return experimentHelper.isFeatureFlagEnabled("RM-780");
  }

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
