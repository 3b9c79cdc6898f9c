/*
 * Stores one component node as an immutable value: its path, whether it is a subcomponent, whether
 * it is a real component, its entry point requests, its scopes and the node it wraps. Reference
 * arguments are null-checked at construction, and the two flags are stored as given. equals and
 * hashCode walk the same six fields in the same order, which keeps them consistent with each
 * other.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.BindingGraph;
import dagger.spi.model.ComponentPath;
import dagger.spi.model.DependencyRequest;
import dagger.spi.model.Scope;

final class AutoValue_SpiModelBindingGraphConverter_ComponentNodeImpl extends SpiModelBindingGraphConverter.ComponentNodeImpl {

  private final ComponentPath componentPath;

  private final boolean isSubcomponent;

  private final boolean isRealComponent;

  private final ImmutableSet<DependencyRequest> entryPoints;

  private final ImmutableSet<Scope> scopes;

  private final BindingGraph.ComponentNode internalDelegate;

  public AutoValue_SpiModelBindingGraphConverter_ComponentNodeImpl(
      ComponentPath componentPath,
      boolean isSubcomponent,
      boolean isRealComponent,
      ImmutableSet<DependencyRequest> entryPoints,
      ImmutableSet<Scope> scopes,
      BindingGraph.ComponentNode internalDelegate) {
    if (componentPath == null) {
      throw new NullPointerException("Null componentPath");
    }
    this.componentPath = componentPath;
    // isSubcomponent and isRealComponent are independent; the constructor accepts all four
    // combinations of the two flags.
    this.isSubcomponent = isSubcomponent;
    this.isRealComponent = isRealComponent;
    // Empty sets are accepted for entryPoints and scopes; only null is rejected.
    if (entryPoints == null) {
      throw new NullPointerException("Null entryPoints");
    }
    this.entryPoints = entryPoints;
    if (scopes == null) {
      throw new NullPointerException("Null scopes");
    }
    this.scopes = scopes;
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public ComponentPath componentPath()  {
    return componentPath;
  }

  @Override
  public boolean isSubcomponent()  {
    return isSubcomponent;
  }

  @Override
  public boolean isRealComponent()  {
    return isRealComponent;
  }

  @Override
  public ImmutableSet<DependencyRequest> entryPoints()  {
    return entryPoints;
  }

  @Override
  public ImmutableSet<Scope> scopes()  {
    return scopes;
  }

  @Override
  public BindingGraph.ComponentNode internalDelegate()  {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ComponentNodeImpl instance and compares through its accessors, so a different
    // subclass holding identical values is equal.
    if (o instanceof SpiModelBindingGraphConverter.ComponentNodeImpl) {
      SpiModelBindingGraphConverter.ComponentNodeImpl that = (SpiModelBindingGraphConverter.ComponentNodeImpl) o;
      // The set fields compare by content, so the same entry points or scopes added in a different
      // order still match.
      return (this.componentPath.equals(that.componentPath()))
           && (this.isSubcomponent == that.isSubcomponent())
           && (this.isRealComponent == that.isRealComponent())
           && (this.entryPoints.equals(that.entryPoints()))
           && (this.scopes.equals(that.scopes()))
           && (this.internalDelegate.equals(that.internalDelegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.componentPath.hashCode();
    h$ *= 1000003;
    // Example: if isSubcomponent is true and isRealComponent is false, the running value is XORed
    // with 1231, multiplied by 1000003 again, and then XORed with 1237.
    h$ ^= this.isSubcomponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isRealComponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.entryPoints.hashCode();
    h$ *= 1000003;
    h$ ^= this.scopes.hashCode();
    h$ *= 1000003;
    h$ ^= this.internalDelegate.hashCode();
    return h$;
  }

}
