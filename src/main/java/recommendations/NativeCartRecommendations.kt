package recommendations

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import com.melretro.data.adobetarget.TargetNativeCartAbTestDto
import com.melretro.data.adobetarget.TargetTeaserCarouselDto
import com.melretro.data.productdetails.models.ProductDataDto
import com.melretro.data.productdetails.models.ProductDetailsDto
import dg.AldiAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel

/** Base of the native cart recommendations screen. */
abstract class NativeCartRecommendationsFragmentBase<VM : ViewModel> : Fragment()

data class RecommendationsState(
    val loading: Boolean = true,
    val nativeCart: Boolean = false,
    val products: List<ProductDataDto> = emptyList(),
    val error: String? = null
)

/**
 * Products recommended for the cart: when the native-cart test is on, the recommended items' ids from the
 * recommendation offer, each product from the product API.
 */
class NativeCartRecommendationsViewModel(application: Application) :
    MviViewModel<RecommendationsState, Nothing>(application, RecommendationsState()) {

    private val api = AldiAuth.services(application).apiClient()

    init {
        viewModelScope.launch {
            try {
                val state = withContext(Dispatchers.IO) {
                    val native = api.get<TargetNativeCartAbTestDto>("target/offers/native-cart").isNativeCartEnabled == true
                    if (!native) RecommendationsState(loading = false)
                    else RecommendationsState(loading = false, nativeCart = true,
                        products = api.get<TargetTeaserCarouselDto>("target/offers/teaser-carousel").recommendedItems
                            .map { api.get<ProductDetailsDto>("products/${it.id}").productData })
                }
                setState { state }
            } catch (e: Exception) {
                setState { copy(loading = false, error = e.message ?: e.toString()) }
            }
        }
    }
}
