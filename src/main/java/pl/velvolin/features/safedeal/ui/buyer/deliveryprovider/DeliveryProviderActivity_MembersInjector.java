/*
 * Sets the single injected userNameProvider field of a DeliveryProviderActivity. The Provider
 * given to the constructor or to create is kept, and each injectMembers call asks it for a value
 * and passes that to the static injectUserNameProvider, which assigns the field directly.
 */
package pl.velvolin.features.safedeal.ui.buyer.deliveryprovider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryProviderActivity_MembersInjector implements MembersInjector<DeliveryProviderActivity> {
  private final Provider<UserNameProvider> userNameProvider;

  public DeliveryProviderActivity_MembersInjector(Provider<UserNameProvider> userNameProvider) {
    this.userNameProvider = userNameProvider;
  }

  public static MembersInjector<DeliveryProviderActivity> create(
      Provider<UserNameProvider> userNameProvider) {
    return new DeliveryProviderActivity_MembersInjector(userNameProvider);
  }

  @Override
  public void injectMembers(DeliveryProviderActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice performs two
    // lookups and overwrites the field with the second result.
    injectUserNameProvider(instance, userNameProvider.get());
  }

  @InjectedFieldSignature("pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryProviderActivity.userNameProvider")
  public static void injectUserNameProvider(DeliveryProviderActivity instance,
      UserNameProvider userNameProvider) {
    instance.userNameProvider = userNameProvider;
  }
}
