/*
 * Builds EmployerProfilePresentationMapper objects for Dagger. The factory holds a source of
 * StringProvider values, and each get() resolves that source and passes the result to newInstance,
 * which calls the mapper constructor. create() only wraps a provider in a new factory. newInstance
 * lets a caller that already holds a StringProvider build a mapper without any provider.
 */
package com.syletia.jobs.employerprofile.views.helpers;

import com.norravia.common.resources.strings.StringProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployerProfilePresentationMapper_Factory implements Factory<EmployerProfilePresentationMapper> {
  /**
   * Queried again on every get(), so each mapper gets whatever StringProvider the source returns
   * at that call.
   */
  private final Provider<StringProvider> stringProvider;

  public EmployerProfilePresentationMapper_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public EmployerProfilePresentationMapper get() {
    return newInstance(stringProvider.get());
  }

  public static EmployerProfilePresentationMapper_Factory create(
      Provider<StringProvider> stringProvider) {
    return new EmployerProfilePresentationMapper_Factory(stringProvider);
  }

  public static EmployerProfilePresentationMapper newInstance(StringProvider stringProvider) {
    return new EmployerProfilePresentationMapper(stringProvider);
  }
}
