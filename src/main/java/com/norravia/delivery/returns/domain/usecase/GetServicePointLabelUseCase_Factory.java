/*
 * Builds GetServicePointLabelUseCase, which takes no dependencies, so the factory holds no state
 * and one shared factory object serves every caller.
 */
package com.norravia.delivery.returns.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetServicePointLabelUseCase_Factory implements Factory<GetServicePointLabelUseCase> {
  @Override
  public GetServicePointLabelUseCase get() {
    return newInstance();
  }

  /**
   * Returns the single factory kept by InstanceHolder instead of allocating one; get() still
   * builds a new use case on each call.
   */
  public static GetServicePointLabelUseCase_Factory create() {
    return InstanceHolder.instance();
  }

  public static GetServicePointLabelUseCase newInstance() {
    return new GetServicePointLabelUseCase();
  }

  /**
   * The holder's static field is initialised on first use of this class, so the shared factory is
   * created lazily.
   */
  public static final class InstanceHolder {
    private static final GetServicePointLabelUseCase_Factory INSTANCE = new GetServicePointLabelUseCase_Factory();

    private InstanceHolder() {}

    public static GetServicePointLabelUseCase_Factory instance() {
      return INSTANCE;
    }
  }
}
