/*
 * Fills the injectable fields of an AdsFilteringFragment that already exists. The injector keeps
 * seventeen providers, one for each field. injectMembers pulls a value from each provider at call
 * time and hands it to the matching static inject method, which assigns that one field on the
 * instance. The static setters are public, so other code can set a single field without building
 * the whole injector.
 */
package pl.velvolin.filtering;

import com.norravia.category.Categories;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.parameter.DefaultParameterFactory;
import com.norravia.common.parameter.ParamFieldsController;
import com.norravia.common.parameter.ParameterHelper;
import com.norravia.common.parameter.ParametersController;
import com.norravia.common.search.Search;
import com.norravia.common.util.Tracker;
import com.norravia.listing.ViewTypeManager;
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository;
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository;
import com.norravia.cyrolia.view.ui.interfaces.FactoryView;
import com.norravia.searchsuggestion.HistoryStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.app.startup.helper.ConfigurationPreference;
import pl.velvolin.config.AppConfig;
import pl.velvolin.logic.search.FiltersController;

/**
 * Named appears in the qualifier metadata because one field, the param-fields controller, is bound
 * under a name. The other sixteen fields are matched by type alone.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AdsFilteringFragment_MembersInjector implements MembersInjector<AdsFilteringFragment> {
  // The class stores providers, not values, so each injectMembers call fetches its dependencies
  // from the graph at that moment. Whether a call gets the same object again depends on how the
  // provider is bound, not on this class.
  private final Provider<ConfigurationPreference> configurationPreferenceProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  // This provider must supply the ParamFieldsController bound under the name current_param_fields,
  // which is the qualifier its setter declares.
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ParameterHelper> parameterHelperProvider;

  private final Provider<DefaultParameterFactory> defaultParameterFactoryProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<HistoryStorage> historyStorageProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Search> searchProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  // This provider supplies FiltersController.Factory, not a FiltersController. The fragment
  // receives the factory object itself.
  private final Provider<FiltersController.Factory> filtersControllerFactoryProvider;

  private final Provider<FactoryView> factoryViewProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  // The type is the ConfigurationManagementRepository interface. Whatever binding the graph maps
  // to that interface ends up in the fragment's parts-prefixed field.
  private final Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider;

  private final Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider;

  // All seventeen parameters have distinct types, so a call with the arguments in the wrong order
  // fails to compile instead of writing a value into the wrong field. Nothing is checked for null
  // here, so a null provider only shows up when injectMembers calls get on it.
  public AdsFilteringFragment_MembersInjector(
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<ParameterHelper> parameterHelperProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider,
      Provider<Categories> categoriesProvider, Provider<HistoryStorage> historyStorageProvider,
      Provider<Tracker> trackerProvider, Provider<Search> searchProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<FiltersController.Factory> filtersControllerFactoryProvider,
      Provider<FactoryView> factoryViewProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider) {
    this.configurationPreferenceProvider = configurationPreferenceProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.appConfigProvider = appConfigProvider;
    this.parameterHelperProvider = parameterHelperProvider;
    this.defaultParameterFactoryProvider = defaultParameterFactoryProvider;
    this.categoriesProvider = categoriesProvider;
    this.historyStorageProvider = historyStorageProvider;
    this.trackerProvider = trackerProvider;
    this.searchProvider = searchProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
    this.filtersControllerFactoryProvider = filtersControllerFactoryProvider;
    this.factoryViewProvider = factoryViewProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.partsConfigurationManagementRepositoryProvider = partsConfigurationManagementRepositoryProvider;
    this.taxonomyPartsRepositoryProvider = taxonomyPartsRepositoryProvider;
  }

  // Static entry point that returns the MembersInjector interface type, so callers depend only on
  // injectMembers. Each call builds a new injector around the given providers.
  public static MembersInjector<AdsFilteringFragment> create(
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParameterHelper> parameterHelperProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider,
      Provider<Categories> categoriesProvider, Provider<HistoryStorage> historyStorageProvider,
      Provider<Tracker> trackerProvider, Provider<Search> searchProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<FiltersController.Factory> filtersControllerFactoryProvider,
      Provider<FactoryView> factoryViewProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider) {
    return new AdsFilteringFragment_MembersInjector(configurationPreferenceProvider, parametersControllerProvider, paramFieldsControllerProvider, appConfigProvider, parameterHelperProvider, defaultParameterFactoryProvider, categoriesProvider, historyStorageProvider, trackerProvider, searchProvider, dispatchersProvider, viewTypeManagerProvider, filtersControllerFactoryProvider, factoryViewProvider, experimentHelperProvider, partsConfigurationManagementRepositoryProvider, taxonomyPartsRepositoryProvider);
  }

  // Each provider's get runs once per call, in declaration order, and its result is written at
  // once. If a provider throws partway through, the earlier fields are already set and the later
  // ones keep their previous values. Calling this twice on the same fragment fetches everything
  // again and overwrites every field.
  @Override
  public void injectMembers(AdsFilteringFragment instance) {
    injectConfigurationPreference(instance, configurationPreferenceProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectParameterHelper(instance, parameterHelperProvider.get());
    injectDefaultParameterFactory(instance, defaultParameterFactoryProvider.get());
    injectCategories(instance, categoriesProvider.get());
    injectHistoryStorage(instance, historyStorageProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSearch(instance, searchProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectViewTypeManager(instance, viewTypeManagerProvider.get());
    injectFiltersControllerFactory(instance, filtersControllerFactoryProvider.get());
    injectFactoryView(instance, factoryViewProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    // The parts-prefixed provider feeds the parts-prefixed field, which ties the interface binding
    // to that one field of the fragment.
    injectPartsConfigurationManagementRepository(instance, partsConfigurationManagementRepositoryProvider.get());
    injectTaxonomyPartsRepository(instance, taxonomyPartsRepositoryProvider.get());
  }

  // InjectedFieldSignature names the fully qualified field this setter writes. The setter assigns
  // the field directly from this package, so the field cannot be private on AdsFilteringFragment.
  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.configurationPreference")
  public static void injectConfigurationPreference(AdsFilteringFragment instance,
      ConfigurationPreference configurationPreference) {
    // This is a plain assignment with no null check, so passing null clears the field.
    instance.configurationPreference = configurationPreference;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.parametersController")
  public static void injectParametersController(AdsFilteringFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  // Named repeats the qualifier that the field carries, and it picks which ParamFieldsController
  // binding feeds this setter.
  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.paramFieldsController")
  @Named("current_param_fields")
  public static void injectParamFieldsController(AdsFilteringFragment instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.appConfig")
  public static void injectAppConfig(AdsFilteringFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.parameterHelper")
  public static void injectParameterHelper(AdsFilteringFragment instance,
      ParameterHelper parameterHelper) {
    instance.parameterHelper = parameterHelper;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.defaultParameterFactory")
  public static void injectDefaultParameterFactory(AdsFilteringFragment instance,
      DefaultParameterFactory defaultParameterFactory) {
    instance.defaultParameterFactory = defaultParameterFactory;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.categories")
  public static void injectCategories(AdsFilteringFragment instance, Categories categories) {
    instance.categories = categories;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.historyStorage")
  public static void injectHistoryStorage(AdsFilteringFragment instance,
      HistoryStorage historyStorage) {
    instance.historyStorage = historyStorage;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.tracker")
  public static void injectTracker(AdsFilteringFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.search")
  public static void injectSearch(AdsFilteringFragment instance, Search search) {
    instance.search = search;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.dispatchers")
  public static void injectDispatchers(AdsFilteringFragment instance,
      AppCoroutineDispatchers dispatchers) {
    instance.dispatchers = dispatchers;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.viewTypeManager")
  public static void injectViewTypeManager(AdsFilteringFragment instance,
      ViewTypeManager viewTypeManager) {
    instance.viewTypeManager = viewTypeManager;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.filtersControllerFactory")
  public static void injectFiltersControllerFactory(AdsFilteringFragment instance,
      FiltersController.Factory filtersControllerFactory) {
    instance.filtersControllerFactory = filtersControllerFactory;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.factoryView")
  public static void injectFactoryView(AdsFilteringFragment instance, FactoryView factoryView) {
    instance.factoryView = factoryView;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.experimentHelper")
  public static void injectExperimentHelper(AdsFilteringFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.partsConfigurationManagementRepository")
  public static void injectPartsConfigurationManagementRepository(AdsFilteringFragment instance,
      ConfigurationManagementRepository partsConfigurationManagementRepository) {
    instance.partsConfigurationManagementRepository = partsConfigurationManagementRepository;
  }

  // This is the last setter that injectMembers calls, so by the time it runs every other field has
  // already been written.
  @InjectedFieldSignature("pl.velvolin.filtering.AdsFilteringFragment.taxonomyPartsRepository")
  public static void injectTaxonomyPartsRepository(AdsFilteringFragment instance,
      TaxonomyPartsRepository taxonomyPartsRepository) {
    instance.taxonomyPartsRepository = taxonomyPartsRepository;
  }
}
