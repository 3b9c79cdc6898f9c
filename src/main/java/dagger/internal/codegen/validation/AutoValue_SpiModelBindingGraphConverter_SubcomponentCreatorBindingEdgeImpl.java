/*
 * Holds an immutable pair: a set of declaring modules, as DaggerTypeElement wrappers, and the
 * subcomponent creator binding edge it wraps. Both references are null-checked at construction and
 * returned unchanged by the accessors. Equality and hashing use both fields in the same order.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.BindingGraph;
import dagger.spi.model.DaggerTypeElement;

final class AutoValue_SpiModelBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl extends SpiModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl {

  private final ImmutableSet<DaggerTypeElement> declaringModules;

  private final BindingGraph.SubcomponentCreatorBindingEdge internalDelegate;

  public AutoValue_SpiModelBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl(
      ImmutableSet<DaggerTypeElement> declaringModules,
      BindingGraph.SubcomponentCreatorBindingEdge internalDelegate) {
    // declaringModules is checked first, so when both arguments are null the exception message
    // names it. An empty set passes.
    if (declaringModules == null) {
      throw new NullPointerException("Null declaringModules");
    }
    this.declaringModules = declaringModules;
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public ImmutableSet<DaggerTypeElement> declaringModules()  {
    return declaringModules;
  }

  @Override
  public BindingGraph.SubcomponentCreatorBindingEdge internalDelegate()  {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any instance of the abstract SubcomponentCreatorBindingEdgeImpl and compares through
    // its accessors.
    if (o instanceof SpiModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) {
      SpiModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl that = (SpiModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) o;
      // The module sets compare as sets, so the same modules in a different order still match.
      return (this.declaringModules.equals(that.declaringModules()))
           && (this.internalDelegate.equals(that.internalDelegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The hash is ((1000003 ^ hash(declaringModules)) * 1000003) ^ hash(internalDelegate), with
    // int multiplication wrapping on overflow.
    h$ *= 1000003;
    h$ ^= this.declaringModules.hashCode();
    h$ *= 1000003;
    h$ ^= this.internalDelegate.hashCode();
    return h$;
  }

}
