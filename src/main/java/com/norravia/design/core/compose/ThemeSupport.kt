package com.norravia.design.core.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.design.code.R
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

enum class Theme { Light, Dark, Charcoal }

val olxFont: FontFamily = FontFamily(
    Font(R.font.olx_book, FontWeight.Light),
    Font(R.font.olx_regular, FontWeight.Normal),
    Font(R.font.olx_medium, FontWeight.Medium),
    Font(R.font.olx_medium, FontWeight.SemiBold),
    Font(R.font.olx_medium, FontWeight.Bold),
)

// Lazy: the typography styles read olxFont from this file, so an eager value would make the two files'
// initialisers read each other's unset values when the styles load first.
internal val olxTypography by lazy {
    Typography(
        defaultFontFamily = olxFont,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        subtitle1 = p1,
        body1 = p2,
        body2 = p3,
        caption = p4,
        button = label1,
        overline = label2,
    )
}

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)

/**
 * Lets the theme read the app's experiment helper without being injected itself.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OlxThemeEntryPoint {
    val experimentHelper: ExperimentHelper
}

/**
 * Helper for compositions outside the app's Hilt graph (previews, tests): no data loaded, every
 * flag off and every experiment on its first variant.
 */
object NoOpExperimentHelper : ExperimentHelper {
    override fun isReady(): Boolean = false
    override fun isFeatureFlagEnabled(key: String): Boolean = false
    override fun isBVariantOfABExperiment(key: String): Boolean = false
    override fun getABCExperimentResult(key: String): Triple<Boolean, Boolean, Boolean> =
        Triple(true, false, false)
    override fun getABCDExperimentResult(key: String): Quadruple<Boolean, Boolean, Boolean, Boolean> =
        Quadruple(true, false, false, false)
    override fun getRawExperimentVariant(key: String): String = ""
}

val localExperimentHelper: ProvidableCompositionLocal<ExperimentHelper> get() = LocalExperimentHelper

/**
 * Forces the dark (true) or light (false) theme; null follows the system again.
 */
fun setOlxInDarkTheme(isDark: Boolean?) {
    isOlxInDarkTheme = isDark
}

@Composable
fun OlxDesignTheme(content: @Composable () -> Unit) = OlxTheme(content = content)

/**
 * Theme colors that have no token of their own.
 */
object OlxMaterialTheme {
    val colors: OlxMaterialColors
        @Composable get() = OlxMaterialColors(LocalOlxColors.current)
}

class OlxMaterialColors(private val colors: OlxColors) {
    val attentionBg: Color get() = colors.yellow.`_01_yellowBgLight`
}

@Composable
fun olxPainterResources(@DrawableRes drawable: Int): Painter = painterResource(drawable)

// Semantics that tell tests which drawable an icon shows and how it is tinted.
val DrawableId = SemanticsPropertyKey<Int>("DrawableResId")
val TintColor = SemanticsPropertyKey<Color>("TintColor")

var SemanticsPropertyReceiver.drawableId: Int
    get() = error("drawableId is write-only in semantics")
    set(value) = set(DrawableId, value)

var SemanticsPropertyReceiver.tintColor: Color
    get() = error("tintColor is write-only in semantics")
    set(value) = set(TintColor, value)

@JvmName("putDrawableId")
fun SemanticsPropertyReceiver.setDrawableId(@DrawableRes id: Int) {
    drawableId = id
}
