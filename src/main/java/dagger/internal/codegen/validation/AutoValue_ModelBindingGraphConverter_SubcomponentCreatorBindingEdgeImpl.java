/*
 * Holds an immutable pair: a set of declaring module type elements and the subcomponent creator
 * binding edge it wraps. The constructor rejects null for either argument, and the accessors
 * return the stored references unchanged. equals and hashCode read the same two fields, so equal
 * instances always hash alike.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.BindingGraph;

import javax.lang.model.element.TypeElement;

final class AutoValue_ModelBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl extends ModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl {

  private final ImmutableSet<TypeElement> declaringModules;

  private final BindingGraph.SubcomponentCreatorBindingEdge delegate;

  public AutoValue_ModelBindingGraphConverter_SubcomponentCreatorBindingEdgeImpl(
      ImmutableSet<TypeElement> declaringModules,
      BindingGraph.SubcomponentCreatorBindingEdge delegate) {
    // declaringModules is checked before delegate, so when both are null the exception message
    // names declaringModules.
    if (declaringModules == null) {
      throw new NullPointerException("Null declaringModules");
    }
    this.declaringModules = declaringModules;
    if (delegate == null) {
      throw new NullPointerException("Null delegate");
    }
    this.delegate = delegate;
  }

  @Override
  public ImmutableSet<TypeElement> declaringModules()  {
    return declaringModules;
  }

  @Override
  public BindingGraph.SubcomponentCreatorBindingEdge delegate()  {
    return delegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any instance of the abstract SubcomponentCreatorBindingEdgeImpl, not only this
    // class, and reads the other side through its accessors.
    if (o instanceof ModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) {
      ModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl that = (ModelBindingGraphConverter.SubcomponentCreatorBindingEdgeImpl) o;
      return (this.declaringModules.equals(that.declaringModules()))
           && (this.delegate.equals(that.delegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Example: h$ becomes 1 * 1000003 = 1000003 and is XORed with the modules' hash. That result
    // times 1000003, wrapping on int overflow, is then XORed with the delegate's hash.
    h$ *= 1000003;
    h$ ^= this.declaringModules.hashCode();
    h$ *= 1000003;
    h$ ^= this.delegate.hashCode();
    return h$;
  }

}
