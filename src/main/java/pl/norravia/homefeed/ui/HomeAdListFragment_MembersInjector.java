/*
 * Fills the dependency fields of a HomeAdListFragment through Dagger's MembersInjector contract.
 * The constructor, or the static create method that forwards to it, stores one javax.inject
 * Provider per fragment field. injectMembers asks each provider for a value and hands it to the
 * matching static injectX method. That method writes the value straight into the fragment. The
 * class keeps no state beyond those providers, so one injector can fill any number of fragments.
 * Each injectMembers call asks the providers again, and the providers decide whether the objects
 * are new or shared.
 */
package pl.norravia.homefeed.ui;

import com.norravia.common.category.CategoriesProvider;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.data.CurrentAdsController;
import com.norravia.common.parameter.DefaultParameterFactory;
import com.norravia.common.parameter.ParamFieldsController;
import com.norravia.common.parameter.ParametersController;
import com.norravia.common.search.Search;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.listing.AdTargeting;
import com.norravia.listing.ViewTypeManager;
import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.tile.NoResultTileLabel;
import com.norravia.listing.tile.ObservedAdsTileView;
import com.norravia.listing.tile.RecentAdsTileView;
import com.norravia.searchsuggestion.HistoryStorage;
import com.syletia.jobs.candidateprofile.CandidateProfileHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import pl.norravia.homefeed.ui.mediator.HorizontalCategoriesTileView;
import pl.velvolin.app.baxterads.BaxterTileView;
import pl.velvolin.config.AppConfig;
import pl.velvolin.fragments.categories.v2.AdsListLocationHelper;
import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.UserManager;
import pl.velvolin.util.FeedTheDogManager;

