/*
 * Stores one component node of a converted binding graph: its path, whether it is a subcomponent,
 * whether it is real, its entry points and scopes, and the BindingGraph.ComponentNode it mirrors.
 * The object is immutable once built and never holds null, because the constructor checks every
 * reference argument. Equality and hashing cover all six values.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.model.ComponentPath;
import dagger.model.DependencyRequest;
import dagger.model.Scope;
import dagger.spi.model.BindingGraph;

final class AutoValue_ExternalBindingGraphConverter_ComponentNodeImpl extends ExternalBindingGraphConverter.ComponentNodeImpl {

  private final ComponentPath componentPath;

  private final boolean isSubcomponent;

  /**
   * isSubcomponent and isRealComponent are stored independently; nothing here ties one flag to the
   * other.
   */
  private final boolean isRealComponent;

  private final ImmutableSet<DependencyRequest> entryPoints;

  private final ImmutableSet<Scope> scopes;

  private final BindingGraph.ComponentNode spiDelegate;

  /**
   * The boolean flags are taken as given; each reference parameter is checked for null just before
   * it is stored, so the exception message names the first null argument in parameter order.
   */
  public AutoValue_ExternalBindingGraphConverter_ComponentNodeImpl(
      ComponentPath componentPath,
      boolean isSubcomponent,
      boolean isRealComponent,
      ImmutableSet<DependencyRequest> entryPoints,
      ImmutableSet<Scope> scopes,
      BindingGraph.ComponentNode spiDelegate) {
    if (componentPath == null) {
      throw new NullPointerException("Null componentPath");
    }
    this.componentPath = componentPath;
    this.isSubcomponent = isSubcomponent;
    this.isRealComponent = isRealComponent;
    if (entryPoints == null) {
      throw new NullPointerException("Null entryPoints");
    }
    this.entryPoints = entryPoints;
    if (scopes == null) {
      throw new NullPointerException("Null scopes");
    }
    this.scopes = scopes;
    if (spiDelegate == null) {
      throw new NullPointerException("Null spiDelegate");
    }
    this.spiDelegate = spiDelegate;
  }

  @Override
  public ComponentPath componentPath() {
    return componentPath;
  }

  @Override
  public boolean isSubcomponent() {
    return isSubcomponent;
  }

  @Override
  public boolean isRealComponent() {
    return isRealComponent;
  }

  @Override
  public ImmutableSet<DependencyRequest> entryPoints() {
    return entryPoints;
  }

  @Override
  public ImmutableSet<Scope> scopes() {
    return scopes;
  }

  @Override
  public BindingGraph.ComponentNode spiDelegate() {
    return spiDelegate;
  }

  /**
   * Compares against any ComponentNodeImpl via its accessors; entryPoints and scopes are compared
   * as sets, so element order does not matter.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExternalBindingGraphConverter.ComponentNodeImpl) {
      ExternalBindingGraphConverter.ComponentNodeImpl that = (ExternalBindingGraphConverter.ComponentNodeImpl) o;
      return this.componentPath.equals(that.componentPath())
          && this.isSubcomponent == that.isSubcomponent()
          && this.isRealComponent == that.isRealComponent()
          && this.entryPoints.equals(that.entryPoints())
          && this.scopes.equals(that.scopes())
          && this.spiDelegate.equals(that.spiDelegate());
    }
    return false;
  }

  /**
   * An empty entryPoints or scopes set still contributes its set hash, 0, so such nodes are told
   * apart only by the remaining fields.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= componentPath.hashCode();
    h$ *= 1000003;
    h$ ^= isSubcomponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isRealComponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= entryPoints.hashCode();
    h$ *= 1000003;
    h$ ^= scopes.hashCode();
    h$ *= 1000003;
    h$ ^= spiDelegate.hashCode();
    return h$;
  }

}
