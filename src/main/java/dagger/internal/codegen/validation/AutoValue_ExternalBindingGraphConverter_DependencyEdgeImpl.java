/*
 * Describes one dependency edge of a converted binding graph: the dependency request it carries,
 * whether it is an entry point, and the BindingGraph.DependencyEdge it mirrors. It is immutable,
 * holds no null, and compares by all three values.
 */
package dagger.internal.codegen.validation;

import dagger.model.DependencyRequest;
import dagger.spi.model.BindingGraph;

final class AutoValue_ExternalBindingGraphConverter_DependencyEdgeImpl extends ExternalBindingGraphConverter.DependencyEdgeImpl {

  private final DependencyRequest dependencyRequest;

  private final boolean isEntryPoint;

  private final BindingGraph.DependencyEdge spiDelegate;

  /**
   * The same request built once with isEntryPoint true and once with false gives two unequal
   * edges, because the flag is part of equality.
   */
  public AutoValue_ExternalBindingGraphConverter_DependencyEdgeImpl(
      DependencyRequest dependencyRequest,
      boolean isEntryPoint,
      BindingGraph.DependencyEdge spiDelegate) {
    if (dependencyRequest == null) {
      throw new NullPointerException("Null dependencyRequest");
    }
    this.dependencyRequest = dependencyRequest;
    this.isEntryPoint = isEntryPoint;
    if (spiDelegate == null) {
      throw new NullPointerException("Null spiDelegate");
    }
    this.spiDelegate = spiDelegate;
  }

  @Override
  public DependencyRequest dependencyRequest() {
    return dependencyRequest;
  }

  @Override
  public boolean isEntryPoint() {
    return isEntryPoint;
  }

  @Override
  public BindingGraph.DependencyEdge spiDelegate() {
    return spiDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExternalBindingGraphConverter.DependencyEdgeImpl) {
      ExternalBindingGraphConverter.DependencyEdgeImpl that = (ExternalBindingGraphConverter.DependencyEdgeImpl) o;
      return this.dependencyRequest.equals(that.dependencyRequest())
          && this.isEntryPoint == that.isEntryPoint()
          && this.spiDelegate.equals(that.spiDelegate());
    }
    return false;
  }

  /**
   * The flag adds 1231 when true and 1237 when false between the request hash and the delegate
   * hash; before each XOR the running value is multiplied by 1000003 with int wraparound.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dependencyRequest.hashCode();
    h$ *= 1000003;
    h$ ^= isEntryPoint ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= spiDelegate.hashCode();
    return h$;
  }

}
