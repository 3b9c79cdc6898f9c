/*
 * Builds the sheet content: a drag handle above a navigation host that starts at the enter-phone
 * destination. The enter-phone and verify destinations receive the nav controller to move between
 * screens and the failure close callback. The success destination receives the tracker, the
 * optional success text and the callback that posts the verified result and dismisses the sheet.
 * animateContentSize lets the column's height animate when screens of different heights replace
 * each other.
 */
@file:JvmName("PhoneVerificationFragmentKt")

package com.norravia.phoneverification.impl

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.tokens
import com.norravia.phoneverification.impl.enterphone.enterPhoneScreen
import com.norravia.phoneverification.impl.success.successScreen
import com.norravia.phoneverification.impl.verify.verifyScreen

@Composable
internal fun PhoneVerificationLayout(
    tracker: Tracker,
    successScreenText: String?,
    close: () -> Unit,
    onAccountVerifiedClose: () -> Unit
) {
    // Remembered across recompositions, so the back stack is not rebuilt when the layout
    // recomposes.
    val navController = rememberNavController()

    Column(
        Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom sheet drag handle
        Box(
            Modifier
                .padding(top = 16.dp, bottom = 24.dp)
                .size(width = 40.dp, height = 4.dp)
                .background(
                    color = tokens.misc.backgroundBrandDisabled,
                    shape = RoundedCornerShape(4.dp)
                )
                .align(Alignment.CenterHorizontally)
        )

        // The start route comes from Navigation.EnterPhone, so each new sheet opens on the phone
        // entry screen.
        NavHost(
            navController = navController,
            startDestination = Navigation.EnterPhone.createNavigationRoute(),
            modifier = Modifier.fillMaxWidth()
        ) {
            enterPhoneScreen(navController, close)
            verifyScreen(navController, close)
            successScreen(tracker, successScreenText, onAccountVerifiedClose)
        }
    }
}
