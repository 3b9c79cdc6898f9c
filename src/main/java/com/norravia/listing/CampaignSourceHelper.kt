package com.norravia.listing

/**
 * The campaign source stamped on a list's ads: the one that the list was opened with, else the one of the current
 * search session (an extended search's).
 */
class CampaignSourceHelper {

    private var fixedCampaignSource: String? = null
    private var sessionCampaignSource: String? = null

    val campaignSource: String?
        get() = fixedCampaignSource ?: sessionCampaignSource

    fun setFixedCampaignSource(campaignSource: String?) {
        fixedCampaignSource = campaignSource
    }

    fun setSessionCampaignSource(campaignSource: String?) {
        sessionCampaignSource = campaignSource
    }

    fun clearSessionCampaignSource() {
        sessionCampaignSource = null
    }

    fun clearCampaignSource() {
        fixedCampaignSource = null
        sessionCampaignSource = null
    }
}
