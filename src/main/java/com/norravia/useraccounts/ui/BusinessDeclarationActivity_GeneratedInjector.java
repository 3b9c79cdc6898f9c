/*
 * Declares the entry point, installed in the activity component through
 * @InstallIn(ActivityComponent.class), that fills BusinessDeclarationActivity's injected members.
 * Hilt_BusinessDeclarationActivity.inject() casts its component to this interface and calls it.
 */
package com.norravia.useraccounts.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BusinessDeclarationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BusinessDeclarationActivity_GeneratedInjector {
  void injectBusinessDeclarationActivity(BusinessDeclarationActivity businessDeclarationActivity);
}
