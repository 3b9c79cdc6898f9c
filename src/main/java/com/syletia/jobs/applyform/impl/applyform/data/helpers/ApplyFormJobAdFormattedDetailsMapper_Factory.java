/*
 * Creates ApplyFormJobAdFormattedDetailsMapper objects from two providers: a Context bound under
 * the ApplicationContext qualifier, and a Country. Each get call asks both providers afresh and
 * passes the results to the mapper's constructor, context first. The static newInstance lets
 * callers that already hold both values skip the providers.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers;

import android.content.Context;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyFormJobAdFormattedDetailsMapper_Factory implements Factory<ApplyFormJobAdFormattedDetailsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Country> countryProvider;

  public ApplyFormJobAdFormattedDetailsMapper_Factory(Provider<Context> contextProvider,
      Provider<Country> countryProvider) {
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public ApplyFormJobAdFormattedDetailsMapper get() {
    // Both providers are read on each get, not in the constructor, so building this factory does
    // not itself resolve a Context or a Country.
    return newInstance(contextProvider.get(), countryProvider.get());
  }

  public static ApplyFormJobAdFormattedDetailsMapper_Factory create(
      Provider<Context> contextProvider, Provider<Country> countryProvider) {
    return new ApplyFormJobAdFormattedDetailsMapper_Factory(contextProvider, countryProvider);
  }

  public static ApplyFormJobAdFormattedDetailsMapper newInstance(Context context,
      Country country) {
    return new ApplyFormJobAdFormattedDetailsMapper(context, country);
  }
}
