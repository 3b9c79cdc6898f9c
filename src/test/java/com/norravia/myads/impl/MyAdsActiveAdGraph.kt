package com.norravia.myads.impl

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.syletia.olx.monetization.presentation.MyAdsOwnerActions
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule

/**
 * The set-up that My Ads' graph tests of the owner's active ad share: a compose rule, and My Ads' calls answered
 * ([myAds]: the ad 501, active, 20 days to expire) from before the class's first test to after its last.
 */
abstract class MyAdsActiveAdGraph {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        lateinit var myAds: MyAdsOwnerActions
            private set

        @BeforeClass
        @JvmStatic
        fun startServer() {
            myAds = MyAdsOwnerActions(status = "ACTIVE", daysToExpire = 20)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }
}
