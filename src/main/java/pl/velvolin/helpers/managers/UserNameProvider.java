package pl.velvolin.helpers.managers;

import androidx.annotation.Nullable;

import com.norravia.common.data.account.SocialAccountType;

import pl.velvolin.data.openapi.UserProfile;

/**
 * The signed-in user as the app keeps it between starts: ids, login name and type, the profile
 * fields that screens show, wallet texts and the last discount banners seen.
 */
public interface UserNameProvider {

    @Nullable
    String getNumericUserId();

    void setNumericUserId(@Nullable String numericUserId);

    @Nullable
    String getUserId();

    void setUserId(@Nullable String userId);

    /** The login name (the e-mail address) of the user. */
    @Nullable
    String getUserName();

    void setUserName(@Nullable String userName);

    /** "unlogged" until the user signs in. */
    String getUserType();

    void setUserType(String userType);

    /** How the user signed in (e.g. e-mail, a social account). */
    void setUserLoginType(@Nullable String loginType);

    boolean isLoggedIn();

    boolean isUserLoggedIn();

    void setName(@Nullable String name);

    void setShowPhoto(boolean showPhoto);

    @Nullable
    String getPhotoUrl();

    @Nullable
    SocialAccountType getSocialAccountType();

    /** The business type of a business user, empty for a private one. */
    @Nullable
    String getUserBusinessType();

    void updateUserProfile(UserProfile userProfile);

    void updateBusinessUser(UserProfile userProfile);

    /** Keeps a profile changed on this device (e.g. merged) until the server's copy is read back. */
    void save(UserProfile userProfile);

    /** Keeps the profile read back from the server; nothing is pending after it. */
    void saveUserProfile(UserProfile userProfile);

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
