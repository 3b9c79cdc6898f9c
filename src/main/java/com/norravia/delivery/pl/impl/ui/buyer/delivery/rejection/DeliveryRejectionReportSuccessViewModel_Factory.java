/*
 * Builds DeliveryRejectionReportSuccessViewModel instances. get draws a conversation helper, a
 * saved-state handle, dispatchers and a transaction util from its four providers and passes them
 * to newInstance. newInstance calls the view model constructor with the arguments in that same
 * order. Each call to get builds a new view model. The static create is an alternative to calling
 * the constructor.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;
import com.syletia.chat.ConversationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryRejectionReportSuccessViewModel_Factory implements Factory<DeliveryRejectionReportSuccessViewModel> {
  private final Provider<ConversationHelper> conversationHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<TransactionUtil> transactionUtilProvider;

  public DeliveryRejectionReportSuccessViewModel_Factory(
      Provider<ConversationHelper> conversationHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider) {
    this.conversationHelperProvider = conversationHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.transactionUtilProvider = transactionUtilProvider;
  }

  @Override
  public DeliveryRejectionReportSuccessViewModel get() {
    // The providers are called left to right on every call to get; if one of them throws, the
    // later ones are not called and no view model is built.
    return newInstance(conversationHelperProvider.get(), savedStateHandleProvider.get(), dispatchersProvider.get(), transactionUtilProvider.get());
  }

  public static DeliveryRejectionReportSuccessViewModel_Factory create(
      Provider<ConversationHelper> conversationHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider) {
    // Stores the four providers without calling them; no dependency is resolved until get runs.
    return new DeliveryRejectionReportSuccessViewModel_Factory(conversationHelperProvider, savedStateHandleProvider, dispatchersProvider, transactionUtilProvider);
  }

  public static DeliveryRejectionReportSuccessViewModel newInstance(
      ConversationHelper conversationHelper, SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers, TransactionUtil transactionUtil) {
    // Bypasses the providers entirely, so a caller can build the view model from values it already
    // holds.
    return new DeliveryRejectionReportSuccessViewModel(conversationHelper, savedStateHandle, dispatchers, transactionUtil);
  }
}
