/*
 * Builds TransactionUtil objects for Dagger from five providers: a user session, a number format,
 * a string-to-string map, an experiment helper and a tracker. The constructor or create stores the
 * providers once. Each later get call asks every provider for a value and passes the values in
 * constructor order to newInstance, which calls the TransactionUtil constructor directly. The
 * factory caches nothing, so whether callers share a TransactionUtil depends only on how the
 * surrounding graph scopes it.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionUtil_Factory implements Factory<TransactionUtil> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public TransactionUtil_Factory(Provider<UserSession> userSessionProvider,
      Provider<NumberFormat> numberFormatProvider, Provider<Map<String, String>> currencyMapProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Tracker> trackerProvider) {
    this.userSessionProvider = userSessionProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.currencyMapProvider = currencyMapProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TransactionUtil get() {
    // Every call fetches all five dependencies again, so an unscoped provider supplies a fresh
    // object to each new TransactionUtil; if any provider throws, no TransactionUtil is built.
    return newInstance(userSessionProvider.get(), numberFormatProvider.get(), currencyMapProvider.get(), experimentHelperProvider.get(), trackerProvider.get());
  }

  public static TransactionUtil_Factory create(Provider<UserSession> userSessionProvider,
      Provider<NumberFormat> numberFormatProvider, Provider<Map<String, String>> currencyMapProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Tracker> trackerProvider) {
    return new TransactionUtil_Factory(userSessionProvider, numberFormatProvider, currencyMapProvider, experimentHelperProvider, trackerProvider);
  }

  // Code that already holds the five dependencies can build a TransactionUtil here without
  // providers; the argument order must match the TransactionUtil constructor.
  public static TransactionUtil newInstance(UserSession userSession, NumberFormat numberFormat,
      Map<String, String> currencyMap, ExperimentHelper experimentHelper, Tracker tracker) {
    return new TransactionUtil(userSession, numberFormat, currencyMap, experimentHelper, tracker);
  }
}
