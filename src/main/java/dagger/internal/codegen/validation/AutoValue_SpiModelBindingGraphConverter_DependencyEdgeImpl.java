/*
 * Records one dependency edge as an immutable value: the dependency request it carries, whether it
 * is an entry point, and the edge it wraps. equals and hashCode use all three fields, so the same
 * request with a different entry-point flag counts as a different edge.
 */
package dagger.internal.codegen.validation;

import dagger.internal.codegen.model.BindingGraph;
import dagger.spi.model.DependencyRequest;

final class AutoValue_SpiModelBindingGraphConverter_DependencyEdgeImpl extends SpiModelBindingGraphConverter.DependencyEdgeImpl {

  private final DependencyRequest dependencyRequest;

  private final boolean isEntryPoint;

  private final BindingGraph.DependencyEdge internalDelegate;

  public AutoValue_SpiModelBindingGraphConverter_DependencyEdgeImpl(
      DependencyRequest dependencyRequest,
      boolean isEntryPoint,
      BindingGraph.DependencyEdge internalDelegate) {
    if (dependencyRequest == null) {
      throw new NullPointerException("Null dependencyRequest");
    }
    this.dependencyRequest = dependencyRequest;
    // isEntryPoint is a primitive and is stored without a check; only the two reference arguments
    // can cause a NullPointerException.
    this.isEntryPoint = isEntryPoint;
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public DependencyRequest dependencyRequest()  {
    return dependencyRequest;
  }

  @Override
  public boolean isEntryPoint()  {
    return isEntryPoint;
  }

  @Override
  public BindingGraph.DependencyEdge internalDelegate()  {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DependencyEdgeImpl instance, comparing through its accessors rather than its
    // fields.
    if (o instanceof SpiModelBindingGraphConverter.DependencyEdgeImpl) {
      SpiModelBindingGraphConverter.DependencyEdgeImpl that = (SpiModelBindingGraphConverter.DependencyEdgeImpl) o;
      // The request is compared first, then the flag, then the wrapped edge, and the comparison
      // stops at the first mismatch.
      return (this.dependencyRequest.equals(that.dependencyRequest()))
           && (this.isEntryPoint == that.isEntryPoint())
           && (this.internalDelegate.equals(that.internalDelegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.dependencyRequest.hashCode();
    h$ *= 1000003;
    // The flag contributes 1231 when true and 1237 when false, between the two object hashes.
    h$ ^= this.isEntryPoint ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.internalDelegate.hashCode();
    return h$;
  }

}
