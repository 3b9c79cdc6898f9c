/*
 * Builds ParamFieldsControllerManager from a provider of ParamFieldsController. The provider
 * itself, not one controller, goes to the manager, so the manager can ask it for a controller for
 * each tab.
 */
package com.norravia.common.parameter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here: this class keeps no instance, and each get() makes a
 * new manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParamFieldsControllerManager_Factory implements Factory<ParamFieldsControllerManager> {
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  public ParamFieldsControllerManager_Factory(
      Provider<ParamFieldsController> paramFieldsControllerProvider) {
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
  }

  @Override
  public ParamFieldsControllerManager get() {
    return newInstance(paramFieldsControllerProvider);
  }

  public static ParamFieldsControllerManager_Factory create(
      Provider<ParamFieldsController> paramFieldsControllerProvider) {
    return new ParamFieldsControllerManager_Factory(paramFieldsControllerProvider);
  }

  // Lets a caller build the manager from a provider it already has, without a factory instance.
  public static ParamFieldsControllerManager newInstance(
      Provider<ParamFieldsController> paramFieldsControllerProvider) {
    return new ParamFieldsControllerManager(paramFieldsControllerProvider);
  }
}
