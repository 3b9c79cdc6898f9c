/*
 * Registers ChatBookingStatusViewModel with Hilt's view model maps through two nested Dagger
 * modules. KeyModule puts a true entry, keyed by the view model class, into the KeySet map of the
 * activity-retained component. BindsModule maps the same LazyClassKey to the view model, typed as
 * ViewModel, in the view model component, so the two maps line up by key.
 */
package com.norravia.services.chat.impl.ui;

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
    @Provides
    @IntoMap
    @LazyClassKey(ChatBookingStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the class is present; the map key carries the meaning.
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatBookingStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatBookingStatusViewModel vm);
  }
}
