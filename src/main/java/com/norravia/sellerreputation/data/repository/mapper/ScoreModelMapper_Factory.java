/*
 * Creates ScoreModelMapper objects for Dagger; get and newInstance both call the no-argument
 * constructor, yielding a new mapper each time.
 */
package com.norravia.sellerreputation.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScoreModelMapper_Factory implements Factory<ScoreModelMapper> {
  @Override
  public ScoreModelMapper get() {
    return newInstance();
  }

  // One stateless factory lives in InstanceHolder and is created when that class is first loaded.
  public static ScoreModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoreModelMapper newInstance() {
    return new ScoreModelMapper();
  }

  public static final class InstanceHolder {
    private static final ScoreModelMapper_Factory INSTANCE = new ScoreModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
