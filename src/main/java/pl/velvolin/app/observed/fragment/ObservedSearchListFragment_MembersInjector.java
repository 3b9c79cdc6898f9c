/*
 * Fills four fields of an ObservedSearchListFragment that already exists: adapter, search logic,
 * parameter-fields helper and tracker. The constructor stores one provider per field.
 * injectMembers pulls a value from each provider and writes it through the matching static inject
 * method. The static methods can also be called on their own to set a single field.
 */
package pl.velvolin.app.observed.fragment;

import com.norravia.common.parameter.ParamFieldsControllerHelper;
import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import pl.velvolin.app.observed.recycler.adapter.ObservedSearchesAdapter;
import pl.velvolin.logic.ObservedSearchLogic;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObservedSearchListFragment_MembersInjector implements MembersInjector<ObservedSearchListFragment> {
  // Four provider fields, one per injected member. They are final and set only in the constructor.
  private final Provider<ObservedSearchesAdapter> adapterProvider;

  private final Provider<ObservedSearchLogic> observedSearchLogicProvider;

  private final Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public ObservedSearchListFragment_MembersInjector(
      Provider<ObservedSearchesAdapter> adapterProvider,
      Provider<ObservedSearchLogic> observedSearchLogicProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.observedSearchLogicProvider = observedSearchLogicProvider;
    this.paramFieldsControllerHelperProvider = paramFieldsControllerHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  // Returns the MembersInjector interface rather than the concrete class. The result behaves the
  // same as calling the constructor.
  public static MembersInjector<ObservedSearchListFragment> create(
      Provider<ObservedSearchesAdapter> adapterProvider,
      Provider<ObservedSearchLogic> observedSearchLogicProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new ObservedSearchListFragment_MembersInjector(adapterProvider, observedSearchLogicProvider, paramFieldsControllerHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ObservedSearchListFragment instance) {
    // Fields are set in a fixed order: adapter, logic, helper, tracker. A provider that throws
    // leaves the later fields unassigned. Calling injectMembers again on the same fragment
    // overwrites all four fields with fresh provider results.
    injectAdapter(instance, adapterProvider.get());
    injectObservedSearchLogic(instance, observedSearchLogicProvider.get());
    injectParamFieldsControllerHelper(instance, paramFieldsControllerHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation records which fragment field this method targets. The assignment reaches the
  // field directly, so that field cannot be private; it must be visible from this package.
  @InjectedFieldSignature("pl.velvolin.app.observed.fragment.ObservedSearchListFragment.adapter")
  public static void injectAdapter(ObservedSearchListFragment instance,
      ObservedSearchesAdapter adapter) {
    // The value is stored as given, with no null check. Whatever the provider returned, null
    // included, ends up in the field.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("pl.velvolin.app.observed.fragment.ObservedSearchListFragment.observedSearchLogic")
  public static void injectObservedSearchLogic(ObservedSearchListFragment instance,
      ObservedSearchLogic observedSearchLogic) {
    instance.observedSearchLogic = observedSearchLogic;
  }

  @InjectedFieldSignature("pl.velvolin.app.observed.fragment.ObservedSearchListFragment.paramFieldsControllerHelper")
  public static void injectParamFieldsControllerHelper(ObservedSearchListFragment instance,
      ParamFieldsControllerHelper paramFieldsControllerHelper) {
    instance.paramFieldsControllerHelper = paramFieldsControllerHelper;
  }

  // Last of the four setters; it follows the same direct-assignment pattern as the others.
  @InjectedFieldSignature("pl.velvolin.app.observed.fragment.ObservedSearchListFragment.tracker")
  public static void injectTracker(ObservedSearchListFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
