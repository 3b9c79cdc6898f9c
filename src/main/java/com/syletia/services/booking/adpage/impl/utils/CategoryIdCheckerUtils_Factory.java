/*
 * Supplies CategoryIdCheckerUtils objects through Dagger's Factory interface. Each get call builds
 * a new object through newInstance, while create hands back one shared factory held in
 * InstanceHolder.
 */
package com.syletia.services.booking.adpage.impl.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryIdCheckerUtils_Factory implements Factory<CategoryIdCheckerUtils> {
  @Override
  public CategoryIdCheckerUtils get() {
    return newInstance();
  }

  public static CategoryIdCheckerUtils_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CategoryIdCheckerUtils newInstance() {
    return new CategoryIdCheckerUtils();
  }

  // The holder class delays building the shared factory until getInstance is first called, and JVM
  // class initialization makes that construction happen exactly once.
  public static final class InstanceHolder {
    private static final CategoryIdCheckerUtils_Factory INSTANCE = new CategoryIdCheckerUtils_Factory();

    private InstanceHolder() {}

    public static CategoryIdCheckerUtils_Factory getInstance() {
      return INSTANCE;
    }
  }
}
