/*
 * Supplies the String key from OwnerActionsViewModel_HiltModules.KeyModule.provide(), qualified
 * for Hilt's view-model key set. The factory is stateless, so create() always hands back the one
 * instance held in InstanceHolder, and get() just forwards to the static provide().
 */
package pl.velvolin.app.owneractions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Wrapped in checkNotNullFromProvides, so a null result from the module raises an exception
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(OwnerActionsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Initialised once, when InstanceHolder is first loaded. Class loading makes this lazy and
     * single without explicit synchronisation.
     */
    private static final OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
