/*
 * Supplies MyOlxInfoMapper objects to Dagger; the factory itself is one shared object, and each
 * get() call builds a new mapper, which needs no dependencies.
 */
package com.norravia.myolx.impl.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOlxInfoMapper_Factory implements Factory<MyOlxInfoMapper> {
  @Override
  public MyOlxInfoMapper get() {
    return newInstance();
  }

  public static MyOlxInfoMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MyOlxInfoMapper newInstance() {
    return new MyOlxInfoMapper();
  }

  /**
   * The class holding INSTANCE is initialized by the JVM on the first getInstance() call, so
   * create() always returns this one factory.
   */
  public static final class InstanceHolder {
    private static final MyOlxInfoMapper_Factory INSTANCE = new MyOlxInfoMapper_Factory();

    private InstanceHolder() {
    }

    public static MyOlxInfoMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
