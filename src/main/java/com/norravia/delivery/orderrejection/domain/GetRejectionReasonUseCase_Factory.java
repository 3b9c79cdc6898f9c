/*
 * Supplies GetRejectionReasonUseCase objects, which need no dependencies. create always returns
 * one shared factory held by InstanceHolder, while get() and newInstance build a new use case on
 * every call.
 */
package com.norravia.delivery.orderrejection.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRejectionReasonUseCase_Factory implements Factory<GetRejectionReasonUseCase> {
  @Override
  public GetRejectionReasonUseCase get() {
    return newInstance();
  }

  public static GetRejectionReasonUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetRejectionReasonUseCase newInstance() {
    return new GetRejectionReasonUseCase();
  }

  /**
   * The single factory sits in a nested class, so Java class initialisation creates it only when
   * InstanceHolder is first used.
   */
  public static final class InstanceHolder {
    private static final GetRejectionReasonUseCase_Factory INSTANCE = new GetRejectionReasonUseCase_Factory();

    private InstanceHolder() {
    }

    public static GetRejectionReasonUseCase_Factory getInstance() {
      return INSTANCE;
    }
  }
}
