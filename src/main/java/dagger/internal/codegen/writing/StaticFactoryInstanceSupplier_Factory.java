/*
 * Creates StaticFactoryInstanceSupplier objects from a caller-supplied ContributionBinding plus a
 * FrameworkInstanceBindingRepresentation.Factory taken from a stored provider. get resolves that
 * provider on every call and hands both values to newInstance, which performs the construction.
 * create is a static alias for the constructor.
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
public final class StaticFactoryInstanceSupplier_Factory {
  private final Provider<FrameworkInstanceBindingRepresentation.Factory> frameworkInstanceBindingRepresentationFactoryProvider;

  public StaticFactoryInstanceSupplier_Factory(
      Provider<FrameworkInstanceBindingRepresentation.Factory> frameworkInstanceBindingRepresentationFactoryProvider) {
    this.frameworkInstanceBindingRepresentationFactoryProvider = frameworkInstanceBindingRepresentationFactoryProvider;
  }

  public static StaticFactoryInstanceSupplier_Factory create(
      Provider<FrameworkInstanceBindingRepresentation.Factory> frameworkInstanceBindingRepresentationFactoryProvider) {
    return new StaticFactoryInstanceSupplier_Factory(frameworkInstanceBindingRepresentationFactoryProvider);
  }

  // The representation factory is declared as Object and cast back at the call. An argument of any
  // other type therefore fails with ClassCastException here rather than at compile time.
  public static StaticFactoryInstanceSupplier newInstance(ContributionBinding binding,
      Object frameworkInstanceBindingRepresentationFactory) {
    return new StaticFactoryInstanceSupplier(binding, (FrameworkInstanceBindingRepresentation.Factory) frameworkInstanceBindingRepresentationFactory);
  }

  // The provider is read on each call, so repeated calls share a representation factory only if
  // the provider returns the same one.
  public StaticFactoryInstanceSupplier get(ContributionBinding binding) {
    return newInstance(binding, frameworkInstanceBindingRepresentationFactoryProvider.get());
  }
}
