/*
 * Wraps one XTypeElement as an immutable value whose equality and hash follow that type element
 * alone.
 */
package dagger.internal.codegen.validation;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_SpiModelBindingGraphConverter_DaggerTypeElementImpl extends SpiModelBindingGraphConverter.DaggerTypeElementImpl {

  private final XTypeElement element;

  public AutoValue_SpiModelBindingGraphConverter_DaggerTypeElementImpl(
      XTypeElement element) {
    // Rejecting null up front lets equals and hashCode call methods on element without any further
    // check.
    if (element == null) {
      throw new NullPointerException("Null element");
    }
    this.element = element;
  }

  @Override
  public XTypeElement element()  {
    return element;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DaggerTypeElementImpl instance and reads its element through the accessor.
    if (o instanceof SpiModelBindingGraphConverter.DaggerTypeElementImpl) {
      SpiModelBindingGraphConverter.DaggerTypeElementImpl that = (SpiModelBindingGraphConverter.DaggerTypeElementImpl) o;
      return (this.element.equals(that.element()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With one field the hash works out to 1000003 ^ element.hashCode().
    h$ *= 1000003;
    h$ ^= this.element.hashCode();
    return h$;
  }

}
