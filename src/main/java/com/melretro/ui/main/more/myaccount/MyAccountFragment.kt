/*
 * Hosts the account screen as Compose content inside a fragment. The prefix flag is read from the
 * injected repository once per view creation and passed in together with the view model and an
 * activity-result launcher. Results from activities started through that launcher go straight to
 * the view model's onLoginResult. The launcher is a property, so it is registered when the
 * fragment is constructed.
 */
package com.melretro.ui.main.more.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import ciam.CiamPrefixRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import myaccount.BaseComposeFragment
import myaccount.MyAccountScreen
import myaccount.MyAccountViewModel

@AndroidEntryPoint
class MyAccountFragment : BaseComposeFragment<MyAccountViewModel>() {

    /**
     * Scoped to this fragment, so the same instance is kept across view recreation.
     */
    private val viewModel: MyAccountViewModel by viewModels()

    @Inject
    lateinit var ciamPrefixRepository: CiamPrefixRepository

    /**
     * AndroidX requires registration before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            viewModel.onLoginResult(result)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Drops the composition when the fragment's view lifecycle ends, so a recreated view
            // composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Read once, before composition starts
            val prefixEnabled = ciamPrefixRepository.isPrefixEnabled()
            setContent {
                MyAccountScreen(
                    isPrefixEnabled = prefixEnabled, viewModel = viewModel, resultLauncher = resultLauncher
                )
            }
        }
    }
}