/**
 * The class-level qualifier metadata records that at least one injected field carries a
 * javax.inject.Named qualifier. Here that is the ParamFieldsController field, whose binding is
 * looked up under the name current_param_fields.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HomeAdListFragment_MembersInjector implements MembersInjector<HomeAdListFragment> {
  /**
   * Supplies the ParamFieldsController bound under the name current_param_fields, not an
   * unqualified ParamFieldsController binding. The Named qualifier on injectParamFieldsController
   * is what ties this provider to that name.
   */
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NoResultTileLabel> noResultTileLabelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DefaultParameterFactory> defaultParameterFactoryProvider;

  private final Provider<BaxterTileView.Factory> baxterTileViewFactoryProvider;

  private final Provider<RecentAdsTileView.Factory> recentAdsTileViewFactoryProvider;

  private final Provider<ObservedAdsTileView.Factory> observedAdsTileViewFactoryProvider;

  private final Provider<HorizontalCategoriesTileView.Factory> categoriesTileViewFactoryProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  /**
   * Despite its name this field is a Provider of CategoriesProvider. It feeds the fragment field
   * named categories through injectCategories.
   */
  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<AdTargeting> adTargetingProvider;

  private final Provider<FeedTheDogManager> feedTheDogManagerProvider;

  private final Provider<CandidateProfileHelper> candidateProfileHelperProvider;

  /**
   * Holds a Provider of UserNameProvider, not a UserNameProvider itself. injectMembers calls get()
   * on it to obtain the value for the fragment's userNameProvider field.
   */
  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<HistoryStorage> historyStorageProvider;

  private final Provider<Search> searchProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  private final Provider<AdsListLocationHelper.Factory> adsListLocationHelperFactoryProvider;

  /**
   * Every provider field is final and set once in the constructor, so the providers a given
   * injector uses never change across injectMembers calls.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Takes the 24 providers positionally, in the same order as the fields. Each has a different
   * type argument, so passing two of them in swapped places fails to compile rather than wiring
   * the wrong object. No argument is checked for null here, so a null provider only shows up as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public HomeAdListFragment_MembersInjector(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<NoResultTileLabel> noResultTileLabelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider,
      Provider<BaxterTileView.Factory> baxterTileViewFactoryProvider,
      Provider<RecentAdsTileView.Factory> recentAdsTileViewFactoryProvider,
      Provider<ObservedAdsTileView.Factory> observedAdsTileViewFactoryProvider,
      Provider<HorizontalCategoriesTileView.Factory> categoriesTileViewFactoryProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<CategoriesProvider> categoriesProvider,
      Provider<AdTargeting> adTargetingProvider,
      Provider<FeedTheDogManager> feedTheDogManagerProvider,
      Provider<CandidateProfileHelper> candidateProfileHelperProvider,
      Provider<UserNameProvider> userNameProvider,
      Provider<HistoryStorage> historyStorageProvider,
      Provider<Search> searchProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<AdsListLocationHelper.Factory> adsListLocationHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    // These assignments only store the providers and call no get(), so no dependency is obtained
    // until injectMembers runs.
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.trackerProvider = trackerProvider;
    this.noResultTileLabelProvider = noResultTileLabelProvider;
    this.appConfigProvider = appConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.defaultParameterFactoryProvider = defaultParameterFactoryProvider;
    this.baxterTileViewFactoryProvider = baxterTileViewFactoryProvider;
    this.recentAdsTileViewFactoryProvider = recentAdsTileViewFactoryProvider;
    this.observedAdsTileViewFactoryProvider = observedAdsTileViewFactoryProvider;
    this.categoriesTileViewFactoryProvider = categoriesTileViewFactoryProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.categoriesProvider = categoriesProvider;
    this.adTargetingProvider = adTargetingProvider;
    this.feedTheDogManagerProvider = feedTheDogManagerProvider;
    this.candidateProfileHelperProvider = candidateProfileHelperProvider;
    this.userNameProvider = userNameProvider;
    this.historyStorageProvider = historyStorageProvider;
    this.searchProvider = searchProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
    this.adsListLocationHelperFactoryProvider = adsListLocationHelperFactoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Forwards every argument unchanged to the constructor and returns the result typed as the
   * MembersInjector interface, so a caller holding it sees only injectMembers.
   */
  public static MembersInjector<HomeAdListFragment> create(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider, Provider<Tracker> trackerProvider,
      Provider<NoResultTileLabel> noResultTileLabelProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider,
      Provider<BaxterTileView.Factory> baxterTileViewFactoryProvider,
      Provider<RecentAdsTileView.Factory> recentAdsTileViewFactoryProvider,
      Provider<ObservedAdsTileView.Factory> observedAdsTileViewFactoryProvider,
      Provider<HorizontalCategoriesTileView.Factory> categoriesTileViewFactoryProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<AdTargeting> adTargetingProvider,
      Provider<FeedTheDogManager> feedTheDogManagerProvider,
      Provider<CandidateProfileHelper> candidateProfileHelperProvider,
      Provider<UserNameProvider> userNameProvider, Provider<HistoryStorage> historyStorageProvider,
      Provider<Search> searchProvider, Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<AdsListLocationHelper.Factory> adsListLocationHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new HomeAdListFragment_MembersInjector(paramFieldsControllerProvider, parametersControllerProvider, observedAdsManagerProvider, trackerProvider, noResultTileLabelProvider, appConfigProvider, userManagerProvider, defaultParameterFactoryProvider, baxterTileViewFactoryProvider, recentAdsTileViewFactoryProvider, observedAdsTileViewFactoryProvider, categoriesTileViewFactoryProvider, bugTrackerProvider, categoriesProvider, adTargetingProvider, feedTheDogManagerProvider, candidateProfileHelperProvider, userNameProvider, historyStorageProvider, searchProvider, currentAdsControllerProvider, viewTypeManagerProvider, adsListLocationHelperFactoryProvider, experimentHelperProvider);
  }

  /**
   * Each provider's get() is called exactly once per injectMembers call, in the order listed
   * below. Whether two fragments end up with the same object or separate ones depends on the
   * provider, not on this method.
   */
  @Override
  public void injectMembers(HomeAdListFragment instance) {
    // Fields are written one after another. If a provider's get() throws, the fields above it are
    // already assigned, the ones below keep their previous values, and the exception reaches the
    // caller. The setters only assign, so their order changes nothing when every get() succeeds.
    // The order of the get() calls still decides which dependencies are obtained first.
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectObservedAdsManager(instance, observedAdsManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNoResultTileLabel(instance, noResultTileLabelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectDefaultParameterFactory(instance, defaultParameterFactoryProvider.get());
    injectBaxterTileViewFactory(instance, baxterTileViewFactoryProvider.get());
    injectRecentAdsTileViewFactory(instance, recentAdsTileViewFactoryProvider.get());
    injectObservedAdsTileViewFactory(instance, observedAdsTileViewFactoryProvider.get());
    injectCategoriesTileViewFactory(instance, categoriesTileViewFactoryProvider.get());
    injectBugTracker(instance, bugTrackerProvider.get());
    injectCategories(instance, categoriesProvider.get());
    injectAdTargeting(instance, adTargetingProvider.get());
    injectFeedTheDogManager(instance, feedTheDogManagerProvider.get());
    injectCandidateProfileHelper(instance, candidateProfileHelperProvider.get());
    injectUserNameProvider(instance, userNameProvider.get());
    injectHistoryStorage(instance, historyStorageProvider.get());
    injectSearch(instance, searchProvider.get());
    injectCurrentAdsController(instance, currentAdsControllerProvider.get());
    injectViewTypeManager(instance, viewTypeManagerProvider.get());
    injectAdsListLocationHelperFactory(instance, adsListLocationHelperFactoryProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  /**
   * The Named qualifier marks this field's binding as the one named current_param_fields. Each
   * static injectX method writes directly to a fragment field, so that field must stay visible
   * from this package; making it private stops this class compiling. These methods assign whatever
   * they receive, null included, and can be called on their own to set one field without a
   * provider.
   */
  @Named("current_param_fields")
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.paramFieldsController")
  public static void injectParamFieldsController(HomeAdListFragment instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.parametersController")
  public static void injectParametersController(HomeAdListFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.observedAdsManager")
  public static void injectObservedAdsManager(HomeAdListFragment instance,
      ObservedAdsManager observedAdsManager) {
    instance.observedAdsManager = observedAdsManager;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.tracker")
  public static void injectTracker(HomeAdListFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.noResultTileLabel")
  public static void injectNoResultTileLabel(HomeAdListFragment instance,
      NoResultTileLabel noResultTileLabel) {
    instance.noResultTileLabel = noResultTileLabel;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.appConfig")
  public static void injectAppConfig(HomeAdListFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.userManager")
  public static void injectUserManager(HomeAdListFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.defaultParameterFactory")
  public static void injectDefaultParameterFactory(HomeAdListFragment instance,
      DefaultParameterFactory defaultParameterFactory) {
    instance.defaultParameterFactory = defaultParameterFactory;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.baxterTileViewFactory")
  public static void injectBaxterTileViewFactory(HomeAdListFragment instance,
      BaxterTileView.Factory baxterTileViewFactory) {
    instance.baxterTileViewFactory = baxterTileViewFactory;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.recentAdsTileViewFactory")
  public static void injectRecentAdsTileViewFactory(HomeAdListFragment instance,
      RecentAdsTileView.Factory recentAdsTileViewFactory) {
    instance.recentAdsTileViewFactory = recentAdsTileViewFactory;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.observedAdsTileViewFactory")
  public static void injectObservedAdsTileViewFactory(HomeAdListFragment instance,
      ObservedAdsTileView.Factory observedAdsTileViewFactory) {
    instance.observedAdsTileViewFactory = observedAdsTileViewFactory;
  }

  /**
   * The provider feeding this method is categoriesTileViewFactoryProvider, and the value is a
   * HorizontalCategoriesTileView.Factory. The fragment field written is categoriesTileViewFactory.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.categoriesTileViewFactory")
  public static void injectCategoriesTileViewFactory(HomeAdListFragment instance,
      HorizontalCategoriesTileView.Factory categoriesTileViewFactory) {
    instance.categoriesTileViewFactory = categoriesTileViewFactory;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.bugTracker")
  public static void injectBugTracker(HomeAdListFragment instance, BugTrackerInterface bugTracker) {
    instance.bugTracker = bugTracker;
  }

  /**
   * The parameter and fragment field are named categories, while the injector's provider field is
   * categoriesProvider. The InjectedFieldSignature names the fragment field that is actually
   * written.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.categories")
  public static void injectCategories(HomeAdListFragment instance,
      CategoriesProvider categories) {
    instance.categories = categories;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.adTargeting")
  public static void injectAdTargeting(HomeAdListFragment instance, AdTargeting adTargeting) {
    instance.adTargeting = adTargeting;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.feedTheDogManager")
  public static void injectFeedTheDogManager(HomeAdListFragment instance,
      FeedTheDogManager feedTheDogManager) {
    instance.feedTheDogManager = feedTheDogManager;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.candidateProfileHelper")
  public static void injectCandidateProfileHelper(HomeAdListFragment instance,
      CandidateProfileHelper candidateProfileHelper) {
    instance.candidateProfileHelper = candidateProfileHelper;
  }

  /**
   * Writes the fragment's userNameProvider field with the UserNameProvider object itself, already
   * resolved from its provider by injectMembers.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.userNameProvider")
  public static void injectUserNameProvider(HomeAdListFragment instance,
      UserNameProvider userNameProvider) {
    instance.userNameProvider = userNameProvider;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.historyStorage")
  public static void injectHistoryStorage(HomeAdListFragment instance,
      HistoryStorage historyStorage) {
    instance.historyStorage = historyStorage;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.search")
  public static void injectSearch(HomeAdListFragment instance, Search search) {
    instance.search = search;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.currentAdsController")
  public static void injectCurrentAdsController(HomeAdListFragment instance,
      CurrentAdsController currentAdsController) {
    instance.currentAdsController = currentAdsController;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.viewTypeManager")
  public static void injectViewTypeManager(HomeAdListFragment instance,
      ViewTypeManager viewTypeManager) {
    instance.viewTypeManager = viewTypeManager;
  }

  /**
   * Like the three tile-view factory fields, this field receives a Factory type rather than a
   * built AdsListLocationHelper.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.adsListLocationHelperFactory")
  public static void injectAdsListLocationHelperFactory(HomeAdListFragment instance,
      AdsListLocationHelper.Factory adsListLocationHelperFactory) {
    instance.adsListLocationHelperFactory = adsListLocationHelperFactory;
  }

  /**
   * This is the last field injectMembers sets, so once this assignment runs, every one of the 24
   * fields has been written in that call.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeAdListFragment.experimentHelper")
  public static void injectExperimentHelper(HomeAdListFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }
}
