/*
 * Models an employer's social links as a closed set of site types, each pairing its URL with a
 * fixed drawable icon and a lowercase tracking name.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.model

import androidx.annotation.DrawableRes

import com.norravia.ui.R

/**
 * Because the class is sealed, a when over its five subclasses can be exhaustive without an else
 * branch.
 */
sealed class EmployerSocialSite(
    val url: String,
    @DrawableRes val drawable: Int,
    val trackingName: String
) {
    class FacebookSite(url: String) : EmployerSocialSite(url, R.drawable.ic_social_facebook, "facebook")
    class LinkedInSite(url: String) : EmployerSocialSite(url, R.drawable.ic_social_linkedin, "linkedin")
    class TwitterSite(url: String) : EmployerSocialSite(url, R.drawable.ic_social_twitter, "twitter")
    class YoutubeSite(url: String) : EmployerSocialSite(url, R.drawable.ic_social_youtube, "youtube")
    class InstagramSite(url: String) : EmployerSocialSite(url, R.drawable.ic_social_instagram, "instagram")
}
