/*
 * Builds PhoneValidator objects from two injected providers, one for Android Resources and one for
 * a phone pattern validator. get() reads one value from each provider on every call and passes
 * both to newInstance, which calls the constructor. create only stores the providers, so no
 * provider is read until get() runs.
 */
package com.norravia.useraccounts.validation.common;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneValidator_Factory implements Factory<PhoneValidator> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EnforcePhonePatternStringValidator> phonePatternValidatorProvider;

  public PhoneValidator_Factory(Provider<Resources> resourcesProvider,
      Provider<EnforcePhonePatternStringValidator> phonePatternValidatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.phonePatternValidatorProvider = phonePatternValidatorProvider;
  }

  @Override
  public PhoneValidator get() {
    // Resources is read before the pattern validator, matching the constructor's parameter order,
    // and each call constructs a fresh PhoneValidator.
    return newInstance(resourcesProvider.get(), phonePatternValidatorProvider.get());
  }

  public static PhoneValidator_Factory create(Provider<Resources> resourcesProvider,
      Provider<EnforcePhonePatternStringValidator> phonePatternValidatorProvider) {
    return new PhoneValidator_Factory(resourcesProvider, phonePatternValidatorProvider);
  }

  public static PhoneValidator newInstance(Resources resources,
      EnforcePhonePatternStringValidator phonePatternValidator) {
    return new PhoneValidator(resources, phonePatternValidator);
  }
}
