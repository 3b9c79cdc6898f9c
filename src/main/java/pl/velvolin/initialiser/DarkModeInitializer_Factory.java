/*
 * Supplies DarkModeInitializer to Dagger. It needs no dependencies, so one shared factory serves
 * every create() call, and each get() builds a new initializer.
 */
package pl.velvolin.initialiser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DarkModeInitializer_Factory implements Factory<DarkModeInitializer> {
  @Override
  public DarkModeInitializer get() {
    return newInstance();
  }

  public static DarkModeInitializer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DarkModeInitializer newInstance() {
    return new DarkModeInitializer();
  }

  // Holder idiom: the JVM initialises this class, and so INSTANCE, only on the first getInstance()
  // call, and only once.
  public static final class InstanceHolder {
    private static final DarkModeInitializer_Factory INSTANCE = new DarkModeInitializer_Factory();

    private InstanceHolder() {}

    public static DarkModeInitializer_Factory getInstance() {
      return INSTANCE;
    }
  }
}
