/*
 * Builds EmployerMenuItemsCreator from a single EmployerPanelHelper. get() reads the helper from
 * the stored provider and forwards it to newInstance, which calls the constructor. Because the
 * factory carries a provider, create() makes a new factory per call instead of returning a shared
 * instance.
 */
package com.norravia.myolx.impl.data.repository.creator;

import com.syletia.jobs.employerpanel.EmployerPanelHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployerMenuItemsCreator_Factory implements Factory<EmployerMenuItemsCreator> {
  private final Provider<EmployerPanelHelper> employerPanelHelperProvider;

  public EmployerMenuItemsCreator_Factory(
      Provider<EmployerPanelHelper> employerPanelHelperProvider) {
    this.employerPanelHelperProvider = employerPanelHelperProvider;
  }

  @Override
  public EmployerMenuItemsCreator get() {
    // The helper is resolved here, at each get(), and every call yields a new creator.
    return newInstance(employerPanelHelperProvider.get());
  }

  public static EmployerMenuItemsCreator_Factory create(
      Provider<EmployerPanelHelper> employerPanelHelperProvider) {
    return new EmployerMenuItemsCreator_Factory(employerPanelHelperProvider);
  }

  public static EmployerMenuItemsCreator newInstance(EmployerPanelHelper employerPanelHelper) {
    return new EmployerMenuItemsCreator(employerPanelHelper);
  }
}
