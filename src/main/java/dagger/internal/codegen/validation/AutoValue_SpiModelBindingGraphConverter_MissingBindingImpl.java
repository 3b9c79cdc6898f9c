/*
 * Adds a cached hash code and a faster equality check on top of its parent class, which receives
 * the owning component path, the key and the wrapped missing binding.
 */
package dagger.internal.codegen.validation;

import com.google.errorprone.annotations.concurrent.LazyInit;

import dagger.internal.codegen.model.BindingGraph;
import dagger.spi.model.ComponentPath;
import dagger.spi.model.Key;

final class AutoValue_SpiModelBindingGraphConverter_MissingBindingImpl extends $AutoValue_SpiModelBindingGraphConverter_MissingBindingImpl {

  /**
   * Being transient keeps this value out of Java serialization. Being volatile makes it visible to
   * other threads once the flag below has been set.
   */
  @LazyInit
  private transient volatile int hashCode;

  @LazyInit
  private transient volatile boolean hashCode$Memoized;

  public AutoValue_SpiModelBindingGraphConverter_MissingBindingImpl(
      ComponentPath owningComponent, Key key, BindingGraph.MissingBinding internalDelegate) {
    super(owningComponent, key, internalDelegate);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      // Only this exact class matches. Differing cached hashes reject the comparison early, before
      // super.equals is called.
      return (o instanceof AutoValue_SpiModelBindingGraphConverter_MissingBindingImpl) &&
          (hashCode() == o.hashCode()) && // short circuit if hash codes exist and aren't equal
          super.equals(o);
    }
  }

  @Override
  public int hashCode() {
    // Double-checked locking: once the value is cached, the unsynchronized read skips the lock.
    // The second check inside the lock stops two threads from both computing the hash.
    if (!hashCode$Memoized) {
      synchronized (this) {
        if (!hashCode$Memoized) {
          // hashCode is written before the volatile flag, so any thread that sees the flag as true
          // also sees the stored value. Reversing these two lines could let another thread return
          // 0.
          hashCode = super.hashCode();
          hashCode$Memoized = true;
        }
      }
    }
    return hashCode;
  }

}
