/*
 * Supplies TextSpanListMapper objects to Dagger. The one shared factory comes from create(), and
 * each get() builds a new mapper through newInstance().
 */
package com.syletia.jobs.jobposting.description.ui.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean an unnamed binding that is never cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextSpanListMapper_Factory implements Factory<TextSpanListMapper> {
  @Override
  public TextSpanListMapper get() {
    return newInstance();
  }

  public static TextSpanListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextSpanListMapper newInstance() {
    return new TextSpanListMapper();
  }

  public static final class InstanceHolder {
    private static final TextSpanListMapper_Factory INSTANCE = new TextSpanListMapper_Factory();

    private InstanceHolder() {}
  }
}
