/*
 * Supplies AdRedirectionParamsParser objects by calling its no-argument constructor. create()
 * returns one shared factory object, and every get() builds a new parser instead of reusing one.
 */
package pl.velvolin.data.deeplinking.params;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdRedirectionParamsParser_Factory implements Factory<AdRedirectionParamsParser> {
  @Override
  public AdRedirectionParamsParser get() {
    return newInstance();
  }

  public static AdRedirectionParamsParser_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AdRedirectionParamsParser newInstance() {
    return new AdRedirectionParamsParser();
  }

  /**
   * Holder class idiom: INSTANCE is created only when this class is first initialised, which
   * happens on the first getInstance() call.
   */
  public static final class InstanceHolder {
    private static final AdRedirectionParamsParser_Factory INSTANCE = new AdRedirectionParamsParser_Factory();

    private InstanceHolder() {}

    public static AdRedirectionParamsParser_Factory getInstance() {
      return INSTANCE;
    }
  }
}
