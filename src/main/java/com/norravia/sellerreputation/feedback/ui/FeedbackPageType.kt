package com.norravia.sellerreputation.feedback.ui

/**
 * The pages of the feedback flow, in their order, with what the screen shows on each and the name it is tracked by.
 */
enum class FeedbackPageType(
    val trackingName: String,
    val showBackButton: Boolean,
    val showProgressBar: Boolean,
    val showExitButton: Boolean
) {
    Welcome("feedback_welcome", showBackButton = false, showProgressBar = false, showExitButton = true),
    BoughtItem("feedback_bought", showBackButton = false, showProgressBar = true, showExitButton = true),
    Rating("feedback_rating", showBackButton = true, showProgressBar = true, showExitButton = true),
    TextInput("feedback_text", showBackButton = true, showProgressBar = true, showExitButton = true),
    Summary("feedback_summary", showBackButton = false, showProgressBar = false, showExitButton = false)
}
