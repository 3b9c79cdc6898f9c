/*
 * Builds MapRequestRepresentation objects, each for a ProvisionBinding supplied at call time,
 * combined with four dependencies drawn from providers held by the factory. The constructor and
 * create store the providers. get resolves each provider when it is called and hands everything to
 * newInstance, which invokes the MapRequestRepresentation constructor directly. Callers that
 * already hold all five values can call newInstance without building a factory.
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
public final class MapRequestRepresentation_Factory {
  /**
   * Providers are stored unresolved; none is queried until get runs, so each get call sees
   * whatever its provider returns at that moment.
   */
  private final Provider<XProcessingEnv> processingEnvProvider;

  private final Provider<BindingGraph> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  private final Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider;

  public MapRequestRepresentation_Factory(Provider<XProcessingEnv> processingEnvProvider,
      Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider) {
    this.processingEnvProvider = processingEnvProvider;
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentRequestRepresentationsProvider = componentRequestRepresentationsProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static MapRequestRepresentation_Factory create(
      Provider<XProcessingEnv> processingEnvProvider, Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider) {
    return new MapRequestRepresentation_Factory(processingEnvProvider, graphProvider, componentImplementationProvider, componentRequestRepresentationsProvider);
  }

  /**
   * The argument order, binding first, matches the MapRequestRepresentation constructor it
   * forwards to.
   */
  public static MapRequestRepresentation newInstance(ProvisionBinding binding,
      XProcessingEnv processingEnv, BindingGraph graph, ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations) {
    return new MapRequestRepresentation(binding, processingEnv, graph, componentImplementation, componentRequestRepresentations);
  }

  public MapRequestRepresentation get(ProvisionBinding binding) {
    // Each call builds a new instance; the factory caches no result.
    return newInstance(binding, processingEnvProvider.get(), graphProvider.get(), componentImplementationProvider.get(), componentRequestRepresentationsProvider.get());
  }
}
