/*
 * Supplies, under the HiltViewModelMap.KeySet qualifier, the string key returned by
 * RepostingViewModel_HiltModules.KeyModule.provide(). One shared factory instance serves every
 * caller, and its get() forwards to the static provide().
 */
package com.norravia.myads.actions.reposting;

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
public final class RepostingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static RepostingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return RepostingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // key fails here rather than entering the key set.
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(RepostingViewModel_HiltModules.KeyModule.provide());
    }

    // INSTANCE is created the first time this holder class is touched, which happens through
    // create(), and the JVM's class-initialization lock makes that happen once.
    public static final class InstanceHolder {
        private static final RepostingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepostingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
