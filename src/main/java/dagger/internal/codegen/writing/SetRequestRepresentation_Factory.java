/*
 * Builds SetRequestRepresentation objects where the caller passes the per-call ProvisionBinding
 * and the other four constructor arguments come from providers stored when the factory is built.
 * The constructor and the static create are equivalent ways to capture those providers. Each get
 * call reads every provider afresh, so whether instances share a graph or environment depends on
 * what those providers return. newInstance bypasses the providers for callers that already hold
 * all five arguments.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetRequestRepresentation_Factory {
  private final Provider<BindingGraph> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  private final Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider;

  private final Provider<XProcessingEnv> processingEnvProvider;

  public SetRequestRepresentation_Factory(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<XProcessingEnv> processingEnvProvider) {
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentRequestRepresentationsProvider = componentRequestRepresentationsProvider;
    this.processingEnvProvider = processingEnvProvider;
  }

  public static SetRequestRepresentation_Factory create(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<XProcessingEnv> processingEnvProvider) {
    return new SetRequestRepresentation_Factory(graphProvider, componentImplementationProvider, componentRequestRepresentationsProvider, processingEnvProvider);
  }

  // Static and provider-free, so it can be used without a factory instance; get funnels into it
  // after resolving its providers.
  public static SetRequestRepresentation newInstance(ProvisionBinding binding, BindingGraph graph,
      ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations, XProcessingEnv processingEnv) {
    return new SetRequestRepresentation(binding, graph, componentImplementation, componentRequestRepresentations, processingEnv);
  }

  // Java evaluates the arguments left to right, so the providers are queried in order: graph,
  // component implementation, request representations, then processing environment. A provider
  // that throws stops the call before any SetRequestRepresentation is constructed.
  public SetRequestRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, graphProvider.get(), componentImplementationProvider.get(), componentRequestRepresentationsProvider.get(), processingEnvProvider.get());
  }
}
