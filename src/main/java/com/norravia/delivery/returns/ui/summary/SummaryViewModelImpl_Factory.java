/*
 * Builds SummaryViewModelImpl instances from seven dependency providers, the SavedStateHandle
 * among them. create only stores the providers; get resolves each one and passes the values to
 * newInstance, which calls the constructor directly. Each get call produces a new view model
 * together with a freshly requested handle. The argument order in get and newInstance has to match
 * the constructor's parameter order, because the values are passed positionally.
 */
package com.norravia.delivery.returns.ui.summary;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.delivery.rebuild.publicApi.FormatOpenHours;
import com.norravia.delivery.returns.domain.ReturnRepository;
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase;
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase;
import com.norravia.delivery.returns.tracking.TrackerHelper;
import com.norravia.delivery.returns.ui.mapper.PriceDetailsStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SummaryViewModelImpl_Factory implements Factory<SummaryViewModelImpl> {
  /**
   * The SavedStateHandle comes through a provider like every other dependency, so it is resolved
   * when the view model is built rather than held by the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Field and parameter are named getReturnsChunks while the type is GetReturnSpecsUseCase; the
   * value is the constructor's second argument.
   */
  private final Provider<GetReturnSpecsUseCase> getReturnsChunksProvider;

  private final Provider<ReturnRepository> returnRepositoryProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<FormatOpenHours> formatOpenHoursProvider;

  private final Provider<GetServicePointLabelUseCase> getServicePointLabelProvider;

  private final Provider<PriceDetailsStateMapper> priceDetailsStateMapperProvider;

  public SummaryViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetReturnSpecsUseCase> getReturnsChunksProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider,
      Provider<PriceDetailsStateMapper> priceDetailsStateMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getReturnsChunksProvider = getReturnsChunksProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.formatOpenHoursProvider = formatOpenHoursProvider;
    this.getServicePointLabelProvider = getServicePointLabelProvider;
    this.priceDetailsStateMapperProvider = priceDetailsStateMapperProvider;
  }

  @Override
  public SummaryViewModelImpl get() {
    // Resolves the seven providers left to right in field order and constructs a new view model on
    // every call; nothing is cached, so calling get twice yields two instances.
    return newInstance(savedStateHandleProvider.get(), getReturnsChunksProvider.get(), returnRepositoryProvider.get(), trackerHelperProvider.get(), formatOpenHoursProvider.get(), getServicePointLabelProvider.get(), priceDetailsStateMapperProvider.get());
  }

  public static SummaryViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetReturnSpecsUseCase> getReturnsChunksProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider,
      Provider<PriceDetailsStateMapper> priceDetailsStateMapperProvider) {
    // Stores the providers without resolving any of them.
    return new SummaryViewModelImpl_Factory(savedStateHandleProvider, getReturnsChunksProvider, returnRepositoryProvider, trackerHelperProvider, formatOpenHoursProvider, getServicePointLabelProvider, priceDetailsStateMapperProvider);
  }

  public static SummaryViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      GetReturnSpecsUseCase getReturnsChunks, ReturnRepository returnRepository,
      TrackerHelper trackerHelper, FormatOpenHours formatOpenHours,
      GetServicePointLabelUseCase getServicePointLabel,
      PriceDetailsStateMapper priceDetailsStateMapper) {
    // Forwards all seven dependencies unchanged and in order to the constructor, so a caller
    // already holding the values can bypass the providers.
    return new SummaryViewModelImpl(savedStateHandle, getReturnsChunks, returnRepository, trackerHelper, formatOpenHours, getServicePointLabel, priceDetailsStateMapper);
  }
}
