/*
 * Immutable value for a root: the root type element, the element it originated from, and whether
 * it is a test root. Both elements are required, and equality and hashing use all three values.
 */
package dagger.hilt.processor.internal.root;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_Root extends Root {

  private final XTypeElement element;

  private final XTypeElement originatingRootElement;

  private final boolean isTestRoot;

  public AutoValue_Root(
      XTypeElement element,
      XTypeElement originatingRootElement,
      boolean isTestRoot) {
    if (element == null) {
      throw new NullPointerException("Null element");
    }
    this.element = element;
    if (originatingRootElement == null) {
      throw new NullPointerException("Null originatingRootElement");
    }
    this.originatingRootElement = originatingRootElement;
    this.isTestRoot = isTestRoot;
  }

  @Override
  public XTypeElement element() {
    return element;
  }

  @Override
  public XTypeElement originatingRootElement() {
    return originatingRootElement;
  }

  @Override
  public boolean isTestRoot() {
    return isTestRoot;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two roots that differ only in isTestRoot are not equal, so a hash set can hold the same
    // element once as a test root and once as a non-test root.
    if (o instanceof Root) {
      Root that = (Root) o;
      return this.element.equals(that.element())
          && this.originatingRootElement.equals(that.originatingRootElement())
          && this.isTestRoot == that.isTestRoot();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= element.hashCode();
    h$ *= 1000003;
    h$ ^= originatingRootElement.hashCode();
    h$ *= 1000003;
    // The flag contributes 1231 for true or 1237 for false, the same constants Boolean.hashCode
    // uses.
    h$ ^= isTestRoot ? 1231 : 1237;
    return h$;
  }

}
