/*
 * Fills the tracker field of a ChatDeliveryFragment. injectMembers resolves a Tracker from the
 * held provider and passes it to the static injectTracker, which assigns the field.
 */
package pl.velvolin.features.safedeal.ui.chat;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChatDeliveryFragment_MembersInjector implements MembersInjector<ChatDeliveryFragment> {
  private final Provider<Tracker> trackerProvider;

  public ChatDeliveryFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ChatDeliveryFragment> create(Provider<Tracker> trackerProvider) {
    return new ChatDeliveryFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ChatDeliveryFragment instance) {
    // The provider is queried on every call, so injecting the same fragment again may swap in a
    // different Tracker, depending on the provider's scope.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Injects the 'tracker' field.
   */
  @InjectedFieldSignature("pl.velvolin.features.safedeal.ui.chat.ChatDeliveryFragment.tracker")
  public static void injectTracker(ChatDeliveryFragment instance, Tracker tracker) {
    // The tracker field cannot be private, since this class writes it directly from the same
    // package.
    instance.tracker = tracker;
  }
}
