/*
 * Sets the experimentHelper field on a SearchSuggestionViewModel after it has been built.
 * injectMembers reads a helper from the held provider and forwards it to the static
 * injectExperimentHelper, which does the assignment.
 */
package pl.norravia.searchsuggestion;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestionViewModel_MembersInjector implements MembersInjector<SearchSuggestionViewModel> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SearchSuggestionViewModel_MembersInjector(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Returns a new injector wrapping the given provider on every call; nothing is cached between
   * calls.
   */
  public static MembersInjector<SearchSuggestionViewModel> create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SearchSuggestionViewModel_MembersInjector(experimentHelperProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionViewModel instance) {
    // A fresh provider lookup happens on each injection, so reinjecting the same view model may
    // store a different helper.
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  /**
   * Injects the 'experimentHelper' field.
   */
  @InjectedFieldSignature("pl.norravia.searchsuggestion.SearchSuggestionViewModel.experimentHelper")
  public static void injectExperimentHelper(SearchSuggestionViewModel instance,
      ExperimentHelper experimentHelper) {
    // Overwrites any value already in the field; the view model cannot see the helper before this
    // assignment runs.
    instance.experimentHelper = experimentHelper;
  }
}
