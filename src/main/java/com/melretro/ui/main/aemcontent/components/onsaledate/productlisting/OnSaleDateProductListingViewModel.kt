/*
 * Loads one on-sale-date promotion's products into a ListingState through a single Load event. The
 * load makes three repository calls in order: the promotion list for the title, then the
 * promotion's product ids, then those products. Every result or handled failure ends in a state
 * with loading = false.
 */
package com.melretro.ui.main.aemcontent.components.onsaledate.productlisting

import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.ui.productlisting.ListingState
import com.melretro.ui.productlisting.toItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import viewmodel.StateViewModel

sealed interface OnSaleDateProductListingEvent {
    data class Load(val productCode: String, val listingName: String) : OnSaleDateProductListingEvent
}

/** The products of one on-sale-date promotion, titled with the promotion's title and date. */
@HiltViewModel
class OnSaleDateProductListingViewModel @Inject constructor(private val repository: CatalogRepository) :
    StateViewModel<ListingState>(ListingState()) {

    fun onEvent(event: OnSaleDateProductListingEvent) {
        when (event) {
            is OnSaleDateProductListingEvent.Load -> work {
                try {
                    // Matches on the promotion key, which must equal the event's productCode; a
                    // missing promotions list or no match leaves promotion null.
                    val promotion = repository.onSaleDates().data.promotions.orEmpty().firstOrNull { it.key == event.productCode }
                    // Example: a promotion titled T with onSaleDateFrom F gives the title "T (F)";
                    // without a match, the listing name becomes the title.
                    val title = promotion?.let { "${it.title} (${it.onSaleDateFrom})" } ?: event.listingName
                    val products = repository.products(repository.promotionProductIds(event.productCode)).map { it.toItem() }
                    setState { ListingState(title = title, loading = false, products = products) }
                } catch (e: ApiException) {
                    setState { ListingState(title = event.listingName, loading = false, error = if (e.code == 404) "No products for this date" else "Something went wrong") }
                } catch (e: IOException) {
                    setState { ListingState(title = event.listingName, loading = false, error = "No connection") }
                }
            }
        }
    }
}
