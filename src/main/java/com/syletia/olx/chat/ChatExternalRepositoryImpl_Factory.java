/*
 * Supplies ChatExternalRepositoryImpl: the offers REST service is taken from its provider on each
 * get() and passed straight to the constructor, so every get() builds a new repository.
 */
package com.syletia.olx.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import pl.norravia.data.ads.api.OffersRestService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatExternalRepositoryImpl_Factory implements Factory<ChatExternalRepositoryImpl> {
  private final Provider<OffersRestService> offersRestServiceProvider;

  public ChatExternalRepositoryImpl_Factory(Provider<OffersRestService> offersRestServiceProvider) {
    this.offersRestServiceProvider = offersRestServiceProvider;
  }

  @Override
  public ChatExternalRepositoryImpl get() {
    return newInstance(offersRestServiceProvider.get());
  }

  // Only wraps the constructor; the provider is asked for nothing until get() runs.
  public static ChatExternalRepositoryImpl_Factory create(
      Provider<OffersRestService> offersRestServiceProvider) {
    return new ChatExternalRepositoryImpl_Factory(offersRestServiceProvider);
  }

  // Builds the repository without any provider, for callers that already hold a service.
  public static ChatExternalRepositoryImpl newInstance(OffersRestService offersRestService) {
    return new ChatExternalRepositoryImpl(offersRestService);
  }
}
