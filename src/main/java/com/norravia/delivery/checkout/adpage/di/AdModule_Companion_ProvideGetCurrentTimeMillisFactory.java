/*
 * Supplies GetCurrentTimeMillis from AdModule.Companion.provideGetCurrentTimeMillis, which takes
 * no inputs. The factory therefore holds no state, and create always returns one shared instance.
 */
package com.norravia.delivery.checkout.adpage.di;

import com.norravia.delivery.checkout.adpage.tracking.GetCurrentTimeMillis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdModule_Companion_ProvideGetCurrentTimeMillisFactory implements Factory<GetCurrentTimeMillis> {
  @Override
  public GetCurrentTimeMillis get() {
    return provideGetCurrentTimeMillis();
  }

  public static AdModule_Companion_ProvideGetCurrentTimeMillisFactory create() {
    // The holder class is initialized only on first access, and class initialization runs once.
    // Every caller therefore gets the same factory object.
    return InstanceHolder.getInstance();
  }

  public static GetCurrentTimeMillis provideGetCurrentTimeMillis() {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideGetCurrentTimeMillis());
  }

  public static final class InstanceHolder {
    private static final AdModule_Companion_ProvideGetCurrentTimeMillisFactory INSTANCE = new AdModule_Companion_ProvideGetCurrentTimeMillisFactory();

    private InstanceHolder() {}

    public static AdModule_Companion_ProvideGetCurrentTimeMillisFactory getInstance() {
      return INSTANCE;
    }
  }
}
