/*
 * Builds WalletText from a Context and an I18nbase, asking both providers for a value on every
 * get() call. The QualifierMetadata records that the Context dependency is the one qualified as
 * the application context.
 */
package pl.velvolin.data.net.responses;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.i18n.I18nbase;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WalletText_Factory implements Factory<WalletText> {
  private final Provider<Context> contextProvider;

  private final Provider<I18nbase> i18nProvider;

  public WalletText_Factory(Provider<Context> contextProvider, Provider<I18nbase> i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public WalletText get() {
    return newInstance(contextProvider.get(), i18nProvider.get());
  }

  public static WalletText_Factory create(Provider<Context> contextProvider,
      Provider<I18nbase> i18nProvider) {
    return new WalletText_Factory(contextProvider, i18nProvider);
  }

  /**
   * Static entry point for callers that already hold both values; get() also goes through it, so
   * WalletText is constructed in one place only.
   */
  public static WalletText newInstance(Context context, I18nbase i18n) {
    return new WalletText(context, i18n);
  }
}
