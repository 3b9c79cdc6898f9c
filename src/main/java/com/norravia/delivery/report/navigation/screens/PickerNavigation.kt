/*
 * Adds a picker destination to the navigation graph. The title and an encoded options string
 * travel as path segments, and the current choice travels as an optional query argument. The
 * options are decoded through PickerArgumentsEncoder before they reach PickerScreen. A tapped
 * option is stored in the previous back stack entry's saved state under "PICKER_RESULT_KEY", and
 * only then is onClickOption called.
 */
package com.norravia.delivery.report.navigation.screens

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder
import com.norravia.delivery.report.ui.PickerScreen

fun NavGraphBuilder.picker(
    navController: NavController,
    pickerArgumentsEncoder: PickerArgumentsEncoder,
    onClickOption: () -> Unit,
    onClickBack: () -> Unit,
) {
    composable(
        route = "picker/{title}/{options}?selectedOption={selectedOption}",
        arguments = listOf(
            navArgument("title") { type = NavType.StringType },
            navArgument("options") { type = NavType.StringType },
            navArgument("selectedOption") {
                // Because the argument is nullable with a null default, a route without
                // "?selectedOption=" gives the screen a null selection.
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
        ),
    ) { navBackStackEntry ->
        val titleString = checkNotNull(navBackStackEntry.arguments?.getString("title"))
        val selectedOptionString = navBackStackEntry.arguments?.getString("selectedOption")
        // If the title or options argument is missing, checkNotNull throws IllegalStateException.
        val optionsString = checkNotNull(navBackStackEntry.arguments?.getString("options"))

        // The result is stored before the callback runs, so the previous entry already holds the
        // value when onClickOption acts.
        PickerScreen(
            title = titleString,
            options = pickerArgumentsEncoder.decodeOptions(optionsString),
            selectedOption = selectedOptionString,
            onClickBack = onClickBack,
            onClickOption = { selectedOption ->
                // Hand the chosen option back to the screen that opened the picker
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "PICKER_RESULT_KEY",
                    value = selectedOption,
                )
                onClickOption()
            },
        )
    }
}
