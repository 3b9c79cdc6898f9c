/*
 * Builds an AdTargeting from the Context that contextProvider returns on each get() call. create()
 * only stores the provider, and newInstance() does the construction.
 */
package pl.velvolin.data.adverts;

import android.content.Context;

import g.a.a;

public final class AdTargeting_Factory implements a {
  private final a<Context> contextProvider;

  public AdTargeting_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdTargeting get() {
    return newInstance(contextProvider.get());
  }

  public static AdTargeting_Factory create(a<Context> contextProvider) {
    return new AdTargeting_Factory(contextProvider);
  }

  public static AdTargeting newInstance(Context context) {
    return new AdTargeting(context);
  }
}
