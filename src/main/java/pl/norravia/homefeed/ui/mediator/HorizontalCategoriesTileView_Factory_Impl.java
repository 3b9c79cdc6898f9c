/*
 * Implements HorizontalCategoriesTileView.Factory by handing each TilesCallback to a delegate
 * factory, so callers supply only the callback and get a view back.
 */
package pl.norravia.homefeed.ui.mediator;

import com.norravia.listing.tile.TilesCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class HorizontalCategoriesTileView_Factory_Impl implements HorizontalCategoriesTileView.Factory {
  private final HorizontalCategoriesTileView_Factory delegateFactory;

  public HorizontalCategoriesTileView_Factory_Impl(
      HorizontalCategoriesTileView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HorizontalCategoriesTileView create(TilesCallback callback) {
    // The callback is passed through unchanged; everything else the view needs is up to the
    // delegate's get.
    return delegateFactory.get(callback);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so the returned provider gives back that same Impl
   * on every get().
   */
  public static Provider<HorizontalCategoriesTileView.Factory> create(
      HorizontalCategoriesTileView_Factory delegateFactory) {
    return InstanceFactory.create(new HorizontalCategoriesTileView_Factory_Impl(delegateFactory));
  }
}
