/*
 * Supplies the StringMultiValidator returned by ProfileModule.Companion.provideEmailValidator,
 * under a javax.inject.Named qualifier and the dagger.Reusable scope, which lets Dagger reuse an
 * instance instead of calling this each time. A shared factory comes from a holder class.
 */
package com.norravia.useraccounts.profile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pl.norravia.validators.multi.StringMultiValidator;

@ScopeMetadata(
    "dagger.Reusable"
)
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_Companion_ProvideEmailValidatorFactory implements Factory<StringMultiValidator> {
  @Override
  public StringMultiValidator get() {
    return provideEmailValidator();
  }

  public static ProfileModule_Companion_ProvideEmailValidatorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static StringMultiValidator provideEmailValidator() {
    // checkNotNullFromProvides throws when the provider method returns null. A null validator
    // therefore fails here, at injection, and does not surface later inside a caller.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideEmailValidator());
  }

  public static final class InstanceHolder {
    private static final ProfileModule_Companion_ProvideEmailValidatorFactory INSTANCE = new ProfileModule_Companion_ProvideEmailValidatorFactory();

    private InstanceHolder() {}

    public static ProfileModule_Companion_ProvideEmailValidatorFactory getInstance() {
      return INSTANCE;
    }
  }
}
