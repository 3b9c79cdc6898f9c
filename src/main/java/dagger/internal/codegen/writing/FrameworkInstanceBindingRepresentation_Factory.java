/*
 * Builds FrameworkInstanceBindingRepresentation objects for a given ProvisionBinding by combining
 * that binding with eight dependencies drawn from providers: the binding graph, the component
 * implementation, five request-representation factories and one creation-expression factory. The
 * constructor or the static create stores the providers, and they are read only inside get, once
 * each per call. get passes the results to newInstance, which casts the six factory arguments and
 * calls the representation's constructor. The binding is a call-time argument and is never kept,
 * so one instance can serve any number of bindings.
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
public final class FrameworkInstanceBindingRepresentation_Factory {
  /**
   * Read on each get call and never earlier, so every representation is handed whatever graph the
   * provider returns at that time; the seven providers below follow the same rule.
   */
  private final Provider<BindingGraph> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  private final Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider;

  private final Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;

  private final Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider;

  private final Provider<ProducerNodeInstanceRequestRepresentation.Factory> producerNodeInstanceRequestRepresentationFactoryProvider;

  private final Provider<ProviderInstanceRequestRepresentation.Factory> providerInstanceRequestRepresentationFactoryProvider;

  /**
   * Unlike the five factory fields above it, this one targets a creation expression rather than a
   * request representation. It sits last in every parameter list here, and that position must stay
   * in step with the representation constructor.
   */
  private final Provider<ProducerFromProviderCreationExpression.Factory> producerFromProviderCreationExpressionFactoryProvider;

  /**
   * Stores the eight providers without calling any of them, so constructing this factory triggers
   * no provider.
   */
  public FrameworkInstanceBindingRepresentation_Factory(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider,
      Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<ProducerNodeInstanceRequestRepresentation.Factory> producerNodeInstanceRequestRepresentationFactoryProvider,
      Provider<ProviderInstanceRequestRepresentation.Factory> providerInstanceRequestRepresentationFactoryProvider,
      Provider<ProducerFromProviderCreationExpression.Factory> producerFromProviderCreationExpressionFactoryProvider) {
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.delegateRequestRepresentationFactoryProvider = delegateRequestRepresentationFactoryProvider;
    this.derivedFromFrameworkInstanceRequestRepresentationFactoryProvider = derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;
    this.immediateFutureRequestRepresentationFactoryProvider = immediateFutureRequestRepresentationFactoryProvider;
    this.producerNodeInstanceRequestRepresentationFactoryProvider = producerNodeInstanceRequestRepresentationFactoryProvider;
    this.providerInstanceRequestRepresentationFactoryProvider = providerInstanceRequestRepresentationFactoryProvider;
    this.producerFromProviderCreationExpressionFactoryProvider = producerFromProviderCreationExpressionFactoryProvider;
  }

  /**
   * Example: a call for binding B makes eight provider reads in left-to-right order, namely graph
   * and componentImplementation, then the delegate, derived-from-framework-instance,
   * immediate-future, producer-node-instance, provider-instance and producer-from-provider
   * factories. newInstance receives the results in that same order.
   */
  public FrameworkInstanceBindingRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, graphProvider.get(), componentImplementationProvider.get(), delegateRequestRepresentationFactoryProvider.get(), derivedFromFrameworkInstanceRequestRepresentationFactoryProvider.get(), immediateFutureRequestRepresentationFactoryProvider.get(), producerNodeInstanceRequestRepresentationFactoryProvider.get(), providerInstanceRequestRepresentationFactoryProvider.get(), producerFromProviderCreationExpressionFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static FrameworkInstanceBindingRepresentation_Factory create(
      Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider,
      Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<ProducerNodeInstanceRequestRepresentation.Factory> producerNodeInstanceRequestRepresentationFactoryProvider,
      Provider<ProviderInstanceRequestRepresentation.Factory> providerInstanceRequestRepresentationFactoryProvider,
      Provider<ProducerFromProviderCreationExpression.Factory> producerFromProviderCreationExpressionFactoryProvider) {
    return new FrameworkInstanceBindingRepresentation_Factory(graphProvider, componentImplementationProvider, delegateRequestRepresentationFactoryProvider, derivedFromFrameworkInstanceRequestRepresentationFactoryProvider, immediateFutureRequestRepresentationFactoryProvider, producerNodeInstanceRequestRepresentationFactoryProvider, providerInstanceRequestRepresentationFactoryProvider, producerFromProviderCreationExpressionFactoryProvider);
  }

  /**
   * The six factory parameters are typed Object and cast inside, so an object of the wrong type
   * fails with a ClassCastException at its cast when called, not at compile time, while a null
   * passes every cast unchanged. Each cast targets a distinct interface, so the argument order
   * here and in the constructor call must match, or the mismatch shows up only at run time.
   */
  public static FrameworkInstanceBindingRepresentation newInstance(ProvisionBinding binding,
      BindingGraph graph, ComponentImplementation componentImplementation,
      Object delegateRequestRepresentationFactory,
      Object derivedFromFrameworkInstanceRequestRepresentationFactory,
      Object immediateFutureRequestRepresentationFactory,
      Object producerNodeInstanceRequestRepresentationFactory,
      Object providerInstanceRequestRepresentationFactory,
      Object producerFromProviderCreationExpressionFactory) {
    return new FrameworkInstanceBindingRepresentation(binding, graph, componentImplementation, (DelegateRequestRepresentation.Factory) delegateRequestRepresentationFactory, (DerivedFromFrameworkInstanceRequestRepresentation.Factory) derivedFromFrameworkInstanceRequestRepresentationFactory, (ImmediateFutureRequestRepresentation.Factory) immediateFutureRequestRepresentationFactory, (ProducerNodeInstanceRequestRepresentation.Factory) producerNodeInstanceRequestRepresentationFactory, (ProviderInstanceRequestRepresentation.Factory) providerInstanceRequestRepresentationFactory, (ProducerFromProviderCreationExpression.Factory) producerFromProviderCreationExpressionFactory);
  }
}
