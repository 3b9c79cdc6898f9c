/*
 * Builds ObservedSearchLogic from a parameter-fields controller, a parameter helper, the
 * categories and a search. Three dependencies are resolved to values at construction time, but the
 * controller is handed over as its Provider, so the logic object can fetch the controller later
 * and on each request rather than holding the one that existed when it was built. The factory
 * caches nothing even though the metadata records a Singleton scope.
 */
package pl.velvolin.logic;

import com.norravia.category.Categories;
import com.norravia.common.parameter.ParamFieldsController;
import com.norravia.common.parameter.ParameterHelper;
import com.norravia.common.search.Search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservedSearchLogic_Factory implements Factory<ObservedSearchLogic> {
  // Kept as a provider and passed through unresolved; the logic object decides when to call get()
  // on it.
  private final Provider<ParamFieldsController> currentParametersControllerProvider;

  private final Provider<ParameterHelper> parameterHelperProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<Search> searchProvider;

  public ObservedSearchLogic_Factory(
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<ParameterHelper> parameterHelperProvider, Provider<Categories> categoriesProvider,
      Provider<Search> searchProvider) {
    this.currentParametersControllerProvider = currentParametersControllerProvider;
    this.parameterHelperProvider = parameterHelperProvider;
    this.categoriesProvider = categoriesProvider;
    this.searchProvider = searchProvider;
  }

  @Override
  public ObservedSearchLogic get() {
    // Only the parameter helper, categories and search are resolved here; the controller provider
    // itself is passed, so a controller that changes after construction is still seen by the
    // logic.
    return newInstance(currentParametersControllerProvider, parameterHelperProvider.get(), categoriesProvider.get(), searchProvider.get());
  }

  public static ObservedSearchLogic_Factory create(
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<ParameterHelper> parameterHelperProvider, Provider<Categories> categoriesProvider,
      Provider<Search> searchProvider) {
    return new ObservedSearchLogic_Factory(currentParametersControllerProvider, parameterHelperProvider, categoriesProvider, searchProvider);
  }

  // The first parameter is a Provider, not a value, matching the ObservedSearchLogic constructor;
  // callers must supply a provider even if they already hold a controller.
  public static ObservedSearchLogic newInstance(
      Provider<ParamFieldsController> currentParametersController, ParameterHelper parameterHelper,
      Categories categories, Search search) {
    return new ObservedSearchLogic(currentParametersController, parameterHelper, categories, search);
  }
}
