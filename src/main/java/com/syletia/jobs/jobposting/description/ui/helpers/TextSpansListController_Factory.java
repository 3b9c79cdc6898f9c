/*
 * Supplies TextSpansListController objects to Dagger. create() returns a single factory created
 * lazily by InstanceHolder, and each get() makes a new controller through newInstance().
 */
package com.syletia.jobs.jobposting.description.ui.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified, so nothing here reuses a controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextSpansListController_Factory implements Factory<TextSpansListController> {
  @Override
  public TextSpansListController get() {
    return newInstance();
  }

  public static TextSpansListController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextSpansListController newInstance() {
    return new TextSpansListController();
  }

  public static final class InstanceHolder {
    private static final TextSpansListController_Factory INSTANCE = new TextSpansListController_Factory();

    private InstanceHolder() {}
  }
}
