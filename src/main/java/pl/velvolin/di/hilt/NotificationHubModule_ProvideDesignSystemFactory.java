/*
 * Supplies a NotificationHubDesignSystem from the module's provider method, which takes no inputs.
 * Since the factory holds no state, one shared instance from InstanceHolder serves every create
 * call, and get delegates to a static method that rejects a null result.
 */
package pl.velvolin.di.hilt;

import com.syletia.comms.notificationhub.NotificationHubDesignSystem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationHubModule_ProvideDesignSystemFactory implements Factory<NotificationHubDesignSystem> {
  @Override
  public NotificationHubDesignSystem get() {
    return provideDesignSystem();
  }

  public static NotificationHubModule_ProvideDesignSystemFactory create() {
    // Returns the same lazily built instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationHubDesignSystem provideDesignSystem() {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(NotificationHubModule.INSTANCE.provideDesignSystem());
  }

  public static final class InstanceHolder {
    private static final NotificationHubModule_ProvideDesignSystemFactory INSTANCE = new NotificationHubModule_ProvideDesignSystemFactory();

    private InstanceHolder() {}
  }
}
