/*
 * Holds two composable content blocks. One draws a single design-system divider. The other stacks
 * six PriceWidget examples that cover the Regular, ServiceFee, SellerTakeRate and Total item
 * kinds, with and without PriceWidgetSize.FULL. Both blocks are stored as values on a singleton
 * object, so each access returns the same lambda instance. All text is fixed, and every trailing
 * lambda passed to fee or commission items is empty.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider

/**
 * The object is public, but its properties are internal, so only this module can reach them.
 */
object ComposableSingletonsPriceWidgetKt {
  @Suppress("PrivatePropertyName")
  internal val `lambda-1`: @Composable () -> Unit =
      @Composable {
        // No arguments are passed, so the divider uses whatever defaults OlxDivider defines.
        OlxDivider()
      }

  // Preview content: several price widget variants separated by red dividers
  @Suppress("PrivatePropertyName")
  internal val `lambda-2`: @Composable () -> Unit =
      @Composable {
        Column {
          // This example uses FULL size with a fee row, and the shown figures add up: 100 plus 10
          // gives 110.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Regular(0, "Item price", "100 zl"),
                  PriceWidgetItem.ServiceFee(1, "Service Fee", "10 zl") {
                  },
                  PriceWidgetItem.Total(2, "Total", "110 zl"),
              ),
              priceItemsSize = PriceWidgetSize.FULL,
          )
          // Each red 1.dp divider marks where one example ends and the next begins.
          Divider(modifier = Modifier.height(1.dp), color = Color.Red)
          // A single Total row with no size argument, so PriceWidget's default size applies.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Total(0, "You'll receive", "90 zl"),
              ),
          )
          Divider(modifier = Modifier.height(1.dp), color = Color.Red)
          // This is the seller case: 100 minus the 10 commission gives the 90 received. The
          // raw-string label keeps its inner quotation marks.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Regular(0, "Item price", "100 zl"),
                  PriceWidgetItem.SellerTakeRate(1, """"Pay if you sell" commission""", "-10 zl") {
                  },
                  PriceWidgetItem.Total(2, "You'll receive", "90 zl"),
              ),
          )
          Divider(modifier = Modifier.height(1.dp), color = Color.Red)
          // The delivery row shares the first argument 1 with the fee row and passes a fourth text
          // argument after its value.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Regular(0, "Item price", "100 zl"),
                  PriceWidgetItem.ServiceFee(1, "Service Fee", "10 zl") {
                  },
                  PriceWidgetItem.Regular(1, "Delivery cost", "10 zl", "100 zl"),
                  PriceWidgetItem.Total(2, "You'll receive", "90 zl"),
              ),
          )
          Divider(modifier = Modifier.height(1.dp), color = Color.Red)
          // Same rows as the previous example, but with an asterisk on the delivery value, a 120
          // total and FULL size.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Regular(0, "Item price", "100 zl"),
                  PriceWidgetItem.ServiceFee(1, "Service Fee", "10 zl") {
                  },
                  PriceWidgetItem.Regular(1, "Delivery cost", "10 zl*", "100 zl"),
                  PriceWidgetItem.Total(2, "You'll receive", "120 zl"),
              ),
              priceItemsSize = PriceWidgetSize.FULL,
          )
          Divider(modifier = Modifier.height(1.dp), color = Color.Red)
          // Repeats the commission example above at FULL size, so the two sizes can be compared.
          PriceWidget(
              priceItems = listOf(
                  PriceWidgetItem.Regular(0, "Item price", "100 zl"),
                  PriceWidgetItem.SellerTakeRate(1, """"Pay if you sell" commission""", "-10 zl") {
                  },
                  PriceWidgetItem.Total(2, "You'll receive", "90 zl"),
              ),
              priceItemsSize = PriceWidgetSize.FULL,
          )
        }
      }
}
