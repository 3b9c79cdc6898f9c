package com.norravia.delivery.optin.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.OlxTheme

/**
 * Full-screen host for the volumetric explanation, opened by VolumetricInfoClick with an explicit
 * Intent.
 */
class VolumetricInfoActivity : ComponentActivity() {
  @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Theme wraps both children so the system UI and the widget use the same colors.
    setContent {
      OlxTheme {
        OlxSystemUi()
        // Back calls finish(), which returns to the activity that started this one.
        VolumetricExplanationWidget(onDismiss = { finish() })
      }
    }
  }
}
