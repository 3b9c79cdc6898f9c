/*
 * Ties each experiment to its variant id and config key, caching decoded lists per value.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

enum class ExperimentName(val jiraId: String, val configKey: String) {
    Jobs("SRT-106", "qualitymark_jobs"),
    RealEstate("SRT-104", "qualitymark_realestate");

    var data: QualityMarkDataModel? = null
}
