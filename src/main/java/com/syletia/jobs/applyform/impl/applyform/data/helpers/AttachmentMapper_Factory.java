/*
 * Supplies AttachmentMapper objects. create always returns the single holder instance of this
 * stateless factory, and get, like newInstance, builds a new mapper with its no-argument
 * constructor on each call.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers;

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
public final class AttachmentMapper_Factory implements Factory<AttachmentMapper> {
  @Override
  public AttachmentMapper get() {
    return newInstance();
  }

  public static AttachmentMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AttachmentMapper newInstance() {
    return new AttachmentMapper();
  }

  public static final class InstanceHolder {
    /**
     * INSTANCE is built when the holder class is first initialised, which the JVM does once, so
     * concurrent create calls share one factory.
     */
    private static final AttachmentMapper_Factory INSTANCE = new AttachmentMapper_Factory();

    private InstanceHolder() {}

    public static AttachmentMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
