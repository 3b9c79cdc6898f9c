/*
 * Dagger factory that builds an AskForDeliveryFragmentProviderImpl from a Context bound under the
 * application-context qualifier. get() resolves the context, then passes it to newInstance, which
 * calls the constructor directly.
 */
package com.norravia.delivery.pl.impl.wiring;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AskForDeliveryFragmentProviderImpl_Factory implements Factory<AskForDeliveryFragmentProviderImpl> {
  private final Provider<Context> contextProvider;

  public AskForDeliveryFragmentProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AskForDeliveryFragmentProviderImpl get() {
    // The context is looked up again on every call, and the empty scope metadata means each call
    // returns a fresh instance.
    return newInstance(contextProvider.get());
  }

  public static AskForDeliveryFragmentProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new AskForDeliveryFragmentProviderImpl_Factory(contextProvider);
  }

  public static AskForDeliveryFragmentProviderImpl newInstance(Context context) {
    return new AskForDeliveryFragmentProviderImpl(context);
  }
}
