/*
 * Supplies the Integer tagged with the SdkInt qualifier by calling HiltShopsModule.provideSdkInt
 * on every get(). The factory takes no dependencies and is one shared instance held in
 * InstanceHolder.
 */
package com.norravia.listing.shops.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.norravia.listing.shops.di.SdkInt")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltShopsModule_ProvideSdkIntFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    // The int from provideSdkInt is autoboxed to Integer to match Factory<Integer>.
    return provideSdkInt();
  }

  public static HiltShopsModule_ProvideSdkIntFactory create() {
    return InstanceHolder.getInstance();
  }

  public static int provideSdkInt() {
    return HiltShopsModule.INSTANCE.provideSdkInt();
  }

  // The JVM creates INSTANCE the first time getInstance() runs, and class initialization makes
  // that step thread-safe.
  public static final class InstanceHolder {
    private static final HiltShopsModule_ProvideSdkIntFactory INSTANCE = new HiltShopsModule_ProvideSdkIntFactory();

    private InstanceHolder() {}

    public static HiltShopsModule_ProvideSdkIntFactory getInstance() {
      return INSTANCE;
    }
  }
}
