/*
 * Builds ServicesChatBookingStatusHelperImpl objects for Dagger through the no-argument
 * constructor. The factory has no fields, so create returns one instance from InstanceHolder that
 * is shared by all callers.
 */
package com.norravia.services.chat.impl;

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
public final class ServicesChatBookingStatusHelperImpl_Factory implements Factory<ServicesChatBookingStatusHelperImpl> {
  // Every call returns a new helper, so any reuse or scoping has to come from the component that
  // holds this factory.
  @Override
  public ServicesChatBookingStatusHelperImpl get() {
    return newInstance();
  }

  public static ServicesChatBookingStatusHelperImpl_Factory create() {
    return InstanceHolder.instance();
  }

  // Static entry point that does not need a factory object, and get also uses it.
  public static ServicesChatBookingStatusHelperImpl newInstance() {
    return new ServicesChatBookingStatusHelperImpl();
  }

  public static final class InstanceHolder {
    private static final ServicesChatBookingStatusHelperImpl_Factory INSTANCE = new ServicesChatBookingStatusHelperImpl_Factory();

    private InstanceHolder() {
    }

    public static ServicesChatBookingStatusHelperImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
