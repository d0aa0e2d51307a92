/*
 * Wraps the recommendations view model in a holder whose RenderScreen draws a title, a loading
 * line, any error, and each product's name with its price when one is present. rememberScreenState
 * builds that holder for the view model of the nearest ViewModelStoreOwner. It keeps the same
 * holder across recompositions for as long as that view model stays the same.
 */
package com.melretro.ui.main.cart.recommendations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melretro.R
import recommendations.NativeCartRecommendationsViewModel

/** The recommendations screen over its view model. */
class NativeCartRecommendationsFragmentState(private val viewModel: NativeCartRecommendationsViewModel) {

    @Composable
    fun RenderScreen() {
        // Collecting here makes RenderScreen recompose on every new state.
        val state = viewModel.state.collectAsState().value
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.shop_recommendations_title))
            if (state.loading) Text(stringResource(R.string.shop_loading))
            state.error?.let { Text(it) }
            state.products.forEach { product ->
                Text(product.name)
                product.price?.let { Text(it.amountRelevantDisplay) }
            }
        }
    }
}

/** The screen state of the hosting fragment's view model. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberScreenState(): T {
    val viewModel = viewModel<NativeCartRecommendationsViewModel>()
    // The cast is unchecked because T is erased. Callers must ask for
    // NativeCartRecommendationsFragmentState; any other T fails with a ClassCastException where
    // the result is used.
    return remember(viewModel) { NativeCartRecommendationsFragmentState(viewModel) } as T
}
