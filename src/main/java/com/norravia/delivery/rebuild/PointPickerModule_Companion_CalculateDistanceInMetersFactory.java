/*
 * Supplies the CalculateDistanceInMeters binding from the companion of PointPickerModule. It needs
 * no dependencies, so one shared factory instance serves every request.
 */
package com.norravia.delivery.rebuild;

import com.norravia.delivery.rebuild.geolocation.CalculateDistanceInMeters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointPickerModule_Companion_CalculateDistanceInMetersFactory implements Factory<CalculateDistanceInMeters> {
  @Override
  public CalculateDistanceInMeters get() {
    return calculateDistanceInMeters();
  }

  public static PointPickerModule_Companion_CalculateDistanceInMetersFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Rejects a null result from the companion method with a NullPointerException, so a null never
   * enters the graph; each call asks the companion method again.
   */
  public static CalculateDistanceInMeters calculateDistanceInMeters() {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.calculateDistanceInMeters());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when getInstance is first called, and only once.
   */
  public static final class InstanceHolder {
    private static final PointPickerModule_Companion_CalculateDistanceInMetersFactory INSTANCE = new PointPickerModule_Companion_CalculateDistanceInMetersFactory();

    private InstanceHolder() {
    }

    public static PointPickerModule_Companion_CalculateDistanceInMetersFactory getInstance() {
      return INSTANCE;
    }
  }
}
