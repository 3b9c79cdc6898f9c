/*
 * Entry point on the activity component; the base activity's inject() casts its component to this
 * type and calls the method once to fill the activity's fields.
 */
package com.norravia.delivery.kyc.impl.verification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KycVerificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KycVerificationActivity_GeneratedInjector {
  void injectKycVerificationActivity(KycVerificationActivity kycVerificationActivity);
}
