/*
 * Shows the listing banner inside a fragment: it reads the current banner from BannerViewModel,
 * shows it with an animation and passes user input back to the view model. A one-shot effect
 * collects the view model's events and turns each one into navigation: a phone verification
 * dialog, a custom tab, the login screen or a not-eligible dialog. A successful login, an
 * account-verified fragment result and the fragment's ON_CREATE event each trigger a refresh.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.auth.ui.Login
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerEvent
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.VerifyPhoneBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.noteligibleforwp.NotEligibleFragment
import com.norravia.phoneverification.contract.PhoneVerificationIntegration
import com.norravia.ui.R

@Composable
fun Fragment.BannerView() {
    val bannerViewModel = hiltViewModel<BannerViewModel>()
    val context = LocalContext.current
    // Refreshes with true only when login returns a true result, so a cancelled login leaves the
    // banner as it is.
    val pageLauncher = rememberLauncherForActivityResult(Login) {
        if (it) bannerViewModel.refreshBanner(true)
    }

    // Keyed on Unit, so collection starts once per composition and is cancelled when the
    // composable leaves it.
    LaunchedEffect(key1 = Unit) {
        bannerViewModel.events.collect { event ->
            when (event) {
                is BannerEvent.PhoneVerification -> {
                    // Gets the VerifyPhoneBanner instance from the class-keyed map, and if it is
                    // missing or of another type no dialog is shown.
                    val banner =
                        bannerViewModel.banners[VerifyPhoneBanner::class.java]?.get() as? VerifyPhoneBanner
                    val fragment =
                        banner?.phoneVerificationIntegration?.fragment(
                            closeActivityOnFailure = false,
                            successScreenText = context.resources.getQuantityString(
                                R.plurals.phone_verification_success_free_reward,
                                event.amount,
                                event.amount
                            )
                        )
                    fragment?.show(parentFragmentManager, null)
                }

                is BannerEvent.OpenUrl -> {
                    CustomTabsHelper.openCustomTab(context, event.url)
                }

                BannerEvent.LoginScreen -> {
                    pageLauncher.launch(Unit)
                }

                is BannerEvent.NotEligibleForWelcomeProgram -> {
                    val notEligibleFragment = NotEligibleFragment
                        .newInstance(event.status == LoyaltyContext.Status.JOINED)
                    notEligibleFragment.show(parentFragmentManager, null)
                }
            }
        }
    }

    // Registers the listener once and clears it on dispose, so a stale callback cannot refresh
    // after the view leaves. A bundle without the result key reads as false and does nothing.
    DisposableEffect(key1 = Unit) {
        val listener = "request_account_verified"
        val result = "result_account_verified"
        setFragmentResultListener(listener) { _, bundle ->
            if (bundle.getBoolean(result))
                bannerViewModel.refreshBanner()
        }
        onDispose {
            clearFragmentResultListener(listener)
        }
    }

    // Uses the fragment as the lifecycle owner, so the refresh follows the fragment reaching
    // ON_CREATE.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE, lifecycleOwner = this) {
        bannerViewModel.refreshBanner()
    }
    val banner by bannerViewModel.state.collectAsStateWithLifecycle()
    // A null state hides the banner with an animation, and during the exit the safe call draws
    // nothing because banner is already null.
    AnimatedVisibility(visible = banner != null) {
        banner?.Composable(locale = bannerViewModel.locale) {
            bannerViewModel.input(it)
        }
    }
}
