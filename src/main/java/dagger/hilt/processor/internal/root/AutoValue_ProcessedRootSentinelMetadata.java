/*
 * Immutable value recording one aggregating element together with the set of root elements it
 * lists. Construction is null-checked, and equality, hashing and printing cover both fields.
 */
package dagger.hilt.processor.internal.root;

import com.google.common.collect.ImmutableSet;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_ProcessedRootSentinelMetadata extends ProcessedRootSentinelMetadata {

  private final XTypeElement aggregatingElement;

  /**
   * May be empty but not null; it is compared as a set, so the order of the roots does not affect
   * equals or hashCode.
   */
  private final ImmutableSet<XTypeElement> rootElements;

  public AutoValue_ProcessedRootSentinelMetadata(
      XTypeElement aggregatingElement,
      ImmutableSet<XTypeElement> rootElements) {
    if (aggregatingElement == null) {
      throw new NullPointerException("Null aggregatingElement");
    }
    this.aggregatingElement = aggregatingElement;
    if (rootElements == null) {
      throw new NullPointerException("Null rootElements");
    }
    this.rootElements = rootElements;
  }

  @Override
  public XTypeElement aggregatingElement() {
    return aggregatingElement;
  }

  @Override
  public ImmutableSet<XTypeElement> rootElements() {
    return rootElements;
  }

  @Override
  public String toString() {
    return "ProcessedRootSentinelMetadata{"
        + "aggregatingElement=" + aggregatingElement + ", "
        + "rootElements=" + rootElements
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProcessedRootSentinelMetadata) {
      ProcessedRootSentinelMetadata that = (ProcessedRootSentinelMetadata) o;
      return this.aggregatingElement.equals(that.aggregatingElement())
          && this.rootElements.equals(that.rootElements());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked form of the fold: the result is ((1000003 ^ a) * 1000003) ^ r, where a and r are the
    // two field hashes and the multiplication wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= aggregatingElement.hashCode();
    h$ *= 1000003;
    h$ ^= rootElements.hashCode();
    return h$;
  }

}
