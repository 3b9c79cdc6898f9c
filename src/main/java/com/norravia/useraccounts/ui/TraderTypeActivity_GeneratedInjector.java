/*
 * Entry point in the ActivityComponent; Hilt_TraderTypeActivity.inject casts the component to this
 * interface to set TraderTypeActivity's injected fields.
 */
package com.norravia.useraccounts.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TraderTypeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TraderTypeActivity_GeneratedInjector {
  void injectTraderTypeActivity(TraderTypeActivity traderTypeActivity);
}
