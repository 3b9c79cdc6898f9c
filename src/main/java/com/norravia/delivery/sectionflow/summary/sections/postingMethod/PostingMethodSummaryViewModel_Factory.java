/*
 * Builds PostingMethodSummaryViewModel objects for Dagger through the no-argument constructor. get
 * calls newInstance, and create hands out one shared factory held by InstanceHolder.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostingMethodSummaryViewModel_Factory implements Factory<PostingMethodSummaryViewModel> {
  @Override
  public PostingMethodSummaryViewModel get() {
    // Each call yields a fresh view model, since the factory caches nothing.
    return newInstance();
  }

  public static PostingMethodSummaryViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PostingMethodSummaryViewModel newInstance() {
    return new PostingMethodSummaryViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Java initializes this field on first use of InstanceHolder, so the shared factory is created
     * lazily and only once.
     */
    private static final PostingMethodSummaryViewModel_Factory INSTANCE = new PostingMethodSummaryViewModel_Factory();

    private InstanceHolder() {
    }

    public static PostingMethodSummaryViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
