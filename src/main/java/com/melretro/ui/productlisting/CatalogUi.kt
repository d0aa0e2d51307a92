/*
 * Shared pieces of the catalog listings: Hilt-enabled base screens, the product item and listing
 * state, navigation to product details, and the Compose list, row and frame. ListingBody picks one
 * of loading, error, empty or the list. ProductList renders rows that report taps back to the
 * caller.
 */
package com.melretro.ui.productlisting

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import android.view.View
import com.melretro.R
import com.melretro.data.productdetails.models.ProductDataDto
import dagger.hilt.android.AndroidEntryPoint

/** Hilt entry points of the catalog screens: their view models come from Hilt. */
@AndroidEntryPoint
abstract class CatalogFragment : Fragment()

/**
 * Hilt entry point for catalog dialog screens.
 */
@AndroidEntryPoint
abstract class CatalogDialogFragment : DialogFragment()

/**
 * Hilt entry point for catalog activities.
 */
@AndroidEntryPoint
abstract class CatalogActivity : AppCompatActivity()

/** One product as the listings show it. */
data class ProductItem(val sku: String, val slug: String, val name: String, val brand: String?, val price: String?)

/**
 * Uses urlSlugText as the slug and amountRelevantDisplay as the price text; brand and price stay
 * null when the product has none.
 */
fun ProductDataDto.toItem() = ProductItem(sku, urlSlugText, name, brandName, price?.amountRelevantDisplay)

/** What a listing screen shows. */
data class ListingState(
    val title: String = "",
    val loading: Boolean = true,
    val products: List<ProductItem> = emptyList(),
    val error: String? = null
)

/** Opens product details for [product] from [fragment]'s screen. */
fun openProduct(fragment: Fragment, product: ProductItem, navSource: String) = openProduct(fragment.findNavController(), product, navSource)

/** Opens product details for [product] from the screen that holds [view]. */
fun openProduct(view: View, product: ProductItem, navSource: String) = openProduct(Navigation.findNavController(view), product, navSource)

/**
 * The URL is the slug, then the SKU: slug "milk" and SKU "123" give "milk/123". The details view
 * model reads the SKU from productId and falls back to that URL's last segment.
 */
private fun openProduct(navController: NavController, product: ProductItem, navSource: String) {
    navController.navigate(
        R.id.productDetailsFragment,
        bundleOf("productUrl" to "${product.slug}/${product.sku}", "productId" to product.sku,
            "productName" to product.name, "navSource" to navSource)
    )
}

@Composable
fun ListingBody(state: ListingState, onProductClick: (ProductItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        if (state.title.isNotEmpty()) Text(state.title, Modifier.padding(16.dp))
        // Exactly one branch shows: loading first, then the error, then the empty text, then the
        // list.
        when {
            state.loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            state.error != null -> Text(state.error, Modifier.padding(16.dp))
            state.products.isEmpty() -> Text("No products", Modifier.padding(16.dp))
            else -> ProductList(state.products, onProductClick)
        }
    }
}

@Composable
fun ProductList(products: List<ProductItem>, onProductClick: (ProductItem) -> Unit) {
    LazyColumn {
        // Keys must be unique within a LazyColumn, so two items with the same SKU throw. The keys
        // also keep each row tied to its product when the list changes.
        items(products, key = { it.sku }) { product ->
            ProductRow(product) { onProductClick(product) }
            HorizontalDivider()
        }
    }
}

@Composable
fun ProductRow(product: ProductItem, onClick: () -> Unit) {
    // The whole row is the click target; the name column takes the free width, so the price sits
    // at the right edge.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Column(Modifier.weight(1f)) {
            Text(product.name)
            product.brand?.let { Text(it) }
        }
        product.price?.let { Text(it) }
    }
}

/** A listing screen's frame: its title and a back action above the content. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ListingScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // The scaffold's padding is applied to the content box, so the content starts below the top
    // bar.
    androidx.compose.material3.Scaffold(topBar = {
        androidx.compose.material3.TopAppBar(
            title = { Text(title) },
            navigationIcon = { androidx.compose.material3.TextButton(onClick = onBack) { Text("Back") } }
        )
    }) { padding -> androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { content() } }
}
