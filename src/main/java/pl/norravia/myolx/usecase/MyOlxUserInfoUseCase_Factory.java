/*
 * Builds MyOlxUserInfoUseCase objects for Dagger from four providers: a boolean option flag, the
 * language version type, the user name provider and the experiment helper. Each get resolves all
 * four and passes them through newInstance to the constructor, so every call yields a new use
 * case.
 */
package pl.norravia.myolx.usecase;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.model.LanguageVersionType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;

@ScopeMetadata
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyOlxUserInfoUseCase_Factory implements Factory<MyOlxUserInfoUseCase> {
    // Typed Boolean, but newInstance takes a primitive boolean, so its value is unboxed inside
    // get.
    private final Provider<Boolean> fbLoginOptionProvider;

    private final Provider<LanguageVersionType> languageVersionTypeProvider;

    private final Provider<UserNameProvider> userNameProvider;

    private final Provider<ExperimentHelper> experimentHelperProvider;

    public MyOlxUserInfoUseCase_Factory(Provider<Boolean> fbLoginOptionProvider,
            Provider<LanguageVersionType> languageVersionTypeProvider,
            Provider<UserNameProvider> userNameProvider,
            Provider<ExperimentHelper> experimentHelperProvider) {
        this.fbLoginOptionProvider = fbLoginOptionProvider;
        this.languageVersionTypeProvider = languageVersionTypeProvider;
        this.userNameProvider = userNameProvider;
        this.experimentHelperProvider = experimentHelperProvider;
    }

    // Resolves the providers left to right; if the Boolean provider returned null, unboxing would
    // throw NullPointerException before any later provider is asked.
    @Override
    public MyOlxUserInfoUseCase get() {
        return newInstance(fbLoginOptionProvider.get(), languageVersionTypeProvider.get(), userNameProvider.get(), experimentHelperProvider.get());
    }

    public static MyOlxUserInfoUseCase_Factory create(Provider<Boolean> fbLoginOptionProvider,
            Provider<LanguageVersionType> languageVersionTypeProvider,
            Provider<UserNameProvider> userNameProvider,
            Provider<ExperimentHelper> experimentHelperProvider) {
        return new MyOlxUserInfoUseCase_Factory(fbLoginOptionProvider, languageVersionTypeProvider, userNameProvider, experimentHelperProvider);
    }

    // Accepts the flag already unboxed, so a caller with plain values can build the use case
    // without providers, as in newInstance(true, type, names, helper).
    public static MyOlxUserInfoUseCase newInstance(boolean fbLoginOption,
            LanguageVersionType languageVersionType, UserNameProvider userNameProvider,
            ExperimentHelper experimentHelper) {
        return new MyOlxUserInfoUseCase(fbLoginOption, languageVersionType, userNameProvider, experimentHelper);
    }
}
