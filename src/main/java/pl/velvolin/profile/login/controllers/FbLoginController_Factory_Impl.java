/*
 * Adapts the FbLoginController.Factory interface to a delegate factory, passing the runtime
 * AllLoginViewModel through to the delegate's get().
 */
package pl.velvolin.profile.login.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pl.velvolin.profile.login.network.AllLoginViewModel;

@DaggerGenerated
public final class FbLoginController_Factory_Impl implements FbLoginController.Factory {
  private final FbLoginController_Factory delegateFactory;

  public FbLoginController_Factory_Impl(FbLoginController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FbLoginController create(AllLoginViewModel allLoginViewModel) {
    return delegateFactory.get(allLoginViewModel);
  }

  public static Provider<FbLoginController.Factory> create(
      FbLoginController_Factory delegateFactory) {
    // InstanceFactory always returns this one adapter, so every injection of
    // FbLoginController.Factory shares it.
    return InstanceFactory.create(new FbLoginController_Factory_Impl(delegateFactory));
  }
}
