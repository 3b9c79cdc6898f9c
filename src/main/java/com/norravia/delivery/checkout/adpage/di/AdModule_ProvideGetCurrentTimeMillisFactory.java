/*
 * Supplies GetCurrentTimeMillis from AdModule's provideGetCurrentTimeMillis, which takes no
 * arguments. The factory holds no state, so create returns one shared instance kept in
 * InstanceHolder, and get calls the static provider method each time.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdModule_ProvideGetCurrentTimeMillisFactory implements Factory<GetCurrentTimeMillis> {
  @Override
  public GetCurrentTimeMillis get() {
    return provideGetCurrentTimeMillis();
  }

  public static AdModule_ProvideGetCurrentTimeMillisFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentTimeMillis provideGetCurrentTimeMillis() {
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideGetCurrentTimeMillis());
  }

  // The JVM initializes this holder, and so creates the shared factory, only on the first create
  // call; class initialization makes that creation thread-safe.
  public static final class InstanceHolder {
    private static final AdModule_ProvideGetCurrentTimeMillisFactory INSTANCE = new AdModule_ProvideGetCurrentTimeMillisFactory();

    private InstanceHolder() {
    }
  }
}
