/*
 * Holds the five values that describe an aggregated root and gives them value semantics: the
 * constructor rejects null elements, accessors return the stored fields, and equals, hashCode and
 * toString are built from all five. The class is abstract, and the concrete subclass in this
 * package adds a lazily computed root type that plays no part in equality.
 */
package dagger.hilt.processor.internal.root;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

abstract class $AutoValue_AggregatedRootMetadata extends AggregatedRootMetadata {

  private final XTypeElement aggregatingElement;

  private final XTypeElement rootElement;

  private final XTypeElement originatingRootElement;

  private final XTypeElement rootAnnotation;

  private final boolean allowsSharingComponent;

  public $AutoValue_AggregatedRootMetadata(
      XTypeElement aggregatingElement,
      XTypeElement rootElement,
      XTypeElement originatingRootElement,
      XTypeElement rootAnnotation,
      boolean allowsSharingComponent) {
    // Each element is checked before it is stored, so every accessor returns non-null and equals
    // and hashCode can call methods on the fields without null guards; the boolean needs no check.
    if (aggregatingElement == null) {
      throw new NullPointerException("Null aggregatingElement");
    }
    this.aggregatingElement = aggregatingElement;
    if (rootElement == null) {
      throw new NullPointerException("Null rootElement");
    }
    this.rootElement = rootElement;
    if (originatingRootElement == null) {
      throw new NullPointerException("Null originatingRootElement");
    }
    this.originatingRootElement = originatingRootElement;
    if (rootAnnotation == null) {
      throw new NullPointerException("Null rootAnnotation");
    }
    this.rootAnnotation = rootAnnotation;
    this.allowsSharingComponent = allowsSharingComponent;
  }

  @Override
  public XTypeElement aggregatingElement() {
    return aggregatingElement;
  }

  @Override
  public XTypeElement rootElement() {
    return rootElement;
  }

  @Override
  public XTypeElement originatingRootElement() {
    return originatingRootElement;
  }

  @Override
  public XTypeElement rootAnnotation() {
    return rootAnnotation;
  }

  @Override
  public boolean allowsSharingComponent() {
    return allowsSharingComponent;
  }

  @Override
  public String toString() {
    return "AggregatedRootMetadata{"
        + "aggregatingElement=" + aggregatingElement + ", "
        + "rootElement=" + rootElement + ", "
        + "originatingRootElement=" + originatingRootElement + ", "
        + "rootAnnotation=" + rootAnnotation + ", "
        + "allowsSharingComponent=" + allowsSharingComponent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AggregatedRootMetadata, not only this class, and reads the other side through
    // its accessors, so instances of different subclasses compare equal when all five values
    // agree.
    if (o instanceof AggregatedRootMetadata) {
      AggregatedRootMetadata that = (AggregatedRootMetadata) o;
      return this.aggregatingElement.equals(that.aggregatingElement())
          && this.rootElement.equals(that.rootElement())
          && this.originatingRootElement.equals(that.originatingRootElement())
          && this.rootAnnotation.equals(that.rootAnnotation())
          && this.allowsSharingComponent == that.allowsSharingComponent();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies by the prime 1000003 before folding in each field with XOR, so field position
    // affects the result; int overflow simply wraps around.
    h$ *= 1000003;
    h$ ^= aggregatingElement.hashCode();
    h$ *= 1000003;
    h$ ^= rootElement.hashCode();
    h$ *= 1000003;
    h$ ^= originatingRootElement.hashCode();
    h$ *= 1000003;
    h$ ^= rootAnnotation.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= allowsSharingComponent ? 1231 : 1237;
    return h$;
  }

}
