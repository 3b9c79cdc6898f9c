/*
 * Builds QuerySuggestionUseCase objects for Dagger. get() takes a RestApiService and a named brand
 * String from their providers and passes them to the constructor through newInstance. It then sets
 * the experimentHelper field through QuerySuggestionUseCase_MembersInjector before returning.
 * Every get() asks each provider again, so whether instances are shared depends on the providers
 * handed in.
 */
package pl.norravia.data.search.autocomplete;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.logic.connection.services.restapi.RestApiService;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class QuerySuggestionUseCase_Factory implements Factory<QuerySuggestionUseCase> {
  private final Provider<RestApiService> serviceProvider;

  private final Provider<String> brandNameProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public QuerySuggestionUseCase_Factory(Provider<RestApiService> serviceProvider,
      Provider<String> brandNameProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.brandNameProvider = brandNameProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public QuerySuggestionUseCase get() {
    QuerySuggestionUseCase instance = newInstance(serviceProvider.get(), brandNameProvider.get());
    // The helper is set only after the constructor has run, so code inside the constructor cannot
    // use this injected value.
    QuerySuggestionUseCase_MembersInjector.injectExperimentHelper(instance, experimentHelperProvider.get());
    return instance;
  }

  public static QuerySuggestionUseCase_Factory create(Provider<RestApiService> serviceProvider,
      Provider<String> brandNameProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    return new QuerySuggestionUseCase_Factory(serviceProvider, brandNameProvider, experimentHelperProvider);
  }

  /**
   * Used by get() for construction only; it injects no fields, so a caller using it directly must
   * set experimentHelper itself.
   */
  public static QuerySuggestionUseCase newInstance(RestApiService service, String brandName) {
    return new QuerySuggestionUseCase(service, brandName);
  }
}
