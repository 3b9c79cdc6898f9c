/*
 * Supplies the CoroutineDispatcher that KycModule.provideKycDispatcher returns, under a
 * javax.inject.Named qualifier so it can sit beside other dispatcher bindings. The factory needs
 * no inputs, so create returns one shared instance, while each get calls the module method again.
 */
package com.norravia.delivery.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class KycModule_ProvideKycDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideKycDispatcher();
  }

  public static KycModule_ProvideKycDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher provideKycDispatcher() {
    // Fails with a NullPointerException instead of handing a null dispatcher to coroutine code.
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideKycDispatcher());
  }

  public static final class InstanceHolder {
    private static final KycModule_ProvideKycDispatcherFactory INSTANCE = new KycModule_ProvideKycDispatcherFactory();

    private InstanceHolder() {
    }

    public static KycModule_ProvideKycDispatcherFactory getInstance() {
      return INSTANCE;
    }
  }
}
