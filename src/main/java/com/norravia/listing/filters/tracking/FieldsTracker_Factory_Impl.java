/*
 * Adapts the FieldsTracker.Factory interface to a FieldsTracker_Factory delegate. Callers pass a
 * Function0 that yields the current map of parameter fields, and the delegate builds the tracker.
 * Both static methods wrap one adapter in an InstanceFactory, so every lookup on the returned
 * provider gives back that same factory object.
 */
package com.norravia.listing.filters.tracking;

import com.norravia.common.parameter.immutable.ImmutableParameterField;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class FieldsTracker_Factory_Impl implements FieldsTracker.Factory {
  private final FieldsTracker_Factory delegateFactory;

  public FieldsTracker_Factory_Impl(FieldsTracker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FieldsTracker create(Function0<? extends Map<String, ImmutableParameterField>> param) {
    // The Function0 is handed to the delegate as is and is never invoked here.
    return delegateFactory.get(param);
  }

  public static Provider<FieldsTracker.Factory> createFactoryProvider(
      FieldsTracker_Factory delegateFactory) {
    return InstanceFactory.create(new FieldsTracker_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as createFactoryProvider, but the result is typed as javax.inject.Provider for
   * callers that use that interface.
   */
  public static javax.inject.Provider<FieldsTracker.Factory> create(
      FieldsTracker_Factory delegateFactory) {
    return InstanceFactory.create(new FieldsTracker_Factory_Impl(delegateFactory));
  }
}
