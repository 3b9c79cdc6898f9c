package com.syletia.olx.monetization.presentation.promote.features

/** The paid features that have an explanation page; [pageView] names the page's view in tracking. */
enum class FeatureExplanationType(val pageView: String) {
    Refresh("vas_info_refresh"),
    TopList("vas_info_top_ads"),
    Homepage("vas_info_homepage"),
    Logo("vas_info_logo"),
}
