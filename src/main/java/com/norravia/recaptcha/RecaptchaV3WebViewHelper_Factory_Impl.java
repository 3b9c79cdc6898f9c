/*
 * Adapts a RecaptchaV3WebViewHelper_Factory to the RecaptchaV3WebViewHelper.Factory interface.
 * Callers pass three callbacks when they create a helper, and the delegate combines these with the
 * dependencies it holds. The static create wraps one adapter in a Provider whose get returns that
 * same adapter each time.
 */
package com.norravia.recaptcha;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class RecaptchaV3WebViewHelper_Factory_Impl implements RecaptchaV3WebViewHelper.Factory {
  private final RecaptchaV3WebViewHelper_Factory delegateFactory;

  public RecaptchaV3WebViewHelper_Factory_Impl(RecaptchaV3WebViewHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecaptchaV3WebViewHelper create(Function0<Unit> function0,
      Function1<? super String, Unit> function1, Function1<? super String, Unit> function2) {
    // The callbacks are passed on in the same order. The two String callbacks share a type, so
    // swapping them would still compile.
    return delegateFactory.get(function0, function1, function2);
  }

  public static Provider<RecaptchaV3WebViewHelper.Factory> create(
      RecaptchaV3WebViewHelper_Factory delegateFactory) {
    return InstanceFactory.create(new RecaptchaV3WebViewHelper_Factory_Impl(delegateFactory));
  }
}
