/*
 * Implements PlacedRatingPagingSource.Factory on top of the generated
 * PlacedRatingPagingSource_Factory, letting callers build a paging source from a deleted-rating
 * visibility flag and a page-change callback chosen at call time.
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
public final class PlacedRatingPagingSource_Factory_Impl implements PlacedRatingPagingSource.Factory {
  private final PlacedRatingPagingSource_Factory delegateFactory;

  public PlacedRatingPagingSource_Factory_Impl(PlacedRatingPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Both arguments go straight to delegateFactory.get; deletedRatingVisible stays a boxed Boolean,
  // so it is passed along without unboxing.
  @Override
  public PlacedRatingPagingSource create(Boolean deletedRatingVisible,
      Function1<? super Integer, Unit> onPageChanged) {
    return delegateFactory.get(deletedRatingVisible, onPageChanged);
  }

  public static javax.inject.Provider<PlacedRatingPagingSource.Factory> create(
      PlacedRatingPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new PlacedRatingPagingSource_Factory_Impl(delegateFactory));
  }

  // Same as the create overload above except for the Provider type it is declared with; each call
  // wraps a new Impl in an InstanceFactory.
  public static Provider<PlacedRatingPagingSource.Factory> createFactoryProvider(
      PlacedRatingPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new PlacedRatingPagingSource_Factory_Impl(delegateFactory));
  }
}
