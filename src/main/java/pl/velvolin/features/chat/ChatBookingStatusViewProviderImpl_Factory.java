/*
 * Builds the chat booking-status provider for the dependency graph: get fetches the services
 * helper from its provider and passes it to newInstance, which calls the constructor. No instance
 * is kept here, so every get call returns a new provider.
 */
package pl.velvolin.features.chat;

import com.norravia.services.chat.ServicesChatBookingStatusHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the binding as unscoped, so the component does not cache the
 * result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatBookingStatusViewProviderImpl_Factory implements Factory<ChatBookingStatusViewProviderImpl> {
  private final Provider<ServicesChatBookingStatusHelper> servicesChatBookingStatusHelperProvider;

  public ChatBookingStatusViewProviderImpl_Factory(
      Provider<ServicesChatBookingStatusHelper> servicesChatBookingStatusHelperProvider) {
    this.servicesChatBookingStatusHelperProvider = servicesChatBookingStatusHelperProvider;
  }

  @Override
  public ChatBookingStatusViewProviderImpl get() {
    return newInstance(servicesChatBookingStatusHelperProvider.get());
  }

  // Wraps the helper's provider without resolving it; the helper is first fetched when get runs.
  public static ChatBookingStatusViewProviderImpl_Factory create(
      Provider<ServicesChatBookingStatusHelper> servicesChatBookingStatusHelperProvider) {
    return new ChatBookingStatusViewProviderImpl_Factory(servicesChatBookingStatusHelperProvider);
  }

  public static ChatBookingStatusViewProviderImpl newInstance(
      ServicesChatBookingStatusHelper servicesChatBookingStatusHelper) {
    return new ChatBookingStatusViewProviderImpl(servicesChatBookingStatusHelper);
  }
}
