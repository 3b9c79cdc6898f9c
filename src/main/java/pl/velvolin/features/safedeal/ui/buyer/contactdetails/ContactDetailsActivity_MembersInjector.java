/*
 * Fills a ContactDetailsActivity's userNameProvider and tracker fields from two stored Providers.
 * injectMembers pulls one value from each and hands it to the matching static setter, which
 * assigns the field directly; the setters can also be called alone with a value already in hand.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;

@QualifierMetadata
@DaggerGenerated
public final class ContactDetailsActivity_MembersInjector implements MembersInjector<ContactDetailsActivity> {
  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<Tracker> trackerProvider;

  public ContactDetailsActivity_MembersInjector(Provider<UserNameProvider> userNameProvider,
      Provider<Tracker> trackerProvider) {
    this.userNameProvider = userNameProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ContactDetailsActivity> create(
      Provider<UserNameProvider> userNameProvider, Provider<Tracker> trackerProvider) {
    return new ContactDetailsActivity_MembersInjector(userNameProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ContactDetailsActivity instance) {
    // userNameProvider is resolved and set before tracker, and both providers are queried afresh
    // on every injection.
    injectUserNameProvider(instance, userNameProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The annotation names the written field by owning class and field name, so a rename of that
   * field must be mirrored here.
   */
  @InjectedFieldSignature("pl.velvolin.features.safedeal.ui.buyer.contactdetails.ContactDetailsActivity.userNameProvider")
  public static void injectUserNameProvider(ContactDetailsActivity instance,
      UserNameProvider userNameProvider) {
    instance.userNameProvider = userNameProvider;
  }

  @InjectedFieldSignature("pl.velvolin.features.safedeal.ui.buyer.contactdetails.ContactDetailsActivity.tracker")
  public static void injectTracker(ContactDetailsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
