/*
 * Supplies a DateTimeFormatter to Dagger. Each get() takes a Context from the held provider and
 * passes it to DateTimeFormatterModule.INSTANCE.provideDateFormatter. The static
 * provideDateFormatter lets a caller pass a Context directly instead of going through a Provider.
 */
package com.norravia.delivery.returns.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() calls the module method again rather than reusing an
 * earlier result.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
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
    // Fails with an exception if the module method returns null, so a null formatter is caught at
    // injection rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(DateTimeFormatterModule.INSTANCE.provideDateFormatter(context));
  }
}
