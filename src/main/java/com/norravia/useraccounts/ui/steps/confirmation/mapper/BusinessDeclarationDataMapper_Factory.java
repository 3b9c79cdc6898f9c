/*
 * Creates BusinessDeclarationDataMapper objects from an Android Resources provider. This goes
 * either through a factory whose get resolves Resources on each call, or through newInstance with
 * a Resources object already at hand.
 */
package com.norravia.useraccounts.ui.steps.confirmation.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessDeclarationDataMapper_Factory implements Factory<BusinessDeclarationDataMapper> {
  private final Provider<Resources> resourcesProvider;

  public BusinessDeclarationDataMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BusinessDeclarationDataMapper get() {
    // Resources are fetched from the provider on every call, so each new mapper receives whatever
    // the provider returns at that time.
    return newInstance(resourcesProvider.get());
  }

  public static BusinessDeclarationDataMapper_Factory create(
      Provider<Resources> resourcesProvider) {
    return new BusinessDeclarationDataMapper_Factory(resourcesProvider);
  }

  public static BusinessDeclarationDataMapper newInstance(Resources resources) {
    return new BusinessDeclarationDataMapper(resources);
  }
}
