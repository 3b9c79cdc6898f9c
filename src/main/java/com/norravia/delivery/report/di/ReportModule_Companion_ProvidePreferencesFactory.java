/*
 * Supplies SharedPreferences by handing the Hilt application context to
 * ReportModule.Companion.providePreferences each time get() runs; the factory itself keeps no
 * preferences object.
 */
package com.norravia.delivery.report.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ReportModule_Companion_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Qualified as the Hilt application context, so the preferences come from a Context that is not
   * tied to any single screen.
   */
  private final Provider<Context> contextProvider;

  public ReportModule_Companion_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static ReportModule_Companion_ProvidePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ReportModule_Companion_ProvidePreferencesFactory(contextProvider);
  }

  public static SharedPreferences providePreferences(Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of letting a null SharedPreferences reach the code that asked for it.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.providePreferences(context));
  }
}
