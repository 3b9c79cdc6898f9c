/*
 * Gives UserNameManager a user id and type, runs only the UserProfileInitializer from the
 * application's ordered initializers, then polls the KYC preferences until isKycEnabled turns
 * true. Each poll advances Robolectric's main looper by 50 ms and sleeps 50 ms so background work
 * can post back. After 600 polls, about 30 seconds of sleep, the final assertion fails.
 */
package com.norravia.delivery.kyc.impl

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.initialiser.UserProfileInitializer
import pl.velvolin.start.StandInServerRunner

/**
 * Delivery KYC's unified flag in the program's graph (KycSingletonModule binds it for UtilModule's optional): a
 * signed-in user's start loads the profile, then asks the stand-in server whether the unified KYC applies and keeps
 * its answer.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UnifiedKycFlagGraphTest {

    @Test
    fun `a signed-in user's start stores the server's unified KYC flag`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val flag = application.getSharedPreferences("com.norravia.delivery.kyc.UNIFIED_KYC_PREFS", Context.MODE_PRIVATE)
        // Starting from false shows that a true at the end was written during this test.
        assertFalse(flag.getBoolean("isKycEnabled", false))
        UserNameManager(application).apply {
            setUserId("1001")
            setUserType("logged_alog")
        }

        // first throws NoSuchElementException if no UserProfileInitializer is among the ordered
        // initializers.
        application.librariesInitializer.orderedInitializers().first { it is UserProfileInitializer }.init(application)

        repeat(600) {
            if (flag.getBoolean("isKycEnabled", false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("the unified KYC flag was not stored", flag.getBoolean("isKycEnabled", false))
    }
}
