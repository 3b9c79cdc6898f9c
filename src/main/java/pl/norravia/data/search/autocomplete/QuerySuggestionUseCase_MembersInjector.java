/*
 * Sets the experimentHelper field of a QuerySuggestionUseCase that already exists. injectMembers
 * fetches a helper from the held provider and passes it to the static injectExperimentHelper. The
 * factory also calls injectExperimentHelper directly with a value it has already resolved.
 */
package pl.norravia.data.search.autocomplete;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuerySuggestionUseCase_MembersInjector implements MembersInjector<QuerySuggestionUseCase> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public QuerySuggestionUseCase_MembersInjector(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static MembersInjector<QuerySuggestionUseCase> create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new QuerySuggestionUseCase_MembersInjector(experimentHelperProvider);
  }

  @Override
  public void injectMembers(QuerySuggestionUseCase instance) {
    // The provider is read on each call, so calling injectMembers twice replaces the field with
    // whatever the provider returns the second time.
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  /**
   * Injects the 'experimentHelper' field.
   */
  @InjectedFieldSignature("pl.norravia.data.search.autocomplete.QuerySuggestionUseCase.experimentHelper")
  public static void injectExperimentHelper(QuerySuggestionUseCase instance,
      ExperimentHelper experimentHelper) {
    // Stores whatever value is passed, null included, and overwrites any earlier value.
    instance.experimentHelper = experimentHelper;
  }
}
