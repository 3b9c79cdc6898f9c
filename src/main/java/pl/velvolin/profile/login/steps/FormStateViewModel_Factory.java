/*
 * Gives Dagger a way to build FormStateViewModel through its no-argument constructor. create()
 * hands out one shared factory, but get() and newInstance() build a fresh view model on every
 * call.
 */
package pl.velvolin.profile.login.steps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormStateViewModel_Factory implements Factory<FormStateViewModel> {
  @Override
  public FormStateViewModel get() {
    // Nothing is cached, so two get() calls return two distinct FormStateViewModel objects.
    return newInstance();
  }

  public static FormStateViewModel_Factory create() {
    return FormStateViewModel_Factory.InstanceHolder.getInstance();
  }

  public static FormStateViewModel newInstance() {
    return new FormStateViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first used.
     */
    private static final FormStateViewModel_Factory INSTANCE = new FormStateViewModel_Factory();

    private InstanceHolder() {
    }

    public static FormStateViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
