package com.syletia.jobs.shared.wiring;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt's public wrapper of the bridge's entry point (the bridge is internal): the singleton
 * component implements this, so EntryPointAccessors can hand out the bridge's bindings.
 */
@OriginatingElement(
    topLevelClass = JobsSharedBridge.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_JobsSharedBridge_JobsBridgeEntryPoint extends JobsSharedBridge.JobsBridgeEntryPoint {
}
