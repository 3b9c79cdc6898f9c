/*
 * Creates ObservedAdNavDelegateImpl, which takes no dependencies, through its no-argument
 * constructor. create returns one shared factory held in InstanceHolder, while each get call still
 * builds a new delegate.
 */
package com.norravia.listing.observed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObservedAdNavDelegateImpl_Factory implements Factory<ObservedAdNavDelegateImpl> {
  @Override
  public ObservedAdNavDelegateImpl get() {
    return newInstance();
  }

  public static ObservedAdNavDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObservedAdNavDelegateImpl newInstance() {
    return new ObservedAdNavDelegateImpl();
  }

  // The nested holder creates INSTANCE when its class is first initialized. The JVM runs that step
  // once, so every create call returns the same factory.
  public static final class InstanceHolder {
    private static final ObservedAdNavDelegateImpl_Factory INSTANCE = new ObservedAdNavDelegateImpl_Factory();

    private InstanceHolder() {}
  }
}
