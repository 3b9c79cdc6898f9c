/*
 * Lets Dagger build EmailValidator. The factory holds only the Resources provider, and get() hands
 * that provider's value to newInstance, which calls the constructor.
 */
package com.norravia.useraccounts.validation.common;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an EmailValidator from Resources, read fresh on each get(), so the resources current at
 * that moment are used.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailValidator_Factory implements Factory<EmailValidator> {
  private final Provider<Resources> resourcesProvider;

  public EmailValidator_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EmailValidator get() {
    // Nothing is cached here, so each call returns a new EmailValidator and two injections never
    // share one.
    return newInstance(resourcesProvider.get());
  }

  public static EmailValidator_Factory create(Provider<Resources> resourcesProvider) {
    return new EmailValidator_Factory(resourcesProvider);
  }

  // Static path for callers that already hold a Resources, so no provider is needed.
  public static EmailValidator newInstance(Resources resources) {
    return new EmailValidator(resources);
  }
}
