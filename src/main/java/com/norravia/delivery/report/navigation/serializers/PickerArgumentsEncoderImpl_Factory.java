/*
 * Supplies PickerArgumentsEncoderImpl, which takes no dependencies. get delegates to newInstance,
 * which calls the no-argument constructor. create returns one shared factory kept in
 * InstanceHolder.
 */
package com.norravia.delivery.report.navigation.serializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickerArgumentsEncoderImpl_Factory implements Factory<PickerArgumentsEncoderImpl> {
  @Override
  public PickerArgumentsEncoderImpl get() {
    // Every call builds a new encoder; only the factory itself is shared.
    return newInstance();
  }

  public static PickerArgumentsEncoderImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PickerArgumentsEncoderImpl newInstance() {
    return new PickerArgumentsEncoderImpl();
  }

  /**
   * INSTANCE is built when this class is first initialized, on the first getInstance call. JVM
   * class initialization runs that once.
   */
  public static final class InstanceHolder {
    private static final PickerArgumentsEncoderImpl_Factory INSTANCE = new PickerArgumentsEncoderImpl_Factory();

    private InstanceHolder() {}

    public static PickerArgumentsEncoderImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
