/*
 * Builds ChatBookingStatusConfigFactory objects for Dagger from three providers: a booking status
 * mapper, a confirmation use case and an Android Context. The component calls create once with the
 * providers, then calls get whenever it needs an instance. Each get pulls a fresh value from every
 * provider and hands them to newInstance, which calls the constructor. Nothing is cached here, so
 * any reuse comes from how the component wraps this factory.
 */
package com.norravia.services.chat.impl.utils;

import android.content.Context;

import com.norravia.services.chat.impl.domain.mapper.AdBookingStatusMapper;
import com.norravia.services.chat.impl.domain.usecase.GetStrCategoryConfirmationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatBookingStatusConfigFactory_Factory implements Factory<ChatBookingStatusConfigFactory> {
  private final Provider<AdBookingStatusMapper> adBookingStatusMapperProvider;

  private final Provider<GetStrCategoryConfirmationUseCase> getStrCategoryConfirmationUseCaseProvider;

  private final Provider<Context> contextProvider;

  public ChatBookingStatusConfigFactory_Factory(
      Provider<AdBookingStatusMapper> adBookingStatusMapperProvider,
      Provider<GetStrCategoryConfirmationUseCase> getStrCategoryConfirmationUseCaseProvider,
      Provider<Context> contextProvider) {
    this.adBookingStatusMapperProvider = adBookingStatusMapperProvider;
    this.getStrCategoryConfirmationUseCaseProvider = getStrCategoryConfirmationUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatBookingStatusConfigFactory get() {
    // Java evaluates the three get calls left to right, so the mapper is resolved before the use
    // case and the Context, and every call to this get repeats all three lookups.
    return newInstance(adBookingStatusMapperProvider.get(), getStrCategoryConfirmationUseCaseProvider.get(), contextProvider.get());
  }

  public static ChatBookingStatusConfigFactory_Factory create(
      Provider<AdBookingStatusMapper> adBookingStatusMapperProvider,
      Provider<GetStrCategoryConfirmationUseCase> getStrCategoryConfirmationUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ChatBookingStatusConfigFactory_Factory(adBookingStatusMapperProvider, getStrCategoryConfirmationUseCaseProvider, contextProvider);
  }

  public static ChatBookingStatusConfigFactory newInstance(
      AdBookingStatusMapper adBookingStatusMapper,
      GetStrCategoryConfirmationUseCase getStrCategoryConfirmationUseCase, Context context) {
    return new ChatBookingStatusConfigFactory(adBookingStatusMapper, getStrCategoryConfirmationUseCase, context);
  }
}
