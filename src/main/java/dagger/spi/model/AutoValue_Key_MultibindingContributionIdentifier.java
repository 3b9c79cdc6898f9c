/*
 * Identifies one multibinding contribution by two non-null strings, a contributing module and a
 * binding method, with equality and hashing based on both.
 */
package dagger.spi.model;

final class AutoValue_Key_MultibindingContributionIdentifier extends Key.MultibindingContributionIdentifier {

  private final String contributingModule;

  private final String bindingMethod;

  public AutoValue_Key_MultibindingContributionIdentifier(
      String contributingModule,
      String bindingMethod) {
    // A null argument fails fast here, so equals and hashCode can dereference both fields without
    // null checks.
    if (contributingModule == null) {
      throw new NullPointerException("Null contributingModule");
    }
    this.contributingModule = contributingModule;
    if (bindingMethod == null) {
      throw new NullPointerException("Null bindingMethod");
    }
    this.bindingMethod = bindingMethod;
  }

  @Override
  public String bindingMethod() {
    return bindingMethod;
  }

  @Override
  public String contributingModule() {
    return contributingModule;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Key.MultibindingContributionIdentifier implementation and reads its values
    // through accessors rather than fields.
    if (o instanceof Key.MultibindingContributionIdentifier) {
      Key.MultibindingContributionIdentifier that = (Key.MultibindingContributionIdentifier) o;
      return this.contributingModule.equals(that.contributingModule())
          && this.bindingMethod.equals(that.bindingMethod());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines both field hashes by multiplying and then XOR-ing, and int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= contributingModule.hashCode();
    h$ *= 1000003;
    h$ ^= bindingMethod.hashCode();
    return h$;
  }

}
