/*
 * Registers RatingDetailsBottomSheetViewModel with Hilt's view model lookup through two nested
 * modules. KeyModule, in the activity-retained component, adds the class to the key set that marks
 * it as a Hilt view model. BindsModule, in the view model component, maps the same class key to
 * the instance as a ViewModel. Both must use the same key for a lookup to find the view model.
 */
package com.norravia.sellerreputation.ui.detail.bottomsheet;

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
    topLevelClass = RatingDetailsBottomSheetViewModel.class
)
public final class RatingDetailsBottomSheetViewModel_HiltModules {
    private RatingDetailsBottomSheetViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(RatingDetailsBottomSheetViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence in the set matters; the boolean value carries no other
            // meaning.
            return true;
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(RatingDetailsBottomSheetViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(RatingDetailsBottomSheetViewModel vm);
    }
}
