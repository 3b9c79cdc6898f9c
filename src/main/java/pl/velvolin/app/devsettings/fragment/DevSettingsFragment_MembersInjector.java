/*
 * Fills the injectable fields of an existing DevSettingsFragment from six providers. The
 * constructor, or create, stores the providers, and injectMembers resolves each one and hands the
 * value to the matching static method, which writes the fragment's field directly. The static
 * methods can also be called one at a time with values the caller already has. Because injection
 * assigns fields rather than passing constructor arguments, the fragment must already exist, and
 * its fields hold no injected values until injectMembers has run.
 */
package pl.velvolin.app.devsettings.fragment;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.util.TrackerPanel;
import com.norravia.fcm.handler.FcmTokenHandler;
import com.norravia.sellerreputation.badges.BadgesController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.helpers.DevUtils;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevSettingsFragment_MembersInjector implements MembersInjector<DevSettingsFragment> {
  private final Provider<DevUtils> devUtilsProvider;

  // Resolved into a primitive boolean, so a null Boolean from this provider would throw a
  // NullPointerException on unboxing.
  private final Provider<Boolean> isDeveloperModeProvider;

  private final Provider<BadgesController> badgeControllerProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<FcmTokenHandler> fcmTokenHandlerProvider;

  // The panel arrives wrapped in Optional, so the binding can supply an empty value and the
  // fragment has to check for presence before use.
  private final Provider<Optional<TrackerPanel>> trackerPanelProvider;

  public DevSettingsFragment_MembersInjector(Provider<DevUtils> devUtilsProvider,
      Provider<Boolean> isDeveloperModeProvider,
      Provider<BadgesController> badgeControllerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<Optional<TrackerPanel>> trackerPanelProvider) {
    this.devUtilsProvider = devUtilsProvider;
    this.isDeveloperModeProvider = isDeveloperModeProvider;
    this.badgeControllerProvider = badgeControllerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.fcmTokenHandlerProvider = fcmTokenHandlerProvider;
    this.trackerPanelProvider = trackerPanelProvider;
  }

  public static MembersInjector<DevSettingsFragment> create(Provider<DevUtils> devUtilsProvider,
      Provider<Boolean> isDeveloperModeProvider,
      Provider<BadgesController> badgeControllerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<Optional<TrackerPanel>> trackerPanelProvider) {
    return new DevSettingsFragment_MembersInjector(devUtilsProvider, isDeveloperModeProvider, badgeControllerProvider, credentialsManagerProvider, fcmTokenHandlerProvider, trackerPanelProvider);
  }

  @Override
  public void injectMembers(DevSettingsFragment instance) {
    // None of the setters reads another field, so the order of these six assignments has no effect
    // on the result.
    injectDevUtils(instance, devUtilsProvider.get());
    injectIsDeveloperMode(instance, isDeveloperModeProvider.get());
    injectBadgeController(instance, badgeControllerProvider.get());
    injectCredentialsManager(instance, credentialsManagerProvider.get());
    injectFcmTokenHandler(instance, fcmTokenHandlerProvider.get());
    injectTrackerPanel(instance, trackerPanelProvider.get());
  }

  // Direct field assignment from another class requires each target field on DevSettingsFragment
  // to be non-private.
  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.devUtils")
  public static void injectDevUtils(DevSettingsFragment instance, DevUtils devUtils) {
    instance.devUtils = devUtils;
  }

  // The Named qualifier here records which Boolean binding feeds this field, the same one that
  // isDeveloperModeProvider comes from.
  @Named("isDeveloperMode")
  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.isDeveloperMode")
  public static void injectIsDeveloperMode(DevSettingsFragment instance,
      boolean isDeveloperMode) {
    instance.isDeveloperMode = isDeveloperMode;
  }

  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.badgeController")
  public static void injectBadgeController(DevSettingsFragment instance,
      BadgesController badgeController) {
    instance.badgeController = badgeController;
  }

  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.credentialsManager")
  public static void injectCredentialsManager(DevSettingsFragment instance,
      CredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.fcmTokenHandler")
  public static void injectFcmTokenHandler(DevSettingsFragment instance,
      FcmTokenHandler fcmTokenHandler) {
    instance.fcmTokenHandler = fcmTokenHandler;
  }

  // Stores the Optional itself, never its contents, so an empty Optional reaches the fragment
  // unchanged.
  @InjectedFieldSignature("pl.velvolin.app.devsettings.fragment.DevSettingsFragment.trackerPanel")
  public static void injectTrackerPanel(DevSettingsFragment instance,
      Optional<TrackerPanel> trackerPanel) {
    instance.trackerPanel = trackerPanel;
  }
}
