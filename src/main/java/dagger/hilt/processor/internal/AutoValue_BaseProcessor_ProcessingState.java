/*
 * Holds an immutable pair of class names, one for an annotation and one for an annotated element,
 * as a BaseProcessor.ProcessingState value. The constructor rejects null for either name. The
 * equals, hashCode and toString methods work only from those two fields, so two states with equal
 * names count as the same.
 */
package dagger.hilt.processor.internal;

import com.squareup.javapoet.ClassName;

final class AutoValue_BaseProcessor_ProcessingState extends BaseProcessor.ProcessingState {

  private final ClassName annotationClassName;

  private final ClassName elementClassName;

  public AutoValue_BaseProcessor_ProcessingState(
      ClassName annotationClassName,
      ClassName elementClassName) {
    if (annotationClassName == null) {
      throw new NullPointerException("Null annotationClassName");
    }
    this.annotationClassName = annotationClassName;
    if (elementClassName == null) {
      throw new NullPointerException("Null elementClassName");
    }
    this.elementClassName = elementClassName;
  }

  @Override
  public ClassName annotationClassName() {
    return annotationClassName;
  }

  @Override
  public ClassName elementClassName() {
    return elementClassName;
  }

  @Override
  public String toString() {
    return "ProcessingState{"
        + "annotationClassName=" + annotationClassName + ", "
        + "elementClassName=" + elementClassName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ProcessingState subtype and reads the other object through its accessor
    // methods rather than its fields.
    if (o instanceof BaseProcessor.ProcessingState) {
      BaseProcessor.ProcessingState that = (BaseProcessor.ProcessingState) o;
      return (this.annotationClassName.equals(that.annotationClassName()))
           && (this.elementClassName.equals(that.elementClassName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1. For each field in order, it multiplies by 1000003 and then XORs in
    // that field's hash, so swapping the two names generally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= annotationClassName.hashCode();
    h$ *= 1000003;
    h$ ^= elementClassName.hashCode();
    return h$;
  }

}
