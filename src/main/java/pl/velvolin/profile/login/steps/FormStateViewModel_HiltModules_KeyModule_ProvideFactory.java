/*
 * Provides the FormStateViewModel key string from
 * FormStateViewModel_HiltModules.KeyModule.provide() as a Factory<String> in Hilt's view-model key
 * set. Both the instance get() and the static provide() reach the module the same way, and
 * create() returns one shared factory held in InstanceHolder.
 */
package pl.velvolin.profile.login.steps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FormStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FormStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FormStateViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null key makes this throw, so only non-null keys reach the key set.
    return Preconditions.checkNotNullFromProvides(FormStateViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Class-holder idiom: the factory is built once, on first access to InstanceHolder.
     */
    private static final FormStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormStateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FormStateViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
