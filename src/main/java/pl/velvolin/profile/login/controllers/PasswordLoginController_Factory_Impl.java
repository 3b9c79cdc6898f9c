/*
 * Adapts PasswordLoginController.Factory to a delegate factory. create() forwards the runtime
 * AllLoginViewModel to the delegate's get(), which builds the controller.
 */
package pl.velvolin.profile.login.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pl.velvolin.profile.login.network.AllLoginViewModel;

@DaggerGenerated
public final class PasswordLoginController_Factory_Impl implements PasswordLoginController.Factory {
  private final PasswordLoginController_Factory delegateFactory;

  public PasswordLoginController_Factory_Impl(PasswordLoginController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordLoginController create(AllLoginViewModel allLoginViewModel) {
    return delegateFactory.get(allLoginViewModel);
  }

  public static Provider<PasswordLoginController.Factory> create(
      PasswordLoginController_Factory delegateFactory) {
    // Wrapped in InstanceFactory, the one adapter created here is returned by every get() on the
    // resulting provider.
    return InstanceFactory.create(new PasswordLoginController_Factory_Impl(delegateFactory));
  }
}
