/*
 * Supplies BusinessDeclarationStepsDestinationMapper objects for injection, building a new mapper
 * with its no-argument constructor on every get call.
 */
package com.norravia.useraccounts.ui.steps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessDeclarationStepsDestinationMapper_Factory implements Factory<BusinessDeclarationStepsDestinationMapper> {
  @Override
  public BusinessDeclarationStepsDestinationMapper get() {
    return newInstance();
  }

  // Returns the one shared factory; the holder class loads on first use, so the instance is made
  // lazily, with JVM class initialisation keeping that thread-safe.
  public static BusinessDeclarationStepsDestinationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusinessDeclarationStepsDestinationMapper newInstance() {
    return new BusinessDeclarationStepsDestinationMapper();
  }

  public static final class InstanceHolder {
    private static final BusinessDeclarationStepsDestinationMapper_Factory INSTANCE = new BusinessDeclarationStepsDestinationMapper_Factory();

    private InstanceHolder() {}
  }
}
