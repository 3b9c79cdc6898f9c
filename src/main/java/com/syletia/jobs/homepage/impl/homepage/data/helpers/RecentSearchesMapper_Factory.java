/*
 * Supplies RecentSearchesMapper objects for Dagger; none are needed as inputs. get() forwards to
 * newInstance(), which constructs a new mapper each time, while create() reuses a single factory.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentSearchesMapper_Factory implements Factory<RecentSearchesMapper> {
  @Override
  public RecentSearchesMapper get() {
    return newInstance();
  }

  /**
   * The factory has no state, so sharing the one instance from InstanceHolder is enough for every
   * caller.
   */
  public static RecentSearchesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentSearchesMapper newInstance() {
    return new RecentSearchesMapper();
  }

  public static final class InstanceHolder {
    private static final RecentSearchesMapper_Factory INSTANCE = new RecentSearchesMapper_Factory();

    private InstanceHolder() {
    }

    public static RecentSearchesMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
