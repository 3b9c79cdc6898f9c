/*
 * Registers ChatBookingStatusViewModel with Hilt: one module adds its class to a key set in the
 * activity-retained component, and the other binds the instance into a class-keyed map in the
 * ViewModel component, where Hilt's factory looks it up.
 */
package com.syletia.services.booking.chat.impl.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ChatBookingStatusViewModel.class
)
public final class ChatBookingStatusViewModel_HiltModules {
  private ChatBookingStatusViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatBookingStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the true value just fills the entry.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule, so the key set and the instance map line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatBookingStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatBookingStatusViewModel vm);
  }
}
