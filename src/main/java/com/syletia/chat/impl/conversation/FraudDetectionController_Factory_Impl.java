/*
 * Adapts FraudDetectionController_Factory to the FraudDetectionController.Factory interface by
 * forwarding both function arguments to the delegate's get(). The two static methods differ only
 * in return type, javax.inject.Provider or dagger.internal.Provider. Each wraps a new adapter in
 * InstanceFactory, so that provider hands out the same adapter object every time.
 */
package com.syletia.chat.impl.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FraudDetectionController_Factory_Impl implements FraudDetectionController.Factory {
  private final FraudDetectionController_Factory delegateFactory;

  public FraudDetectionController_Factory_Impl(FraudDetectionController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FraudDetectionController create(Function0<Boolean> pauseDisplayInput,
      Function0<String> onUpdatePlaceholder) {
    // The delegate supplies the Context, so callers pass only the two functions.
    return delegateFactory.get(pauseDisplayInput, onUpdatePlaceholder);
  }

  public static javax.inject.Provider<FraudDetectionController.Factory> create(
      FraudDetectionController_Factory delegateFactory) {
    return InstanceFactory.create(new FraudDetectionController_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FraudDetectionController.Factory> createFactoryProvider(
      FraudDetectionController_Factory delegateFactory) {
    return InstanceFactory.create(new FraudDetectionController_Factory_Impl(delegateFactory));
  }
}
