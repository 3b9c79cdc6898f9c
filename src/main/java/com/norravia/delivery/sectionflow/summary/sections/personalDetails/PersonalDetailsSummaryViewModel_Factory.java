/*
 * Creates PersonalDetailsSummaryViewModel objects for Dagger. The view model needs no
 * dependencies, so get() simply delegates to newInstance() and returns a new object each time,
 * while create() always returns the same factory object.
 */
package com.norravia.delivery.sectionflow.summary.sections.personalDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsSummaryViewModel_Factory implements Factory<PersonalDetailsSummaryViewModel> {
  @Override
  public PersonalDetailsSummaryViewModel get() {
    return newInstance();
  }

  public static PersonalDetailsSummaryViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PersonalDetailsSummaryViewModel newInstance() {
    return new PersonalDetailsSummaryViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily and exactly once, when InstanceHolder is first loaded by a call to
     * getInstance().
     */
    private static final PersonalDetailsSummaryViewModel_Factory INSTANCE = new PersonalDetailsSummaryViewModel_Factory();

    private InstanceHolder() {}

    public static PersonalDetailsSummaryViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
