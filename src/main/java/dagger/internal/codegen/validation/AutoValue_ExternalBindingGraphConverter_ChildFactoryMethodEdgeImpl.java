/*
 * Pairs a child factory method with the ChildFactoryMethodEdge it mirrors as an immutable value
 * whose equality and hash depend on both parts; the constructor throws NullPointerException if
 * either is null.
 */
package dagger.internal.codegen.validation;

import dagger.spi.model.BindingGraph;

import javax.lang.model.element.ExecutableElement;

final class AutoValue_ExternalBindingGraphConverter_ChildFactoryMethodEdgeImpl extends ExternalBindingGraphConverter.ChildFactoryMethodEdgeImpl {

  private final ExecutableElement factoryMethod;

  private final BindingGraph.ChildFactoryMethodEdge spiDelegate;

  public AutoValue_ExternalBindingGraphConverter_ChildFactoryMethodEdgeImpl(
      ExecutableElement factoryMethod,
      BindingGraph.ChildFactoryMethodEdge spiDelegate) {
    if (factoryMethod == null) {
      throw new NullPointerException("Null factoryMethod");
    }
    this.factoryMethod = factoryMethod;
    if (spiDelegate == null) {
      throw new NullPointerException("Null spiDelegate");
    }
    this.spiDelegate = spiDelegate;
  }

  @Override
  public ExecutableElement factoryMethod() {
    return factoryMethod;
  }

  @Override
  public BindingGraph.ChildFactoryMethodEdge spiDelegate() {
    return spiDelegate;
  }

  /**
   * Matches any ChildFactoryMethodEdgeImpl through its accessors; both fields must be equal, and a
   * null argument yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExternalBindingGraphConverter.ChildFactoryMethodEdgeImpl) {
      ExternalBindingGraphConverter.ChildFactoryMethodEdgeImpl that = (ExternalBindingGraphConverter.ChildFactoryMethodEdgeImpl) o;
      return this.factoryMethod.equals(that.factoryMethod())
          && this.spiDelegate.equals(that.spiDelegate());
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and XORs in each field's hash in turn, in the same order equals uses, so
   * equal edges always hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= factoryMethod.hashCode();
    h$ *= 1000003;
    h$ ^= spiDelegate.hashCode();
    return h$;
  }

}
