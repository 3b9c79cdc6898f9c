package pl.velvolin.helpers.managers;

import androidx.annotation.Nullable;

import com.norravia.common.data.openapi.Ad;

/**
 * What the app keeps about the signed-in user: ids, name, login and account type, wallet texts and
 * the hashes of discount banners already shown. Bound to UserNameManager. Ids and names are empty
 * strings, not null, when nobody is signed in.
 * <p>
 * Callers also update it from a user profile (updateUserProfile, updateBusinessUser, save,
 * saveUserProfile); those members come with the profile models (pl.velvolin.data.openapi.UserProfile),
 * which are not in the build yet.
 */
public interface UserNameProvider {

    String getNumericUserId();

    void setNumericUserId(String numericUserId);

    String getUserId();

    void setUserId(String userId);

    String getUserName();

    void setUserName(String userName);

    void setName(String name);

    void setShowPhoto(boolean showPhoto);

    @Nullable
    String getPhotoUrl();

    /** "logged_alog" for a signed-in user, "unlogged" for an anonymous one. */
    String getUserType();

    void setUserType(String userType);

    void setUserLoginType(String loginType);

    /** The social network the user signed in with, null for an e-mail account. */
    @Nullable
    String getSocialAccountType();

    @Nullable
    String getUserBusinessType();

    boolean isLoggedIn();

    boolean isUserLoggedIn();

    boolean isOwnAd(Ad ad);

    boolean hasPendingUpdate();

    @Nullable
    String getWalletBalance();

    void setWalletBalance(@Nullable String walletBalance);

    @Nullable
    String getCreditsBonus();

    void setCreditsBonus(@Nullable String creditsBonus);

    int getDiscountBannerHash();

    void setDiscountBannerHash(int discountBannerHash);

    int getLastDiscountBannerHash();

    void setLastDiscountBannerHash(int lastDiscountBannerHash);

    void clear();

    void clearUserNameManager();
}
