/*
 * Wraps a single XElement as an immutable value whose equality and hash depend on that element
 * alone.
 */
package dagger.internal.codegen.validation;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XElement;

final class AutoValue_SpiModelBindingGraphConverter_DaggerElementImpl extends SpiModelBindingGraphConverter.DaggerElementImpl {

  private final XElement element;

  public AutoValue_SpiModelBindingGraphConverter_DaggerElementImpl(
      XElement element) {
    // A null element fails fast with a NullPointerException, so element() never returns null.
    if (element == null) {
      throw new NullPointerException("Null element");
    }
    this.element = element;
  }

  @Override
  public XElement element()  {
    return element;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpiModelBindingGraphConverter.DaggerElementImpl) {
      SpiModelBindingGraphConverter.DaggerElementImpl that = (SpiModelBindingGraphConverter.DaggerElementImpl) o;
      return (this.element.equals(that.element()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ element.hashCode(), because h$ starts at 1 and is multiplied once
    // before the XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.element.hashCode();
    return h$;
  }

}
