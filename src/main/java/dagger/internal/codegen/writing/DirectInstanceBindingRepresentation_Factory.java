/*
 * Builds DirectInstanceBindingRepresentation objects for a given ProvisionBinding by pairing that
 * binding with six dependencies obtained from providers. The constructor or the static create only
 * stores the providers. get then reads each provider once per call and hands the results to
 * newInstance, which casts the factory arguments to their declared types and invokes the
 * representation's constructor. The binding is never stored, so one factory instance serves any
 * number of bindings.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectInstanceBindingRepresentation_Factory {
  /**
   * This provider and the five below are read inside get, never in the constructor, so each
   * representation receives whatever its provider returns at the moment get runs.
   */
  private final Provider<BindingGraph> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  private final Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider;

  private final Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider;

  private final Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider;

  private final Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider;

  /**
   * Stores the six providers without calling any of them, so building this factory triggers no
   * provider.
   */
  public DirectInstanceBindingRepresentation_Factory(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider,
      Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider) {
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentMethodRequestRepresentationFactoryProvider = componentMethodRequestRepresentationFactoryProvider;
    this.immediateFutureRequestRepresentationFactoryProvider = immediateFutureRequestRepresentationFactoryProvider;
    this.privateMethodRequestRepresentationFactoryProvider = privateMethodRequestRepresentationFactoryProvider;
    this.unscopedDirectInstanceRequestRepresentationFactoryProvider = unscopedDirectInstanceRequestRepresentationFactoryProvider;
  }

  /**
   * For example, calls for bindings A and B each invoke all six providers once, so there are six
   * provider reads per representation; if a provider returns fresh objects, A and B receive
   * different ones. Java evaluates the arguments left to right, so the providers are read in the
   * order shown.
   */
  public DirectInstanceBindingRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, graphProvider.get(), componentImplementationProvider.get(), componentMethodRequestRepresentationFactoryProvider.get(), immediateFutureRequestRepresentationFactoryProvider.get(), privateMethodRequestRepresentationFactoryProvider.get(), unscopedDirectInstanceRequestRepresentationFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static DirectInstanceBindingRepresentation_Factory create(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider,
      Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider) {
    return new DirectInstanceBindingRepresentation_Factory(graphProvider, componentImplementationProvider, componentMethodRequestRepresentationFactoryProvider, immediateFutureRequestRepresentationFactoryProvider, privateMethodRequestRepresentationFactoryProvider, unscopedDirectInstanceRequestRepresentationFactoryProvider);
  }

  /**
   * The four factory parameters are typed Object and cast inside, so an object of the wrong type
   * fails with a ClassCastException at its cast when called rather than at compile time, while a
   * null passes the cast unchanged. The arguments must follow the representation constructor's
   * order: binding, graph, componentImplementation, then the component-method, immediate-future,
   * private-method and unscoped-direct-instance factories.
   */
  public static DirectInstanceBindingRepresentation newInstance(ProvisionBinding binding,
      BindingGraph graph, ComponentImplementation componentImplementation,
      Object componentMethodRequestRepresentationFactory,
      Object immediateFutureRequestRepresentationFactory,
      Object privateMethodRequestRepresentationFactory,
      Object unscopedDirectInstanceRequestRepresentationFactory) {
    return new DirectInstanceBindingRepresentation(binding, graph, componentImplementation, (ComponentMethodRequestRepresentation.Factory) componentMethodRequestRepresentationFactory, (ImmediateFutureRequestRepresentation.Factory) immediateFutureRequestRepresentationFactory, (PrivateMethodRequestRepresentation.Factory) privateMethodRequestRepresentationFactory, (UnscopedDirectInstanceRequestRepresentationFactory) unscopedDirectInstanceRequestRepresentationFactory);
  }
}
