/*
 * Creates ReportSuccessViewModel instances from six dependencies: saved state, the UserSession, a
 * ConversationHelper, a Tracker, the ClaimRepository and FormatPrice. Dagger supplies a provider
 * for each through create or the constructor, and the factory keeps them. On every get, it reads
 * one value from each provider in a fixed order and passes them to newInstance. newInstance only
 * forwards its arguments to the view model's constructor, so it can also build one from values
 * already resolved.
 */
package com.norravia.delivery.report.ui.reportSuccess;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.report.domain.ClaimRepository;
import com.syletia.chat.ConversationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportSuccessViewModel_Factory implements Factory<ReportSuccessViewModel> {
  /**
   * Providers are stored unresolved, and each is queried once per get call. How often a dependency
   * is rebuilt therefore depends on that provider's scope, not on this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ConversationHelper> conversationHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  public ReportSuccessViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ConversationHelper> conversationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FormatPrice> formatPriceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionProvider = userSessionProvider;
    this.conversationHelperProvider = conversationHelperProvider;
    this.trackerProvider = trackerProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  @Override
  public ReportSuccessViewModel get() {
    // Argument order must match newInstance's parameters: saved state, session, conversation
    // helper, tracker, repository, price formatter. Each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), userSessionProvider.get(), conversationHelperProvider.get(), trackerProvider.get(), claimRepositoryProvider.get(), formatPriceProvider.get());
  }

  public static ReportSuccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ConversationHelper> conversationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FormatPrice> formatPriceProvider) {
    return new ReportSuccessViewModel_Factory(savedStateHandleProvider, userSessionProvider, conversationHelperProvider, trackerProvider, claimRepositoryProvider, formatPriceProvider);
  }

  public static ReportSuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      UserSession userSession, ConversationHelper conversationHelper, Tracker tracker,
      ClaimRepository claimRepository, FormatPrice formatPrice) {
    return new ReportSuccessViewModel(savedStateHandle, userSession, conversationHelper, tracker, claimRepository, formatPrice);
  }
}
