/*
 * Adds a cached hash code and a faster equality check on top of the missing-binding value held by
 * its superclass, which receives the component path, key and delegate from the constructor.
 */
package dagger.internal.codegen.validation;

import com.google.errorprone.annotations.concurrent.LazyInit;

import dagger.model.ComponentPath;
import dagger.model.Key;
import dagger.spi.model.BindingGraph;

final class AutoValue_ExternalBindingGraphConverter_MissingBindingImpl extends $AutoValue_ExternalBindingGraphConverter_MissingBindingImpl {
  /**
   * Written before the flag below is set, so a thread that reads the volatile flag as true also
   * sees the finished hash.
   */
  private @LazyInit transient volatile int hashCode;
  private @LazyInit transient volatile boolean hashCode$Memoized;

  @Override
  public int hashCode() {
    if (!hashCode$Memoized) {
      synchronized (this) {
        if (!hashCode$Memoized) {
          hashCode = super.hashCode();
          hashCode$Memoized = true;
        }
      }
    }
    return hashCode;
  }

  public AutoValue_ExternalBindingGraphConverter_MissingBindingImpl(
      ComponentPath componentPath,
      Key key,
      BindingGraph.MissingBinding spiDelegate) {
    super(componentPath, key, spiDelegate);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AutoValue_ExternalBindingGraphConverter_MissingBindingImpl)) {
      return false;
    }
    AutoValue_ExternalBindingGraphConverter_MissingBindingImpl that =
        (AutoValue_ExternalBindingGraphConverter_MissingBindingImpl) o;
    // Comparing cached hashes first lets most unequal objects fail before the full comparison;
    // only this exact class can match here.
    if (this.hashCode() != that.hashCode()) {
      return false;
    }
    return super.equals(that);
  }
}
