/*
 * Lets code that depends on the DirectInstanceBindingRepresentation.Factory interface build
 * representations through DirectInstanceBindingRepresentation_Factory. create passes the binding
 * to the delegate's get, which pulls the other six dependencies from its providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.codegen.binding.ProvisionBinding;

@DaggerGenerated
public final class DirectInstanceBindingRepresentation_Factory_Impl implements DirectInstanceBindingRepresentation.Factory {
  private final DirectInstanceBindingRepresentation_Factory delegateFactory;

  public DirectInstanceBindingRepresentation_Factory_Impl(DirectInstanceBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DirectInstanceBindingRepresentation create(ProvisionBinding binding) {
    // Nothing is cached, so every call triggers a full round of provider reads in the delegate.
    return delegateFactory.get(binding);
  }

  /**
   * Wraps a newly built adapter with InstanceFactory, so the returned provider yields that same
   * adapter on every get; the static create below returns it as a javax.inject.Provider instead.
   */
  public static Provider<DirectInstanceBindingRepresentation.Factory> createFactoryProvider(DirectInstanceBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new DirectInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<DirectInstanceBindingRepresentation.Factory> create(DirectInstanceBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new DirectInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
