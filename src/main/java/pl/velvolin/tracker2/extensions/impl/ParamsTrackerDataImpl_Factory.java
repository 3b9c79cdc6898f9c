/*
 * Dagger factory for ParamsTrackerDataImpl. It keeps a provider of ParamFieldsControllerHelper,
 * and each get() asks that provider for a helper and builds a new ParamsTrackerDataImpl around it.
 * newInstance builds one from a helper already in hand.
 */
package pl.velvolin.tracker2.extensions.impl;

import com.norravia.common.parameter.ParamFieldsControllerHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParamsTrackerDataImpl_Factory implements Factory<ParamsTrackerDataImpl> {
  private final Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider;

  public ParamsTrackerDataImpl_Factory(
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider) {
    this.paramFieldsControllerHelperProvider = paramFieldsControllerHelperProvider;
  }

  @Override
  public ParamsTrackerDataImpl get() {
    // The helper is fetched at each get() and not when the factory is made, so whatever the
    // provider returns at that moment is used.
    return newInstance(paramFieldsControllerHelperProvider.get());
  }

  public static ParamsTrackerDataImpl_Factory create(
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider) {
    return new ParamsTrackerDataImpl_Factory(paramFieldsControllerHelperProvider);
  }

  public static ParamsTrackerDataImpl newInstance(
      ParamFieldsControllerHelper paramFieldsControllerHelper) {
    return new ParamsTrackerDataImpl(paramFieldsControllerHelper);
  }
}
