/*
 * Supplies JobAdPhonesMapper objects through one shared, stateless factory. create hands back the
 * single holder instance, and each get call builds a fresh mapper with the no-argument
 * constructor.
 */
package com.syletia.jobs.ad.impl.phones.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobAdPhonesMapper_Factory implements Factory<JobAdPhonesMapper> {
  @Override
  public JobAdPhonesMapper get() {
    return newInstance();
  }

  public static JobAdPhonesMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static JobAdPhonesMapper newInstance() {
    return new JobAdPhonesMapper();
  }

  // The nested holder delays creating INSTANCE until getInstance first loads this class. The JVM
  // initialises a class only once, so that creation happens once even across threads.
  public static final class InstanceHolder {
    private static final JobAdPhonesMapper_Factory INSTANCE = new JobAdPhonesMapper_Factory();

    private InstanceHolder() {}

    public static JobAdPhonesMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
