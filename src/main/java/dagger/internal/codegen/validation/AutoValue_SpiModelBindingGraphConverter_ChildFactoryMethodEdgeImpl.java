/*
 * Pairs a factory method element with the child factory method edge it wraps, as an immutable
 * value that is compared and hashed on both fields.
 */
package dagger.internal.codegen.validation;

import dagger.internal.codegen.model.BindingGraph;
import dagger.spi.model.DaggerExecutableElement;

final class AutoValue_SpiModelBindingGraphConverter_ChildFactoryMethodEdgeImpl extends SpiModelBindingGraphConverter.ChildFactoryMethodEdgeImpl {

  private final DaggerExecutableElement factoryMethod;

  private final BindingGraph.ChildFactoryMethodEdge internalDelegate;

  public AutoValue_SpiModelBindingGraphConverter_ChildFactoryMethodEdgeImpl(
      DaggerExecutableElement factoryMethod,
      BindingGraph.ChildFactoryMethodEdge internalDelegate) {
    // factoryMethod is checked before internalDelegate, so when both are null the exception
    // message names factoryMethod.
    if (factoryMethod == null) {
      throw new NullPointerException("Null factoryMethod");
    }
    this.factoryMethod = factoryMethod;
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public DaggerExecutableElement factoryMethod()  {
    return factoryMethod;
  }

  @Override
  public BindingGraph.ChildFactoryMethodEdge internalDelegate()  {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An instance of any subclass of the abstract ChildFactoryMethodEdgeImpl can compare equal
    // here, since the other side is read only through its two accessors.
    if (o instanceof SpiModelBindingGraphConverter.ChildFactoryMethodEdgeImpl) {
      SpiModelBindingGraphConverter.ChildFactoryMethodEdgeImpl that = (SpiModelBindingGraphConverter.ChildFactoryMethodEdgeImpl) o;
      return (this.factoryMethod.equals(that.factoryMethod()))
           && (this.internalDelegate.equals(that.internalDelegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Two-field hash: ((1000003 ^ hash(factoryMethod)) * 1000003) ^ hash(internalDelegate), with
    // the int multiplication wrapping on overflow.
    h$ *= 1000003;
    h$ ^= this.factoryMethod.hashCode();
    h$ *= 1000003;
    h$ ^= this.internalDelegate.hashCode();
    return h$;
  }

}
