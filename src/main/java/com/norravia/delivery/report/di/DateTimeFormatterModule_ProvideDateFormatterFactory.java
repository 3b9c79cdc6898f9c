/*
 * Hands out the DateTimeFormatter from DateTimeFormatterModule.provideDateFormatter. It passes in
 * the Context taken from the provider on each get(). The metadata marks that Context as the Hilt
 * application context and the formatter as a Named binding.
 */
package com.norravia.delivery.report.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class DateTimeFormatterModule_ProvideDateFormatterFactory implements Factory<DateTimeFormatter> {
  private final Provider<Context> contextProvider;

  public DateTimeFormatterModule_ProvideDateFormatterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return provideDateFormatter(contextProvider.get());
  }

  public static DateTimeFormatterModule_ProvideDateFormatterFactory create(
      Provider<Context> contextProvider) {
    return new DateTimeFormatterModule_ProvideDateFormatterFactory(contextProvider);
  }

  public static DateTimeFormatter provideDateFormatter(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing formatter fails here at injection rather than later at a format call.
    return Preconditions.checkNotNullFromProvides(DateTimeFormatterModule.INSTANCE.provideDateFormatter(context));
  }
}
