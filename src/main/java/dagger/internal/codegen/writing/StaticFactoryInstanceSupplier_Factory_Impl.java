/*
 * Adapts StaticFactoryInstanceSupplier_Factory to the single-method
 * StaticFactoryInstanceSupplier.Factory interface, so callers create a supplier from just a
 * binding. The interface's create forwards to the delegate's get, which fills in the remaining
 * dependency from its provider.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.codegen.binding.ContributionBinding;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StaticFactoryInstanceSupplier_Factory_Impl implements StaticFactoryInstanceSupplier.Factory {
  private final StaticFactoryInstanceSupplier_Factory delegateFactory;

  public StaticFactoryInstanceSupplier_Factory_Impl(StaticFactoryInstanceSupplier_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StaticFactoryInstanceSupplier create(ContributionBinding binding) {
    return delegateFactory.get(binding);
  }

  // Wraps one new adapter in an InstanceFactory, so the returned provider yields that same adapter
  // on every get. Each call here builds a separate adapter.
  public static Provider<StaticFactoryInstanceSupplier.Factory> createFactoryProvider(StaticFactoryInstanceSupplier_Factory delegateFactory) {
    return InstanceFactory.create(new StaticFactoryInstanceSupplier_Factory_Impl(delegateFactory));
  }

  // Does the same as createFactoryProvider but is typed as javax.inject.Provider for callers that
  // expect that interface.
  public static javax.inject.Provider<StaticFactoryInstanceSupplier.Factory> create(
      StaticFactoryInstanceSupplier_Factory delegateFactory) {
    return InstanceFactory.create(new StaticFactoryInstanceSupplier_Factory_Impl(delegateFactory));
  }
}
