/*
 * Wraps one XExecutableElement as an immutable value. Two wrappers are equal exactly when their
 * executable elements are equal, and the hash is derived from that element only.
 */
package dagger.internal.codegen.validation;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XExecutableElement;

final class AutoValue_SpiModelBindingGraphConverter_DaggerExecutableElementImpl extends SpiModelBindingGraphConverter.DaggerExecutableElementImpl {

  private final XExecutableElement executableElement;

  public AutoValue_SpiModelBindingGraphConverter_DaggerExecutableElementImpl(
      XExecutableElement executableElement) {
    // Rejecting null here guarantees that executableElement() and the equals and hashCode calls
    // below never see a null element.
    if (executableElement == null) {
      throw new NullPointerException("Null executableElement");
    }
    this.executableElement = executableElement;
  }

  @Override
  public XExecutableElement executableElement()  {
    return executableElement;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the abstract DaggerExecutableElementImpl qualifies, and it is compared
    // through its accessor.
    if (o instanceof SpiModelBindingGraphConverter.DaggerExecutableElementImpl) {
      SpiModelBindingGraphConverter.DaggerExecutableElementImpl that = (SpiModelBindingGraphConverter.DaggerExecutableElementImpl) o;
      return (this.executableElement.equals(that.executableElement()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With a single field the hash is 1000003 ^ executableElement.hashCode().
    h$ *= 1000003;
    h$ ^= this.executableElement.hashCode();
    return h$;
  }

}
