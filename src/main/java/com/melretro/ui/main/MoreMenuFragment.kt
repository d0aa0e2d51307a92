/*
 * Renders the view model's menu state with Compose inside a ComposeView. Entries nest by depth, a
 * retry button appears after a failure, and a settings row always ends the list. onResume tells
 * the view model the tab is shown, and the composable recomposes from the state it collects.
 * Tapping an entry dispatches on its link kind.
 */
package com.melretro.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.melretro.R
import com.melretro.data.aemcontent.models.Link
import com.melretro.data.moremenu.models.MoreMenuItemDto
import dagger.hilt.android.AndroidEntryPoint

/**
 * The More tab: the server's menu entries, then the settings. A web entry opens its page; a native entry
 * opens the destination whose deep link is `app://more/<key>`.
 */
@AndroidEntryPoint
class MoreMenuFragment : Fragment() {

    /**
     * Scoped to this fragment, so the state survives configuration changes for as long as the
     * fragment lives.
     */
    private val viewModel: MoreMenuViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so each new view
            // builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MoreMenu() }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from opened pages or settings, not only on the
        // first show.
        viewModel.onShown()
    }

    @Composable
    private fun MoreMenu() {
        // collectAsState recomposes the menu whenever a new state is emitted.
        val state by viewModel.state.collectAsState()
        MaterialTheme {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
                // Top-level entries start at depth 0, and Entry walks their children recursively.
                state.items.forEach { Entry(it, 0) }
                if (state.failed) {
                    // Retry calls load directly; the entries above stay as they are in the current
                    // state.
                    TextButton(onClick = viewModel::load) { Text(stringResource(R.string.launch_more_retry)) }
                }
                // The settings row is always last and navigates by destination id rather than by
                // deep link.
                Row(stringResource(R.string.launch_more_settings), 0) { findNavController().navigate(R.id.settingsFragment) }
            }
        }
    }

    @Composable
    private fun Entry(item: MoreMenuItemDto, depth: Int) {
        Row(item.title, depth) { open(item) }
        // Children are drawn right after their parent, one level deeper; null children count as
        // none. The recursion goes as deep as the nesting in the data.
        item.children.orEmpty().forEach { Entry(it, depth + 1) }
    }

    @Composable
    private fun Row(title: String, depth: Int, onClick: () -> Unit) {
        // The start indent grows by 16dp per level: depth 0 starts at 16dp and depth 2 at 48dp.
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = (16 + 16 * depth).dp, top = 12.dp, bottom = 12.dp, end = 16.dp))
    }

    private fun open(item: MoreMenuItemDto) {
        // Both web kinds open their URL through an ACTION_VIEW intent; any other value falls to
        // else and does nothing.
        when (val link = item.link) {
            is Link.External -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
            is Link.Internal -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
            is Link.DeepLink -> {
                val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("app://more/" + link.viewKey)).build()
                val navController = findNavController()
                // The graph is checked first, so a key with no matching destination is ignored
                // instead of making navigate throw.
                if (navController.graph.hasDeepLink(request)) navController.navigate(request)
            }
            else -> Unit
        }
    }
}
