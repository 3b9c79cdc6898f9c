/*
 * Builds a ReturnStatusToDescriptionMapper from a Context and two DateTimeFormatter values. get()
 * resolves the context, then the date formatter, then the time formatter, and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.norravia.delivery.returns.ui.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class ReturnStatusToDescriptionMapper_Factory implements Factory<ReturnStatusToDescriptionMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeFormatter> dateFormatterProvider;

  // Both formatter providers have the same type, so only argument position keeps the date and time
  // formatters apart. Swapping dateFormatterProvider and timeFormatterProvider in create or in the
  // constructor would still compile but would hand the mapper the wrong formatter.
  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public ReturnStatusToDescriptionMapper_Factory(Provider<Context> contextProvider,
      Provider<DateTimeFormatter> dateFormatterProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public ReturnStatusToDescriptionMapper get() {
    // No scope is recorded, so each get() builds a new mapper and reads all three providers again.
    return newInstance(contextProvider.get(), dateFormatterProvider.get(), timeFormatterProvider.get());
  }

  public static ReturnStatusToDescriptionMapper_Factory create(
      Provider<Context> contextProvider, Provider<DateTimeFormatter> dateFormatterProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    return new ReturnStatusToDescriptionMapper_Factory(contextProvider, dateFormatterProvider, timeFormatterProvider);
  }

  public static ReturnStatusToDescriptionMapper newInstance(Context context,
      DateTimeFormatter dateFormatter, DateTimeFormatter timeFormatter) {
    return new ReturnStatusToDescriptionMapper(context, dateFormatter, timeFormatter);
  }
}
