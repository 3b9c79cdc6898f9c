/*
 * Dagger factory that supplies DateFormatters. Each get() pulls a Context from the injected
 * provider and hands it to DateFormattersModule.INSTANCE.provideDateFormatters. A null result is
 * rejected. The ViewModelScoped metadata only records the scope; any caching happens in the
 * component that wraps this factory.
 */
package com.norravia.delivery.returns.di;

import android.content.Context;

import com.norravia.datetime.DateFormatters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DateFormattersModule_ProvideDateFormattersFactory implements Factory<DateFormatters> {
  private final Provider<Context> contextProvider;

  public DateFormattersModule_ProvideDateFormattersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatters get() {
    // Calls contextProvider.get() on every invocation, so this factory itself does not reuse a
    // DateFormatters instance.
    return provideDateFormatters(contextProvider.get());
  }

  public static DateFormattersModule_ProvideDateFormattersFactory create(
      Provider<Context> contextProvider) {
    return new DateFormattersModule_ProvideDateFormattersFactory(contextProvider);
  }

  public static DateFormatters provideDateFormatters(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(DateFormattersModule.INSTANCE.provideDateFormatters(context));
  }
}
