/*
 * Draws the product details screen from the view model's state and sends button taps back as
 * events. Loading, error and product are shown exclusively, in that order, so an error text hides
 * any product still held in state.
 */
package com.melretro.ui.productdetails

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

@Composable
fun ProductDetailsContent(viewModel: ProductDetailsViewModel) {
    val state by viewModel.state.collectAsState()
    val product = state.product
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        when {
            state.loading -> CircularProgressIndicator()
            state.error != null -> Text(state.error!!)
            product != null -> {
                Row {
                    // Each image is a classic ImageView hosted in Compose and filled by Glide in
                    // the update block. Each side is at least 48 dp: a missing size, stored as 0
                    // by the view model, gives 48 dp, while 300 stays 300 dp.
                    state.images.forEach { image ->
                        AndroidView(
                            factory = { ImageView(it).apply { contentDescription = product.name } },
                            update = { Glide.with(it).load(image.imageUrl).into(it) },
                            modifier = Modifier.size(image.maxWidth.coerceAtLeast(48).dp, image.maxHeight.coerceAtLeast(48).dp)
                        )
                    }
                }
                Text(product.name)
                product.brandName?.let { Text(it) }
                product.sellingSize?.let { Text(it) }
                product.price?.let { price ->
                    Text(price.amountRelevantDisplay)
                    price.wasPriceDisplay?.let { Text("Was $it") }
                    price.perUnitDisplay?.let { Text(it) }
                }
                Text(if (state.inStock) "In stock" else "Out of stock")
                // Disabled when out of stock; the view model checks stock again before adding.
                Button(onClick = { viewModel.onEvent(ProductDetailsEvent.AddToCart) }, enabled = state.inStock) { Text("Add to cart") }
                // Shown only after a successful add, since cartCount stays null until then.
                state.cartCount?.let { Text("$it items in cart") }
                OutlinedButton(onClick = { viewModel.onEvent(ProductDetailsEvent.ToggleFavourite) }) {
                    Text(if (state.favourite) "Remove from favourites" else "Add to favourites")
                }
                // Hidden for a null or empty description; the view model also sends the
                // description effect only when it is non-null.
                if (!product.description.isNullOrEmpty()) {
                    OutlinedButton(onClick = { viewModel.onEvent(ProductDetailsEvent.ShowDescription) }) { Text("Description") }
                }
            }
        }
    }
}
