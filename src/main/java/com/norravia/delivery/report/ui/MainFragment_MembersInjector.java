/*
 * Fills MainFragment's reportNavigation field for Dagger. create wraps a provider, and
 * injectMembers takes one ReportNavigation from it on each call and passes it to the static
 * injectReportNavigation, which assigns the field directly. For that assignment to compile, the
 * field must be visible from this package.
 */
package com.norravia.delivery.report.ui;

import com.norravia.delivery.report.pub.navigation.ReportNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ReportNavigation> reportNavigationProvider;

  public MainFragment_MembersInjector(Provider<ReportNavigation> reportNavigationProvider) {
    this.reportNavigationProvider = reportNavigationProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ReportNavigation> reportNavigationProvider) {
    return new MainFragment_MembersInjector(reportNavigationProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The provider is asked again on every injection, so the binding's scope decides whether
    // fragments share one ReportNavigation.
    injectReportNavigation(instance, reportNavigationProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.report.ui.MainFragment.reportNavigation")
  public static void injectReportNavigation(MainFragment instance,
      ReportNavigation reportNavigation) {
    instance.reportNavigation = reportNavigation;
  }
}
