package com.syletia.jobs.employerpanel.shared.network

import com.syletia.jobs.shared.network.KmmBuildConfig

/**
 * Where the employer panel's GraphQL API is, on the host of the jobs API for the build's country
 * (the staging host for a staging build), and the build settings its calls send along.
 */
class EmployerPanelConfig(
    val config: KmmBuildConfig,
) {
    val graphqlApiUrl: String
        get() = if (config.isStaging) {
            "https://api.${config.countryCode}.jobs-staging.example/graphql"
        } else {
            "https://jobs-api.${config.countryCode}.example/graphql"
        }
}
