/*
 * Hosts the address search-suggestion screen as Compose content and forwards its inputs to
 * DeliveryAddressSearchSuggestionViewModel as SearchSuggestionEvent events. In onCreate it
 * installs an AddressResultListener as the back-press callback. Each view creation then registers
 * a result listener on "requestSearchAddress" and sends a Query if the navigation argument holds a
 * search text.
 */
package com.melretro.ui.merchant.delivery.searchsuggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.ui.merchant.delivery.searchsuggestions.DeliveryAddressSearchSuggestionViewModel
import com.melretro.ui.merchant.delivery.searchsuggestions.SearchSuggestionEvent
import dagger.hilt.android.AndroidEntryPoint
import suggestionui.AddressResultListener
import suggestionui.BaseFragment
import suggestionui.SearchSuggestionArgs
import suggestionui.SearchSuggestionContent

@AndroidEntryPoint
class DeliveryAddressSearchSuggestionFragment : BaseFragment<DeliveryAddressSearchSuggestionViewModel>() {

    private val viewModel by viewModels<DeliveryAddressSearchSuggestionViewModel>()
    private val navArgs by navArgs<SearchSuggestionArgs>()

    /**
     * The back callback is added here rather than in onCreateView so that it is registered once
     * per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment passed as lifecycle owner, the dispatcher enables the callback only
        // while the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressed = AddressResultListener(host = this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // A key of its own: the delivery address screen listens on "requestAddress" in the same
        // FragmentManager. Only a Success payload is passed on as an AddressResult event.
        setFragmentResultListener(
            "requestSearchAddress"
        ) { resultKey, bundle ->
            if (resultKey == "requestSearchAddress") {
                val result = bundle.getResult(ResultAddressPayload::class.java)
                when (result) {
                    is Result.Success -> viewModel.onEvent(SearchSuggestionEvent.AddressResult(result.data))
                    else -> {}
                }
            }
        }

        // An empty search type sends no query. For "pizza" the event carries searchType "pizza"
        // and length 5. Because this runs on each view creation, the query is sent again whenever
        // the view is rebuilt.
        if (navArgs.argSearchType.isNotEmpty()) {
            viewModel.onEvent(
                SearchSuggestionEvent.Query(
                    searchType = navArgs.argSearchType,
                    length = navArgs.argSearchType.length,
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent { SearchSuggestionContent(composeView = this, fragment = this@DeliveryAddressSearchSuggestionFragment) }
        }
    }
}
