/*
 * Supplies GetOpenHoursAsStringUsecaseImpl instances, each built around the application Context
 * that contextProvider yields. The graph calls create once to hold the provider. Every later get
 * fetches a Context and passes it to newInstance, which calls the constructor directly, so no
 * instance is kept here.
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
public final class GetOpenHoursAsStringUsecaseImpl_Factory implements Factory<GetOpenHoursAsStringUsecaseImpl> {
  private final Provider<Context> contextProvider;

  public GetOpenHoursAsStringUsecaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetOpenHoursAsStringUsecaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GetOpenHoursAsStringUsecaseImpl_Factory create(
      Provider<Context> contextProvider) {
    return new GetOpenHoursAsStringUsecaseImpl_Factory(contextProvider);
  }

  public static GetOpenHoursAsStringUsecaseImpl newInstance(Context context) {
    return new GetOpenHoursAsStringUsecaseImpl(context);
  }
}
