package uiutil

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/** The view model of type [T] of the screen being composed (the same instance the screen's fragment holds). */
@Composable
inline fun <reified T : ViewModel> currentValue(): T = viewModel()
