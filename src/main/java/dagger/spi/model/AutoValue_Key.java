/*
 * Wraps a key made of an optional qualifier, a type and an optional multibinding contribution
 * identifier, caching its hash code and using it to reject unequal keys quickly.
 */
package dagger.spi.model;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.util.Optional;

final class AutoValue_Key extends $AutoValue_Key {

  @LazyInit
  private transient volatile int hashCode;

  @LazyInit
  private transient volatile boolean hashCodeMemoized;

  public AutoValue_Key(
      java.util.Optional<DaggerAnnotation> qualifier,
      DaggerType type,
      java.util.Optional<Key.MultibindingContributionIdentifier>
          multibindingContributionIdentifier) {
    super(qualifier, type, multibindingContributionIdentifier);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AutoValue_Key)) {
      return false;
    }
    AutoValue_Key other = (AutoValue_Key) o;
    // Different cached hashes end the check early; equal hashes still require the full superclass
    // comparison.
    return (this.hashCode() == other.hashCode()) && (super.equals(other));
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      synchronized (this) {
        // This re-check under the lock lets only one thread compute the hash, and setting the flag
        // after the value means a reader that sees it true also sees the hash.
        if (!hashCodeMemoized) {
          hashCode = super.hashCode();
          hashCodeMemoized = true;
        }
      }
    }
    return hashCode;
  }

}
