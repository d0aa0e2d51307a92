/*
 * Keeps one screen state in a StateFlow that subclasses change through a function and others read
 * only. work launches blocks on the IO dispatcher for the view model's lifetime.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A view model with one screen state; its loads run off the main thread. */
abstract class StateViewModel<S>(initial: S) : BaseViewModel() {

    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<S> = mutableState.asStateFlow()

    /**
     * update applies the change atomically and reruns it if another thread changed the state in
     * the meantime, so the function should have no side effects.
     */
    protected fun setState(change: (S) -> S) = mutableState.update(change)

    protected fun work(block: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) { block() }
}
