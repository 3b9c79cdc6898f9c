/*
 * Exposes FrameworkInstanceBindingRepresentation_Factory through the
 * FrameworkInstanceBindingRepresentation.Factory interface. create hands the binding to the
 * delegate's get, which adds the eight provider-supplied dependencies and builds the
 * representation.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.codegen.binding.ProvisionBinding;

@DaggerGenerated
public final class FrameworkInstanceBindingRepresentation_Factory_Impl implements FrameworkInstanceBindingRepresentation.Factory {
  private final FrameworkInstanceBindingRepresentation_Factory delegateFactory;

  public FrameworkInstanceBindingRepresentation_Factory_Impl(FrameworkInstanceBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FrameworkInstanceBindingRepresentation create(ProvisionBinding binding) {
    // Nothing is cached, so every call makes the delegate read all eight of its providers again.
    return delegateFactory.get(binding);
  }

  /**
   * Each call builds a fresh adapter around the given delegate and wraps it with InstanceFactory,
   * whose provider returns that one adapter on every get; the static create below differs only in
   * returning a javax.inject.Provider.
   */
  public static Provider<FrameworkInstanceBindingRepresentation.Factory> createFactoryProvider(FrameworkInstanceBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new FrameworkInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<FrameworkInstanceBindingRepresentation.Factory> create(FrameworkInstanceBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new FrameworkInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
