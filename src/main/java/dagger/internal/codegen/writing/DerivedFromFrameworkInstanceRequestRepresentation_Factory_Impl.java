/*
 * Adapts a DerivedFromFrameworkInstanceRequestRepresentation_Factory to the
 * DerivedFromFrameworkInstanceRequestRepresentation.Factory interface, so callers that hold only
 * the interface can still build representations. create forwards its four call-time arguments to
 * the delegate's get, and the two static methods each wrap one new adapter in a provider.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.internal.codegen.binding.FrameworkType;
import dagger.internal.codegen.model.RequestKind;

@DaggerGenerated
public final class DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl implements DerivedFromFrameworkInstanceRequestRepresentation.Factory {
  /**
   * The adapter's only state, shared by every create call on this instance.
   */
  private final DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory;

  public DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl(DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DerivedFromFrameworkInstanceRequestRepresentation create(ContributionBinding binding,
      RequestRepresentation frameworkInstanceRequestRepresentation, RequestKind requestKind,
      FrameworkType frameworkType) {
    // Nothing is cached here, so each call goes back to the delegate with the arguments in the
    // interface's order.
    return delegateFactory.get(binding, frameworkInstanceRequestRepresentation, requestKind, frameworkType);
  }

  /**
   * Each call builds a fresh adapter around the given delegate and wraps it with InstanceFactory,
   * whose provider returns that one adapter on every get.
   */
  public static Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> createFactoryProvider(DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as createFactoryProvider, but typed as a javax.inject.Provider for callers that
   * expect that interface.
   */
  public static javax.inject.Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> create(DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
