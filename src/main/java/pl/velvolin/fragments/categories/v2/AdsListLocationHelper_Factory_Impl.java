/*
 * Adapts AdsListLocationHelper_Factory to the AdsListLocationHelper.Factory interface, so callers
 * supply only a ParamFieldsController when building a helper, and the delegate provides the
 * remaining dependencies.
 */
package pl.velvolin.fragments.categories.v2;

import com.norravia.common.parameter.ParamFieldsController;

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
public final class AdsListLocationHelper_Factory_Impl implements AdsListLocationHelper.Factory {
  private final AdsListLocationHelper_Factory delegateFactory;

  public AdsListLocationHelper_Factory_Impl(AdsListLocationHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdsListLocationHelper create(ParamFieldsController paramsController) {
    // Forwards the controller to the delegate and returns whatever it builds; nothing is cached
    // here.
    return delegateFactory.get(paramsController);
  }

  // Both static methods wrap a single Impl in an InstanceFactory, so the provider returns that
  // same Impl on every get. They differ only in the Provider type they return.
  public static Provider<AdsListLocationHelper.Factory> createFactoryProvider(
      AdsListLocationHelper_Factory delegateFactory) {
    return InstanceFactory.create(new AdsListLocationHelper_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<AdsListLocationHelper.Factory> create(
      AdsListLocationHelper_Factory delegateFactory) {
    return InstanceFactory.create(new AdsListLocationHelper_Factory_Impl(delegateFactory));
  }
}
