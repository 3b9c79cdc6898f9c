/*
 * Fills a TrackerData event with user attributes taken from UserManager, UserNameProvider,
 * UserSession and the optional DataCollectionUtils. Each extension writes into its receiver,
 * either through extraData or straight into the data map. The class keeps no state of its own, so
 * callers choose which extensions to run on an event.
 */
package pl.velvolin.tracker2.extensions.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.UserTrackerData
import com.norravia.common.tracker.extraData
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.UserManager
import pl.velvolin.tracker2.extensions.userLocation

@Singleton
@StabilityInferred(parameters = 0)
internal class UserTrackerDataImpl @Inject constructor(
    private val userManager: UserManager,
    private val userNameProvider: UserNameProvider,
    private val userSession: UserSession,
    private val dataCollectionUtils: Optional<DataCollectionUtils>
) : UserTrackerData {
    /**
     * An empty or missing business type falls back to the private value, so this key is never left
     * blank. userInfo repeats this rule, and the two must be kept in step.
     */
    override fun TrackerData.businessStatus() {
        extraData(
            key = UserTrackerNames.KEY_BUSINESS_STATUS,
            value = userNameProvider.getUserBusinessType()
                ?.takeIf { it.isNotEmpty() } ?: UserTrackerNames.BUSINESS_STATUS_PRIVATE
        )
    }

    /**
     * Unlike businessStatus, the raw business type is passed on with no fallback, so a null or
     * empty value reaches extraData as it is.
     */
    override fun TrackerData.sellerType() {
        extraData(
            key = UserTrackerNames.KEY_SELLER_TYPE,
            value = userNameProvider.getUserBusinessType()
        )
    }

    override fun TrackerData.userId() {
        extraData(
            key = UserTrackerNames.KEY_USER_ID,
            value = userNameProvider.getNumericUserId()
        )
    }

    override fun TrackerData.userInfo() {
        // GPS approval and login status are written straight into the raw data map
        data[UserTrackerNames.KEY_GPS_APPROVAL] = userManager.getUserRawLocation() != null
        data[UserTrackerNames.KEY_USER_STATUS] =
            if (userSession.isUserLoggedIn)
                UserTrackerNames.LOGIN_CIAM else UserTrackerNames.LOGIN_UNLOGGED
        extraData(
            key = UserTrackerNames.KEY_BUSINESS_STATUS,
            value = userNameProvider.getUserBusinessType()
                ?.takeIf { it.isNotEmpty() } ?: UserTrackerNames.BUSINESS_STATUS_PRIVATE
        )
        // Traffic source is always the direct value here; nothing in this method looks at where
        // the user came from.
        extraData(
            key = UserTrackerNames.KEY_TRAFFIC_SOURCE,
            value = UserTrackerNames.TRAFFIC_SOURCE_DIRECT
        )
    }

    override fun TrackerData.userLocation() {
        userLocation(userManager.getUserRawLocation())
    }

    /**
     * Writes nothing when no DataCollectionUtils is bound or when it returns no trading type name.
     */
    override suspend fun TrackerData.userTradingType() {
        dataCollectionUtils
            .getOrNull()
            ?.getTradingTypeName()
            ?.let { it ->
                extraData(
                    key = UserTrackerNames.KEY_TRADING_TYPE,
                    value = it
                )
            }
    }

    /**
     * Goes straight into the data map rather than through extraData, so the caller's string is
     * stored unchanged under the UTM key.
     */
    override fun TrackerData.utmSource(source: String) {
        data[UserTrackerNames.KEY_UTM_SOURCE] = source
    }
}
