package com.norravia.delivery.returns.confirmed

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

/**
 * Holds fixed composable lambdas for the two screen states; the scroll state is remembered per
 * composition and the back and details callbacks do nothing.
 */
object ComposableSingletonsConfirmedDetailsScreenKt {
  // Screen content for the buyer state with no-op callbacks
  internal val lambda1: @Composable () -> Unit = {
    ConfirmedDetailsScreenContent(
        scrollState = rememberScrollState(),
        state = ConfirmedDetailsState.Buyer,
        onBackButtonClicked = {
  
        },
        onShowDetails = {
  
        }
    )
  }
  // Screen content for the seller state with no-op callbacks
  internal val lambda2: @Composable () -> Unit = {
    ConfirmedDetailsScreenContent(
        scrollState = rememberScrollState(),
        state = ConfirmedDetailsState.Seller,
        onBackButtonClicked = {
  
        },
        onShowDetails = {
  
        }
    )
  }
}
