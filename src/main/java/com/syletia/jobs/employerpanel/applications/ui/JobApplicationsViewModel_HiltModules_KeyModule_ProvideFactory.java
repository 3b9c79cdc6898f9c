/*
 * Supplies a Boolean binding for JobApplicationsViewModel in Hilt's view-model key set. get and
 * provide both delegate to JobApplicationsViewModel_HiltModules.KeyModule.provide, and create
 * always returns one shared instance.
 */
package com.syletia.jobs.employerpanel.applications.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class JobApplicationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static JobApplicationsViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return JobApplicationsViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE lazily and thread-safely on the first call to
     * instance, so no locking is needed.
     */
    public static final class InstanceHolder {
        private static final JobApplicationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobApplicationsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static JobApplicationsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}
