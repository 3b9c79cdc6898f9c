/*
 * Fills the dependency fields of a HomeFeedFragment that already exists, rather than building one.
 * The constructor, or the static create, stores ten providers; injectMembers then asks each
 * provider for one value and hands it to the matching static inject method, which writes a single
 * field directly. Each static inject method can also be called alone to set just its field.
 * Because values are assigned straight to the fields, the fragment's matching fields must be
 * visible from this package and must not be final.
 */
package pl.norravia.homefeed.ui;

import com.norravia.category.Categories;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.parameter.ParamFieldsController;
import com.norravia.common.parameter.ParamFieldsControllerHelper;
import com.norravia.common.parameter.ParametersController;
import com.norravia.common.search.Search;
import com.norravia.common.util.Tracker;
import com.norravia.listing.ViewTypeManager;
import com.syletia.comms.notificationhub.NotificationHubDesignSystem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.util.FeedTheDogManager;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  /**
   * Each provider is kept instead of its value, so every injectMembers call does a fresh get();
   * whether that yields a new object or a shared one depends on how the binding is scoped.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<ParamFieldsControllerHelper> globalParamsHelperProvider;

  /**
   * This provider must be the one bound under the current_param_fields name, matching the Named
   * qualifier on injectCurrentParametersController, not just any ParamFieldsController.
   */
  private final Provider<ParamFieldsController> currentParametersControllerProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<Search> searchProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  private final Provider<FeedTheDogManager> feedTheDogManagerProvider;

  private final Provider<NotificationHubDesignSystem> notificationHubDesignSystemProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public HomeFeedFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ParamFieldsControllerHelper> globalParamsHelperProvider,
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Categories> categoriesProvider, Provider<Search> searchProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<FeedTheDogManager> feedTheDogManagerProvider,
      Provider<NotificationHubDesignSystem> notificationHubDesignSystemProvider) {
    this.trackerProvider = trackerProvider;
    this.globalParamsHelperProvider = globalParamsHelperProvider;
    this.currentParametersControllerProvider = currentParametersControllerProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.categoriesProvider = categoriesProvider;
    this.searchProvider = searchProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
    this.feedTheDogManagerProvider = feedTheDogManagerProvider;
    this.notificationHubDesignSystemProvider = notificationHubDesignSystemProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<HomeFeedFragment> create(Provider<Tracker> trackerProvider,
      Provider<ParamFieldsControllerHelper> globalParamsHelperProvider,
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Categories> categoriesProvider, Provider<Search> searchProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<FeedTheDogManager> feedTheDogManagerProvider,
      Provider<NotificationHubDesignSystem> notificationHubDesignSystemProvider) {
    return new HomeFeedFragment_MembersInjector(trackerProvider, globalParamsHelperProvider, currentParametersControllerProvider, parametersControllerProvider, experimentHelperProvider, categoriesProvider, searchProvider, viewTypeManagerProvider, feedTheDogManagerProvider, notificationHubDesignSystemProvider);
  }

  /**
   * Resolves and assigns the ten dependencies one after another in field order; if a provider
   * throws, the fields before it are already set and those after it keep their old values.
   */
  @Override
  public void injectMembers(HomeFeedFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectGlobalParamsHelper(instance, globalParamsHelperProvider.get());
    injectCurrentParametersController(instance, currentParametersControllerProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectCategories(instance, categoriesProvider.get());
    injectSearch(instance, searchProvider.get());
    injectViewTypeManager(instance, viewTypeManagerProvider.get());
    injectFeedTheDogManager(instance, feedTheDogManagerProvider.get());
    injectNotificationHubDesignSystem(instance, notificationHubDesignSystemProvider.get());
  }

  /**
   * Assigns the given value as is, with no null check, and touches no other field.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.tracker")
  public static void injectTracker(HomeFeedFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.globalParamsHelper")
  public static void injectGlobalParamsHelper(HomeFeedFragment instance,
      ParamFieldsControllerHelper globalParamsHelper) {
    instance.globalParamsHelper = globalParamsHelper;
  }

  /**
   * The Named qualifier ties this field to the ParamFieldsController registered as
   * current_param_fields; a binding of the same type without that name does not feed it.
   */
  @Named("current_param_fields")
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.currentParametersController")
  public static void injectCurrentParametersController(HomeFeedFragment instance,
      ParamFieldsController currentParametersController) {
    instance.currentParametersController = currentParametersController;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.parametersController")
  public static void injectParametersController(HomeFeedFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.experimentHelper")
  public static void injectExperimentHelper(HomeFeedFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.categories")
  public static void injectCategories(HomeFeedFragment instance, Categories categories) {
    instance.categories = categories;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.search")
  public static void injectSearch(HomeFeedFragment instance, Search search) {
    instance.search = search;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.viewTypeManager")
  public static void injectViewTypeManager(HomeFeedFragment instance,
      ViewTypeManager viewTypeManager) {
    instance.viewTypeManager = viewTypeManager;
  }

  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.feedTheDogManager")
  public static void injectFeedTheDogManager(HomeFeedFragment instance,
      FeedTheDogManager feedTheDogManager) {
    instance.feedTheDogManager = feedTheDogManager;
  }

  /**
   * Runs last in injectMembers, so once this field is set, the nine earlier ones were already
   * assigned by the same call.
   */
  @InjectedFieldSignature("pl.norravia.homefeed.ui.HomeFeedFragment.notificationHubDesignSystem")
  public static void injectNotificationHubDesignSystem(HomeFeedFragment instance,
      NotificationHubDesignSystem notificationHubDesignSystem) {
    instance.notificationHubDesignSystem = notificationHubDesignSystem;
  }
}
