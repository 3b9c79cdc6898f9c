/*
 * Supplies the BASE_I2_URL string: get() resolves the domain and passes it to
 * I2Module.provideBaseI2Url.
 */
package com.norravia.common.legacy.i2Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is given, so each get() builds the string anew.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class I2Module_ProvideBaseI2UrlFactory implements Factory<String> {
  private final Provider<String> domainProvider;

  public I2Module_ProvideBaseI2UrlFactory(Provider<String> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public String get() {
    return provideBaseI2Url(domainProvider.get());
  }

  public static I2Module_ProvideBaseI2UrlFactory create(Provider<String> domainProvider) {
    return new I2Module_ProvideBaseI2UrlFactory(domainProvider);
  }

  public static String provideBaseI2Url(String domain) {
    // If the module method returns null, a NullPointerException is thrown here, so null never
    // reaches the injection site.
    return Preconditions.checkNotNullFromProvides(I2Module.INSTANCE.provideBaseI2Url(domain));
  }
}
