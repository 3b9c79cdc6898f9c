/*
 * Adapts GoogleLoginController.Factory to a delegate factory. create() forwards the runtime
 * AllLoginViewModel to the delegate's get(), which builds the controller.
 */
package pl.velvolin.profile.login.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pl.velvolin.profile.login.network.AllLoginViewModel;

@DaggerGenerated
public final class GoogleLoginController_Factory_Impl implements GoogleLoginController.Factory {
  private final GoogleLoginController_Factory delegateFactory;

  public GoogleLoginController_Factory_Impl(GoogleLoginController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoogleLoginController create(AllLoginViewModel allLoginViewModel) {
    return delegateFactory.get(allLoginViewModel);
  }

  public static Provider<GoogleLoginController.Factory> create(
      GoogleLoginController_Factory delegateFactory) {
    // Wrapped in InstanceFactory, the one adapter created here is returned by every get() on the
    // resulting provider.
    return InstanceFactory.create(new GoogleLoginController_Factory_Impl(delegateFactory));
  }
}
