/*
 * Builds a CustomExperimentHelper around an ExperimentHelper taken from a provider. The scope and
 * qualifier metadata are both empty, so the binding is unscoped and unqualified. Each get()
 * therefore fetches the ExperimentHelper again and constructs a new wrapper. newInstance serves
 * callers that already have an ExperimentHelper.
 */
package pl.velvolin.util;

import com.norravia.common.core.helpers.ExperimentHelper;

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
public final class CustomExperimentHelper_Factory implements Factory<CustomExperimentHelper> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public CustomExperimentHelper_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public CustomExperimentHelper get() {
    // The provider is consulted at call time, not at construction, so the wrapper receives
    // whatever ExperimentHelper the provider yields at that moment.
    return newInstance(experimentHelperProvider.get());
  }

  public static CustomExperimentHelper_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new CustomExperimentHelper_Factory(experimentHelperProvider);
  }

  public static CustomExperimentHelper newInstance(ExperimentHelper experimentHelper) {
    return new CustomExperimentHelper(experimentHelper);
  }
}
