/*
 * Provides the string key that BulkActionsDialogViewModel_HiltModules.KeyModule.provide() returns,
 * marked with the HiltViewModelMap.KeySet qualifier. get() delegates to the static provide(), and
 * create() hands out a single shared factory.
 */
package com.norravia.myads.bulk.actionsdialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BulkActionsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static BulkActionsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return BulkActionsDialogViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    // checkNotNullFromProvides throws NullPointerException when the module returns null, so every
    // caller of get() or provide() either receives a non-null key or fails at this point.
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BulkActionsDialogViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final BulkActionsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkActionsDialogViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
