/*
 * Supplies CandidateDatabaseMapper objects to Dagger without needing any dependencies. get()
 * delegates to newInstance(), which calls the no-argument constructor, and create() returns one
 * shared factory that lives in a nested holder class.
 */
package com.syletia.jobs.candidateprofile.impl.profile.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CandidateDatabaseMapper_Factory implements Factory<CandidateDatabaseMapper> {
  @Override
  public CandidateDatabaseMapper get() {
    // Every call builds a new mapper, so two requests through this factory never receive the same
    // mapper object.
    return newInstance();
  }

  public static CandidateDatabaseMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static CandidateDatabaseMapper newInstance() {
    return new CandidateDatabaseMapper();
  }

  public static final class InstanceHolder {
    private static final CandidateDatabaseMapper_Factory INSTANCE = new CandidateDatabaseMapper_Factory();

    private InstanceHolder() {}

    public static CandidateDatabaseMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
