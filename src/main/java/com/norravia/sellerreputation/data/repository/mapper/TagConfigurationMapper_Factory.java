/*
 * Gives Dagger TagConfigurationMapper objects with no dependencies; get forwards to newInstance,
 * which returns a newly constructed mapper on every call.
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
public final class TagConfigurationMapper_Factory implements Factory<TagConfigurationMapper> {
  @Override
  public TagConfigurationMapper get() {
    return newInstance();
  }

  // Because the factory holds nothing, every caller shares the one instance held in
  // InstanceHolder, built on first access.
  public static TagConfigurationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagConfigurationMapper newInstance() {
    return new TagConfigurationMapper();
  }

  public static final class InstanceHolder {
    private static final TagConfigurationMapper_Factory INSTANCE = new TagConfigurationMapper_Factory();

    private InstanceHolder() {
    }
  }
}
