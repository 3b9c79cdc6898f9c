/*
 * Builds a ContactDialogViewModel from five dependencies, each held as a javax.inject.Provider
 * rather than as a value. Nothing is resolved when the factory is built; get() asks each provider
 * for its current value and hands the five results to newInstance, which calls the view model's
 * constructor. Callers that already hold the values can skip the providers and call newInstance
 * directly. The factory keeps no view model, so every get() builds a fresh one.
 */
package pl.velvolin.fragments.advert.contact;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.data.CurrentAdsController;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope marks the view model binding as unscoped, which matches get() constructing a new
 * instance on each call.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactDialogViewModel_Factory implements Factory<ContactDialogViewModel> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  // The value arrives boxed but newInstance takes a primitive boolean, so a null from this
  // provider would throw NullPointerException on unboxing.
  private final Provider<Boolean> deliveryAvailableProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactDialogViewModel_Factory(Provider<Tracker> trackerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.trackerProvider = trackerProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactDialogViewModel get() {
    // Each provider is queried once per call, in the order the constructor parameters are listed.
    // Two calls therefore pull dependencies twice, and unscoped dependencies such as a per-screen
    // SavedStateHandle can differ between the resulting view models.
    return newInstance(trackerProvider.get(), bugTrackerProvider.get(), deliveryAvailableProvider.get(), currentAdsControllerProvider.get(), savedStateHandleProvider.get());
  }

  // Only wraps the providers; none of them is called until get() runs.
  public static ContactDialogViewModel_Factory create(Provider<Tracker> trackerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactDialogViewModel_Factory(trackerProvider, bugTrackerProvider, deliveryAvailableProvider, currentAdsControllerProvider, savedStateHandleProvider);
  }

  // Takes plain values, so the boolean here is already unboxed and no provider is involved.
  public static ContactDialogViewModel newInstance(Tracker tracker,
      BugTrackerInterface bugTracker, boolean deliveryAvailable,
      CurrentAdsController currentAdsController, SavedStateHandle savedStateHandle) {
    return new ContactDialogViewModel(tracker, bugTracker, deliveryAvailable, currentAdsController, savedStateHandle);
  }
}
