/*
 * Declares the entry point that Hilt's activity component implements, so the component can be cast
 * to this interface and asked to fill the injected fields of a BusinessDeclarationStepsActivity.
 */
package com.norravia.useraccounts.ui.steps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BusinessDeclarationStepsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@SuppressWarnings({"unchecked", "rawtypes"})
public interface BusinessDeclarationStepsActivity_GeneratedInjector {
  void injectBusinessDeclarationStepsActivity(BusinessDeclarationStepsActivity activity);
}
