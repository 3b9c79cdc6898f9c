/*
 * Constructs ContactFormViewModel instances from six dependencies. Each dependency is held as a
 * provider and resolved only when get runs, so every call receives whatever those providers return
 * at that moment and builds a new view model. Wiring code uses the static create method to make
 * the factory, while newInstance takes values that are already resolved and skips the providers
 * entirely. The metadata records no scope, and nothing here keeps or reuses a view model once it
 * is built.
 */
package com.syletia.olx.contact;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.ad.ui.AdDetailViewConfigurationUseCase;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.checkout.IsAdCheckoutCurrentlyAvailableUseCase;
import com.syletia.chat.ConversationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactFormViewModel_Factory implements Factory<ContactFormViewModel> {
  /**
   * Supplies the SavedStateHandle for the new view model, and it is read again on each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConversationHelper> conversationHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * The use case arrives inside an Optional, which this factory passes through without unwrapping,
   * so an empty value reaches the view model unchanged.
   */
  private final Provider<Optional<IsAdCheckoutCurrentlyAvailableUseCase>> isAdCheckoutCurrentlyAvailableOptionalProvider;

  private final Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider;

  public ContactFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConversationHelper> conversationHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Optional<IsAdCheckoutCurrentlyAvailableUseCase>> isAdCheckoutCurrentlyAvailableOptionalProvider,
      Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.conversationHelperProvider = conversationHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.isAdCheckoutCurrentlyAvailableOptionalProvider = isAdCheckoutCurrentlyAvailableOptionalProvider;
    this.adDetailViewConfigurationProvider = adDetailViewConfigurationProvider;
  }

  @Override
  public ContactFormViewModel get() {
    // The six providers are read left to right in the same order as the constructor parameters,
    // with one get per provider per call.
    return newInstance(savedStateHandleProvider.get(), conversationHelperProvider.get(), userSessionProvider.get(), experimentHelperProvider.get(), isAdCheckoutCurrentlyAvailableOptionalProvider.get(), adDetailViewConfigurationProvider.get());
  }

  public static ContactFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConversationHelper> conversationHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Optional<IsAdCheckoutCurrentlyAvailableUseCase>> isAdCheckoutCurrentlyAvailableOptionalProvider,
      Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider) {
    // Only stores the providers; none of them is read until get is called.
    return new ContactFormViewModel_Factory(savedStateHandleProvider, conversationHelperProvider, userSessionProvider, experimentHelperProvider, isAdCheckoutCurrentlyAvailableOptionalProvider, adDetailViewConfigurationProvider);
  }

  public static ContactFormViewModel newInstance(SavedStateHandle savedStateHandle,
      ConversationHelper conversationHelper, UserSession userSession,
      ExperimentHelper experimentHelper,
      Optional<IsAdCheckoutCurrentlyAvailableUseCase> isAdCheckoutCurrentlyAvailableOptional,
      AdDetailViewConfigurationUseCase adDetailViewConfiguration) {
    // This is the direct construction path, where callers hand in finished values and no provider
    // is touched.
    return new ContactFormViewModel(savedStateHandle, conversationHelper, userSession, experimentHelper, isAdCheckoutCurrentlyAvailableOptional, adDetailViewConfiguration);
  }
}
