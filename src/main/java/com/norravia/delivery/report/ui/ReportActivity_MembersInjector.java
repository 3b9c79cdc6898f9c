/*
 * Fills ReportActivity's reportNavigation field. create wraps a ReportNavigation provider, and
 * injectMembers takes one value from that provider on each call. It passes that value to the
 * static injectReportNavigation, which assigns the field directly.
 */
package com.norravia.delivery.report.ui;

import com.norravia.delivery.report.navigation.ReportNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportNavigation> reportNavigationProvider;

  public ReportActivity_MembersInjector(Provider<ReportNavigation> reportNavigationProvider) {
    this.reportNavigationProvider = reportNavigationProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportNavigation> reportNavigationProvider) {
    return new ReportActivity_MembersInjector(reportNavigationProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectReportNavigation(instance, reportNavigationProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.report.ui.ReportActivity.reportNavigation")
  public static void injectReportNavigation(ReportActivity instance,
      ReportNavigation reportNavigation) {
    // A plain field write, so reportNavigation in ReportActivity must not be private. The
    // annotation above names the field being set.
    instance.reportNavigation = reportNavigation;
  }
}
