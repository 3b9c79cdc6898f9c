/*
 * Concrete metadata that computes the root type through the superclass on first use and keeps it,
 * so later calls reuse the stored value instead of recomputing it.
 */
package dagger.hilt.processor.internal.root;

import com.google.errorprone.annotations.concurrent.LazyInit;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_AggregatedRootMetadata extends $AutoValue_AggregatedRootMetadata {
  @LazyInit private transient volatile RootType rootType;

  public AutoValue_AggregatedRootMetadata(
      XTypeElement aggregatingElement,
      XTypeElement rootElement,
      XTypeElement originatingRootElement,
      XTypeElement rootAnnotation,
      boolean allowsSharingComponent) {
    super(aggregatingElement, rootElement, originatingRootElement, rootAnnotation,
        allowsSharingComponent);
  }

  @Override
  public RootType rootType() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from both computing. A null result throws but leaves
    // the field null, so the next call retries.
    if (rootType == null) {
      synchronized (this) {
        if (rootType == null) {
          rootType = super.rootType();
          if (rootType == null) {
            throw new NullPointerException("rootType() cannot return null");
          }
        }
      }
    }
    return rootType;
  }
}
