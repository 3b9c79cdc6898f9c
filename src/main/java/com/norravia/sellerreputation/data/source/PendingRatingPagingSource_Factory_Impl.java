/*
 * Implements PendingRatingPagingSource.Factory by forwarding to the generated
 * PendingRatingPagingSource_Factory, so a paging source can be created with a page-change callback
 * known only at call time. create passes onPageChanged unchanged to delegateFactory.get and
 * returns its result.
 */
package com.norravia.sellerreputation.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingRatingPagingSource_Factory_Impl implements PendingRatingPagingSource.Factory {
  private final PendingRatingPagingSource_Factory delegateFactory;

  public PendingRatingPagingSource_Factory_Impl(PendingRatingPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PendingRatingPagingSource create(Function1<? super Integer, Unit> onPageChanged) {
    return delegateFactory.get(onPageChanged);
  }

  public static javax.inject.Provider<PendingRatingPagingSource.Factory> create(
      PendingRatingPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new PendingRatingPagingSource_Factory_Impl(delegateFactory));
  }

  // Gives the same result as the create overload above but typed as dagger.internal.Provider; both
  // wrap a new Impl in an InstanceFactory that returns that one object.
  public static Provider<PendingRatingPagingSource.Factory> createFactoryProvider(
      PendingRatingPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new PendingRatingPagingSource_Factory_Impl(delegateFactory));
  }
}
