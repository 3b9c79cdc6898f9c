/*
 * Creates RatingDetailsBottomSheetViewModel objects by taking a SavedStateHandle, a
 * RatingDetailsRepository and a RatingToTextMapper from providers and passing them straight to the
 * constructor. No scope is declared, so each get() builds a new view model and queries all three
 * providers again.
 */
package com.norravia.sellerreputation.ui.detail.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.sellerreputation.data.repository.RatingDetailsRepository;
import com.norravia.sellerreputation.ui.mapper.RatingToTextMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingDetailsBottomSheetViewModel_Factory implements Factory<RatingDetailsBottomSheetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RatingDetailsRepository> repositoryProvider;

  private final Provider<RatingToTextMapper> ratingToTextMapperProvider;

  public RatingDetailsBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RatingDetailsRepository> repositoryProvider,
      Provider<RatingToTextMapper> ratingToTextMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.ratingToTextMapperProvider = ratingToTextMapperProvider;
  }

  @Override
  public RatingDetailsBottomSheetViewModel get() {
    // Arguments follow the constructor's order: handle, repository, mapper. Each type is distinct,
    // so a mix-up fails to compile.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), ratingToTextMapperProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so nothing is built until get().
   */
  public static RatingDetailsBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RatingDetailsRepository> repositoryProvider,
      Provider<RatingToTextMapper> ratingToTextMapperProvider) {
    return new RatingDetailsBottomSheetViewModel_Factory(savedStateHandleProvider, repositoryProvider, ratingToTextMapperProvider);
  }

  /**
   * Static, so code that already holds the three instances can build the view model without
   * wrapping them in providers.
   */
  public static RatingDetailsBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle,
      RatingDetailsRepository repository, RatingToTextMapper ratingToTextMapper) {
    return new RatingDetailsBottomSheetViewModel(savedStateHandle, repository, ratingToTextMapper);
  }
}
