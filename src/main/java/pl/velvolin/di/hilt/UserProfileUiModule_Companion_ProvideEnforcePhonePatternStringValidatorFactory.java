/*
 * Supplies an EnforcePhonePatternStringValidator from the UserProfileUiModule companion. The
 * factory takes no dependencies, so create() returns the same shared instance from InstanceHolder.
 * get() forwards to the static provide method, which throws NullPointerException if the module
 * returns null. No scope is recorded, so nothing here keeps the validator between calls.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileUiModule_Companion_ProvideEnforcePhonePatternStringValidatorFactory implements Factory<EnforcePhonePatternStringValidator> {
  @Override
  public EnforcePhonePatternStringValidator get() {
    return provideEnforcePhonePatternStringValidator();
  }

  public static UserProfileUiModule_Companion_ProvideEnforcePhonePatternStringValidatorFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static EnforcePhonePatternStringValidator provideEnforcePhonePatternStringValidator() {
    return Preconditions.checkNotNullFromProvides(UserProfileUiModule.Companion.provideEnforcePhonePatternStringValidator());
  }

  public static final class InstanceHolder {
    private static final UserProfileUiModule_Companion_ProvideEnforcePhonePatternStringValidatorFactory INSTANCE = new UserProfileUiModule_Companion_ProvideEnforcePhonePatternStringValidatorFactory();

    private InstanceHolder() {}
  }
}
