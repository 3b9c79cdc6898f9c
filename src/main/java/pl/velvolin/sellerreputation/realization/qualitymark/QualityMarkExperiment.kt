/*
 * Decides whether an ad, seller or category belongs to a quality mark experiment, using lists
 * decoded once from remote config into the shared enum value, and records in preferences whether
 * the experimental filter was shown.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

import android.content.Context
import com.syletia.laquesis.main.Laquesis
import kotlinx.serialization.json.Json
import pl.velvolin.data.openapi.Ad
import pl.velvolin.extensions.sellerKey

class QualityMarkExperiment(private val experiment: ExperimentName) {

    /**
     * Must stay above init, since property initializers run in order and init decodes with it.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    init {
        // Decodes only for a badge variant and only once per enum value, because data is stored on
        // the shared enum.
        if (getVariant() != VariantType.NO_BADGE && experiment.data == null) {
            val reponseData = defaultConfig.remoteConfig.getString(experiment.configKey)
            val decoded = try {
                json.decodeFromString(QualityMarkDataModel.serializer(), reponseData)
            } catch (e: Exception) {
                // Undecodable config falls back to empty sets, so every lookup then returns false.
                QualityMarkDataModel()
            }
            experiment.data = decoded
        }
    }

    /**
     * True only if the ad's sellerKey is in categories and its user id is in sellers; missing data
     * gives false.
     */
    fun isAdQualityMarked(ad: Ad): Boolean = experiment.data?.categories?.contains(ad.sellerKey() ?: "") == true &&
            experiment.data?.sellers?.contains(ad.user.id) == true

    fun isCategoryListed(category: String?) = experiment.data?.categories?.contains(category ?: "") == true
    fun isSellerListed(seller: String?) = experiment.data?.sellers?.contains(seller) == true
    fun getVariant() = Laquesis.getVariant(experiment.jiraId).run(VariantType::fromValue)

    companion object {

        private val defaultConfig = QualityMarkExperimentConfig()

        fun isFilterShown(context: Context): Boolean = QualityMarkPreferences.preferences(context).getBoolean("qualityMarkExperimentalFilterShown", false)
        fun markFilterShown(context: Context) = QualityMarkPreferences.preferences(context).edit().putBoolean("qualityMarkExperimentalFilterShown", true).apply()
    }
}
