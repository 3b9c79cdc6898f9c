/*
 * Records the set of modules declaring a subcomponent creator binding, paired with the
 * BindingGraph.SubcomponentCreatorBindingEdge it mirrors, as an immutable value. Both parts must
 * be non-null, and equality and hashing depend on both.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.spi.model.BindingGraph;

import javax.lang.model.element.TypeElement;

final class AutoValue_ExternalBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl extends ExternalBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl {

  /**
   * May be empty; only null is rejected by the constructor.
   */
  private final ImmutableSet<TypeElement> declaringModules;

  private final BindingGraph.SubcomponentCreatorBindingEdge spiDelegate;

  public AutoValue_ExternalBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl(
      ImmutableSet<TypeElement> declaringModules,
      BindingGraph.SubcomponentCreatorBindingEdge spiDelegate) {
    if (declaringModules == null) {
      throw new NullPointerException("Null declaringModules");
    }
    this.declaringModules = declaringModules;
    if (spiDelegate == null) {
      throw new NullPointerException("Null spiDelegate");
    }
    this.spiDelegate = spiDelegate;
  }

  @Override
  public ImmutableSet<TypeElement> declaringModules() {
    return declaringModules;
  }

  @Override
  public BindingGraph.SubcomponentCreatorBindingEdge spiDelegate() {
    return spiDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SubcomponentCreatorBindingEdgeImpl; module sets compare by contents regardless
    // of order.
    if (o instanceof ExternalBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) {
      ExternalBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl that = (ExternalBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) o;
      return this.declaringModules.equals(that.declaringModules())
          && this.spiDelegate.equals(that.spiDelegate());
    }
    return false;
  }

  /**
   * Uses the same multiply-then-XOR fold as the sibling value types, over declaringModules and
   * then spiDelegate.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= declaringModules.hashCode();
    h$ *= 1000003;
    h$ ^= spiDelegate.hashCode();
    return h$;
  }

}
