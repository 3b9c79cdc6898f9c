/*
 * Builds GetOpenHoursAsShorterStringUsecaseImpl objects, passing each one the Context from
 * contextProvider, which the qualifier metadata marks as the application context. create wraps a
 * provider in this factory. get asks the provider for a Context on every call and passes it to
 * newInstance, so each get returns a new instance and nothing is cached.
 */
package com.norravia.delivery.pointpicker.domain.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetOpenHoursAsShorterStringUsecaseImpl_Factory implements Factory<GetOpenHoursAsShorterStringUsecaseImpl> {
  private final Provider<Context> contextProvider;

  public GetOpenHoursAsShorterStringUsecaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetOpenHoursAsShorterStringUsecaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GetOpenHoursAsShorterStringUsecaseImpl_Factory create(
      Provider<Context> contextProvider) {
    return new GetOpenHoursAsShorterStringUsecaseImpl_Factory(contextProvider);
  }

  public static GetOpenHoursAsShorterStringUsecaseImpl newInstance(Context context) {
    return new GetOpenHoursAsShorterStringUsecaseImpl(context);
  }
}
