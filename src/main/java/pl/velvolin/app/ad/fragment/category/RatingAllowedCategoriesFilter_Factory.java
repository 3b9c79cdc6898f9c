/*
 * Builds RatingAllowedCategoriesFilter instances for dependency injection, giving each new filter
 * the ExperimentHelper that the provider returns at the moment the filter is created.
 */
package pl.velvolin.app.ad.fragment.category;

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
public final class RatingAllowedCategoriesFilter_Factory implements Factory<RatingAllowedCategoriesFilter> {
  // A provider rather than a value, so each get asks it again; whether every filter shares one
  // helper depends on how that provider was bound.
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public RatingAllowedCategoriesFilter_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public RatingAllowedCategoriesFilter get() {
    // Every call constructs a new filter, because this factory caches nothing itself.
    return newInstance(experimentHelperProvider.get());
  }

  public static RatingAllowedCategoriesFilter_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new RatingAllowedCategoriesFilter_Factory(experimentHelperProvider);
  }

  // Lets a caller build a filter from a helper it already holds, without going through the
  // provider.
  public static RatingAllowedCategoriesFilter newInstance(ExperimentHelper experimentHelper) {
    return new RatingAllowedCategoriesFilter(experimentHelper);
  }
}
