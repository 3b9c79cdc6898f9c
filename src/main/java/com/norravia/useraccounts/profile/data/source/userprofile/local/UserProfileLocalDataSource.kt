package com.norravia.useraccounts.profile.data.source.userprofile.local

/**
 * The logged-in user's profile as kept on the device between sessions.
 */
interface UserProfileLocalDataSource {
    var id: String?
    var uuid: String?
    var name: String?
    var email: String?
    var phone: String?
    var showPhoto: Boolean
    var photoUrl: String?
    var socialAccountType: String?
    var userBusinessType: String?
    var isBusiness: Boolean
    var creditBonus: String?
    var walletBalance: String?

    fun clear()
}
