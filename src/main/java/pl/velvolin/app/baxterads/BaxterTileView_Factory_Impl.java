/*
 * Exposes BaxterTileView_Factory through the BaxterTileView.Factory interface, so callers create a
 * tile view by giving only a tile id and a Lifecycle while the delegate fills in the injected
 * dependencies.
 */
package pl.velvolin.app.baxterads;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaxterTileView_Factory_Impl implements BaxterTileView.Factory {
  private final BaxterTileView_Factory delegateFactory;

  public BaxterTileView_Factory_Impl(BaxterTileView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BaxterTileView create(String tileId, Lifecycle lifecycle) {
    // Forwards unchanged; the delegate does all construction.
    return delegateFactory.get(tileId, lifecycle);
  }

  // Both static methods wrap one adapter in an InstanceFactory that returns the same adapter on
  // every get; only the Provider type returned differs.
  public static javax.inject.Provider<BaxterTileView.Factory> create(BaxterTileView_Factory delegateFactory) {
    return InstanceFactory.create(new BaxterTileView_Factory_Impl(delegateFactory));
  }

  public static Provider<BaxterTileView.Factory> createFactoryProvider(
      BaxterTileView_Factory delegateFactory) {
    return InstanceFactory.create(new BaxterTileView_Factory_Impl(delegateFactory));
  }
}
