/*
 * Entry point installed in the activity component; Hilt_LoyaltyHubActivity.inject() casts its
 * component to this interface and calls the method to fill a LoyaltyHubActivity's injected fields.
 */
package com.norravia.loyaltyhub.impl.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting LoyaltyHubActivity. Do not modify.
 */
@OriginatingElement(
    topLevelClass = LoyaltyHubActivity.class
)
@GeneratedEntryPoint

@InstallIn(ActivityComponent.class)
public interface LoyaltyHubActivity_GeneratedInjector {
  void injectLoyaltyHubActivity(LoyaltyHubActivity loyaltyHubActivity);
}
