/*
 * Supplies ValidatableStringValidator to Dagger. get() asks the Resources provider for a value on
 * each call and passes it to newInstance, so every call builds a separate validator. create wraps
 * a provider in a factory, and newInstance builds one directly when a Resources is already at
 * hand.
 */
package com.norravia.useraccounts.validation;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidatableStringValidator_Factory implements Factory<ValidatableStringValidator> {
  private final Provider<Resources> resourcesProvider;

  public ValidatableStringValidator_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ValidatableStringValidator get() {
    return newInstance(resourcesProvider.get());
  }

  public static ValidatableStringValidator_Factory create(Provider<Resources> resourcesProvider) {
    return new ValidatableStringValidator_Factory(resourcesProvider);
  }

  public static ValidatableStringValidator newInstance(Resources resources) {
    return new ValidatableStringValidator(resources);
  }
}
