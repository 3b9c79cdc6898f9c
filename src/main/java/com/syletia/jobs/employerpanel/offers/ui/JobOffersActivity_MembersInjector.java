/*
 * Fills the employerPanelHelper field of a JobOffersActivity through Dagger's MembersInjector
 * contract. create() wraps a provider, and each injectMembers call pulls one helper from it and
 * passes it to the static injectEmployerPanelHelper. That static method can also be called
 * directly with a helper that is already built.
 */
package com.syletia.jobs.employerpanel.offers.ui;

import com.syletia.jobs.employerpanel.EmployerPanelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobOffersActivity_MembersInjector implements MembersInjector<JobOffersActivity> {
  private final Provider<EmployerPanelHelper> employerPanelHelperProvider;

  public JobOffersActivity_MembersInjector(Provider<EmployerPanelHelper> employerPanelHelperProvider) {
    this.employerPanelHelperProvider = employerPanelHelperProvider;
  }

  public static MembersInjector<JobOffersActivity> create(
      Provider<EmployerPanelHelper> employerPanelHelperProvider) {
    return new JobOffersActivity_MembersInjector(employerPanelHelperProvider);
  }

  @Override
  public void injectMembers(JobOffersActivity instance) {
    // Calls get() on every injection, so whether activities share one helper depends on how the
    // provider is scoped.
    injectEmployerPanelHelper(instance, employerPanelHelperProvider.get());
  }

  @InjectedFieldSignature("com.syletia.jobs.employerpanel.offers.ui.JobOffersActivity.employerPanelHelper")
  public static void injectEmployerPanelHelper(JobOffersActivity instance,
      EmployerPanelHelper employerPanelHelper) {
    // A plain field write: the field must be reachable from this package, and a null helper is
    // stored as it is.
    instance.employerPanelHelper = employerPanelHelper;
  }
}
