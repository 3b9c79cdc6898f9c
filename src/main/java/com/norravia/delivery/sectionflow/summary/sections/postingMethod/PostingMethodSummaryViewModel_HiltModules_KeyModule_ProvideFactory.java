/*
 * Supplies the boolean key-set flag for PostingMethodSummaryViewModel as a Dagger Factory of
 * Boolean. get boxes the result of provide, which forwards to KeyModule.provide. create returns
 * one shared factory from InstanceHolder.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostingMethodSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostingMethodSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PostingMethodSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PostingMethodSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostingMethodSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PostingMethodSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
