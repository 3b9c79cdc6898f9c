package com.norravia.design.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/*
 * The other call forms of TopBanner: same banner, the parameters under the names those callers use.
 */

/** Home feed form: CTA label, close and CTA callbacks, and the like/dislike feedback row. */
@Composable
fun TopBanner(
    text: String,
    ctaLabel: String?,
    @DrawableRes icon: Int?,
    smallIconRequired: Boolean,
    backgroundColor: Color,
    onClose: () -> Unit,
    onCtaClick: () -> Unit,
    feedbackVisible: Boolean = false,
    feedbackPrompt: String? = null,
    feedbackMessage: String? = null,
    onFeedbackDislike: (() -> Unit)? = null,
    onFeedbackLike: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = TopBanner(
    modifier = modifier,
    backgroundColor = backgroundColor,
    text = text,
    ctaText = ctaLabel,
    icon = icon,
    smallIcon = smallIconRequired,
    onCloseClick = onClose,
    onCTAClicked = onCtaClick,
    feedbackVisible = feedbackVisible,
    feedbackText = feedbackPrompt,
    feedbackActionMessage = feedbackMessage,
    onNegativeFeedbackClick = onFeedbackDislike,
    onPositiveFeedbackClick = onFeedbackLike,
)

/** Banner section form: the same banner with a close button that may be hidden. */
@Composable
fun TopBanner(
    modifier: Modifier = Modifier,
    bannerBackground: Color,
    text: String,
    ctaLabel: String?,
    @DrawableRes iconRes: Int?,
    shouldShowSmallIcon: Boolean,
    onCloseClicked: () -> Unit,
    showCloseButton: Boolean = true,
    onCarouselCTAClicked: () -> Unit,
    isFeedbackVisible: Boolean = false,
    feedbackQuestion: String? = null,
    feedbackSubmissionText: String? = null,
    onDislikeClicked: (() -> Unit)? = null,
    onLikeClicked: (() -> Unit)? = null,
) = TopBanner(
    modifier = modifier,
    backgroundColor = bannerBackground,
    text = text,
    ctaText = ctaLabel,
    icon = iconRes,
    smallIcon = shouldShowSmallIcon,
    onCloseClick = onCloseClicked,
    isCloseButtonVisible = showCloseButton,
    onCTAClicked = onCarouselCTAClicked,
    feedbackVisible = isFeedbackVisible,
    feedbackText = feedbackQuestion,
    feedbackActionMessage = feedbackSubmissionText,
    onNegativeFeedbackClick = onDislikeClicked,
    onPositiveFeedbackClick = onLikeClicked,
)

/** Dismissible message form: text and icon, closed through [onDismissRequest]. */
@Composable
fun TopBanner(
    backgroundColor: Color,
    text: String,
    @DrawableRes icon: Int?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) = TopBanner(modifier = modifier, backgroundColor = backgroundColor, text = text, icon = icon, onCloseClick = onDismissRequest)

/** Dismissible message form with styled text. */
@Composable
fun TopBanner(
    backgroundColor: Color,
    text: AnnotatedString,
    @DrawableRes icon: Int?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) = TopBanner(modifier = modifier, backgroundColor = backgroundColor, text = text, icon = icon, onCloseClick = onDismissRequest)
