/*
 * Produces SubcomponentCreatorRequestRepresentation objects by pairing a caller-supplied
 * ContributionBinding with a ComponentImplementation taken from a stored provider. get resolves
 * that provider on every call and delegates construction to the static newInstance, which callers
 * holding both values can also use directly.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubcomponentCreatorRequestRepresentation_Factory {
  private final Provider<ComponentImplementation> componentImplementationProvider;

  public SubcomponentCreatorRequestRepresentation_Factory(
      Provider<ComponentImplementation> componentImplementationProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
  }

  public static SubcomponentCreatorRequestRepresentation_Factory create(
      Provider<ComponentImplementation> componentImplementationProvider) {
    return new SubcomponentCreatorRequestRepresentation_Factory(componentImplementationProvider);
  }

  public static SubcomponentCreatorRequestRepresentation newInstance(ContributionBinding binding,
      ComponentImplementation componentImplementation) {
    return new SubcomponentCreatorRequestRepresentation(binding, componentImplementation);
  }

  // Reading the provider per call means two representations share a ComponentImplementation only
  // when the provider returns the same instance.
  public SubcomponentCreatorRequestRepresentation get(ContributionBinding binding) {
    return newInstance(binding, componentImplementationProvider.get());
  }
}
