/*
 * Builds FraudDetectionController objects by combining an application Context from a provider with
 * two functions supplied at call time. It implements no Factory interface because get() needs
 * those per-call arguments, and FraudDetectionController_Factory_Impl calls its get() to serve the
 * controller's own Factory interface. Each call reads the context provider once and calls the
 * constructor.
 */
package com.syletia.chat.impl.conversation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FraudDetectionController_Factory {
  private final Provider<Context> contextProvider;

  public FraudDetectionController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public FraudDetectionController get(Function0<Boolean> pauseDisplayInput,
      Function0<String> onUpdatePlaceholder) {
    return newInstance(contextProvider.get(), pauseDisplayInput, onUpdatePlaceholder);
  }

  public static FraudDetectionController_Factory create(Provider<Context> contextProvider) {
    return new FraudDetectionController_Factory(contextProvider);
  }

  public static FraudDetectionController newInstance(Context context,
      Function0<Boolean> pauseDisplayInput, Function0<String> onUpdatePlaceholder) {
    return new FraudDetectionController(context, pauseDisplayInput, onUpdatePlaceholder);
  }
}
