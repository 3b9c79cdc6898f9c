/*
 * Builds GetMyAdsUseCase objects for the Dagger object graph from three providers: a pager
 * provider, the categories and the configuration preference. get() resolves each provider once per
 * call and passes the values to newInstance, which calls the constructor directly. The factory
 * keeps no built instance, so each get() returns a new use case.
 */
package pl.velvolin.fragments.myads.domain;

import com.norravia.category.Categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.app.startup.helper.ConfigurationPreference;
import pl.velvolin.fragments.myads.datasource.PagerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMyAdsUseCase_Factory implements Factory<GetMyAdsUseCase> {
  private final Provider<PagerProvider> pagerProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<ConfigurationPreference> configurationPreferenceProvider;

  public GetMyAdsUseCase_Factory(Provider<PagerProvider> pagerProvider,
      Provider<Categories> categoriesProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider) {
    this.pagerProvider = pagerProvider;
    this.categoriesProvider = categoriesProvider;
    this.configurationPreferenceProvider = configurationPreferenceProvider;
  }

  @Override
  public GetMyAdsUseCase get() {
    // Providers are resolved in constructor-parameter order, each on every call, so a provider
    // that yields fresh objects gives every use case its own dependencies.
    return newInstance(pagerProvider.get(), categoriesProvider.get(), configurationPreferenceProvider.get());
  }

  // Only stores the providers and resolves none of them, so nothing is built until get() is
  // called.
  public static GetMyAdsUseCase_Factory create(Provider<PagerProvider> pagerProvider,
      Provider<Categories> categoriesProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider) {
    return new GetMyAdsUseCase_Factory(pagerProvider, categoriesProvider, configurationPreferenceProvider);
  }

  // Lets code that already holds the three values build the use case without going through
  // providers.
  public static GetMyAdsUseCase newInstance(PagerProvider pagerProvider, Categories categories,
      ConfigurationPreference configurationPreference) {
    return new GetMyAdsUseCase(pagerProvider, categories, configurationPreference);
  }
}
