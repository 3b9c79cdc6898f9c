/*
 * Immutable pair of a test type element and its base type element. Construction is non-null, and
 * equality, hashing and printing are value-based over both fields.
 */
package dagger.hilt.processor.internal.root;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_TestRootMetadata extends TestRootMetadata {

  private final XTypeElement testElement;

  private final XTypeElement baseElement;

  public AutoValue_TestRootMetadata(
      XTypeElement testElement,
      XTypeElement baseElement) {
    // Both elements are mandatory, so a null fails here with a message naming the missing field
    // instead of later inside equals or hashCode.
    if (testElement == null) {
      throw new NullPointerException("Null testElement");
    }
    this.testElement = testElement;
    if (baseElement == null) {
      throw new NullPointerException("Null baseElement");
    }
    this.baseElement = baseElement;
  }

  @Override
  public XTypeElement testElement() {
    return testElement;
  }

  @Override
  public XTypeElement baseElement() {
    return baseElement;
  }

  @Override
  public String toString() {
    return "TestRootMetadata{"
        + "testElement=" + testElement + ", "
        + "baseElement=" + baseElement
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TestRootMetadata) {
      TestRootMetadata that = (TestRootMetadata) o;
      // Order matters: swapping the test and base elements yields an unequal value, and usually a
      // different hash, since each field is mixed in at its own position.
      return this.testElement.equals(that.testElement())
          && this.baseElement.equals(that.baseElement());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= testElement.hashCode();
    h$ *= 1000003;
    h$ ^= baseElement.hashCode();
    return h$;
  }

}
