/*
 * Builds a MyOlxUserInfo from the values held by UserNameProvider and always wraps it in
 * Result.Success, with no failure path. The params argument is ignored. The Facebook connect check
 * is public, so callers can query it without building the whole model.
 */
package pl.norravia.myolx.usecase

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.model.LanguageVersionType
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.myolx.data.MyOlxUserInfo
import pl.norravia.myolx.data.UserPhoto
import pl.tablica.R
import pl.velvolin.domain.Result
import pl.velvolin.domain.UseCase
import pl.velvolin.helpers.managers.UserNameProvider

class MyOlxUserInfoUseCase @Inject constructor(
    @Named("fb_login_available") private val fbLoginOption: Boolean,
    private val languageVersionType: LanguageVersionType,
    private val userNameProvider: UserNameProvider,
    private val experimentHelper: ExperimentHelper
) : UseCase<Unit, Result<MyOlxUserInfo>> {

    /**
     * True only when flag AUT-649 is off, the user has no social account type and the injected
     * fb_login_available option is true; any one failing hides the connect option.
     */
    fun shouldShowFacebookConnect() = !experimentHelper.isFeatureFlagEnabled("AUT-649") &&
                userNameProvider.socialAccountType == null &&
                fbLoginOption

    override suspend fun execute(params: Unit?) = with(userNameProvider) {
        Result.Success(
            MyOlxUserInfo(
                photo = UserPhoto(
                    photoUrl = if (userShowPhoto) userPhotoUrl else null,
                    placeholderRes = R.drawable.olx_ic_user_profile
                ),
                numericUserId = numericUserId,
                username = username,
                walletBalance = walletBalance,
                creditsBonus = creditsBonus,
                isLoggedIn = isLoggedIn,
                isBusiness = isBusinessUser,
                isFacebookConnectVisible = shouldShowFacebookConnect(),
                isBusinessUser = isBusinessUser,
                isFreeCreditsBannerVisible = isLoggedIn && languageVersionType == LanguageVersionType.UZ
            )
        )
    }
}
