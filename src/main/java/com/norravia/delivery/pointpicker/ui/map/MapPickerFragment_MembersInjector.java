/*
 * Fills the two injected fields of MapPickerFragment: a set of service point repositories and a
 * tracker. The injector keeps one provider per field. injectMembers takes one value from each
 * provider and hands it to a static per-field method that assigns it directly.
 */
package com.norravia.delivery.pointpicker.ui.map;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.pointpicker.pub.ServicePointRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Set;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapPickerFragment_MembersInjector implements MembersInjector<MapPickerFragment> {
  private final Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider;

  private final Provider<Tracker> trackerProvider;

  public MapPickerFragment_MembersInjector(
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    this.servicePointRepositorySetProvider = servicePointRepositorySetProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MapPickerFragment> create(
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    return new MapPickerFragment_MembersInjector(servicePointRepositorySetProvider, trackerProvider);
  }

  @Override
  public void injectMembers(MapPickerFragment instance) {
    // The repository set is assigned before the tracker; neither assignment reads the other field,
    // so this order carries no dependency.
    injectServicePointRepositorySet(instance, servicePointRepositorySetProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field named in the signature string. The field must stay non-private for this
   * assignment to compile, and the string must match its name if the field is renamed.
   */
  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.map.MapPickerFragment.servicePointRepositorySet")
  public static void injectServicePointRepositorySet(MapPickerFragment instance,
      Set<ServicePointRepository> servicePointRepositorySet) {
    instance.servicePointRepositorySet = servicePointRepositorySet;
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.map.MapPickerFragment.tracker")
  public static void injectTracker(MapPickerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
