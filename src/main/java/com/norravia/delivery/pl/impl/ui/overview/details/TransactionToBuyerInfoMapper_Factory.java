/*
 * Creates TransactionToBuyerInfoMapper, whose constructor takes no arguments. The factory holds no
 * state, so create returns one shared instance from InstanceHolder. Every get still builds a new
 * mapper through newInstance, because this class never caches the mapper it returns.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionToBuyerInfoMapper_Factory implements Factory<TransactionToBuyerInfoMapper> {
  @Override
  public TransactionToBuyerInfoMapper get() {
    return newInstance();
  }

  public static TransactionToBuyerInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionToBuyerInfoMapper newInstance() {
    return new TransactionToBuyerInfoMapper();
  }

  public static final class InstanceHolder {
    private static final TransactionToBuyerInfoMapper_Factory INSTANCE = new TransactionToBuyerInfoMapper_Factory();

    private InstanceHolder() {}
  }
}
