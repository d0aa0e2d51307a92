/*
 * Base for MVI screens. State lives in a StateFlow that StateContent renders, and one-off effects
 * go through a buffered channel that CollectEffects drains. Subclasses change state with setState
 * and send effects with emit. Because the channel is received as a flow, each effect reaches only
 * one collector.
 */
package mvi

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** A screen's view model: its state and its one-off effects, each delivered once. */
abstract class MviViewModel<S, E>(application: Application, initial: S) : AndroidViewModel(application) {

    private val _state = MutableStateFlow(initial)
    val state: StateFlow<S> = _state
    /**
     * BUFFERED keeps effects that are sent while nothing collects, until the buffer fills.
     */
    private val effectChannel = Channel<E>(Channel.BUFFERED)
    val effects: Flow<E> = effectChannel.receiveAsFlow()

    /**
     * update applies reduce atomically and retries if another writer changed the state in between,
     * so reduce may run more than once.
     */
    protected fun setState(reduce: S.() -> S) = _state.update(reduce)

    protected fun emit(effect: E) {
        // trySend never suspends. When the buffer is full, the effect is not delivered and the
        // result is ignored.
        effectChannel.trySend(effect)
    }
}

/** Hands each effect of [viewModel] to [onEffect] while composed. */
@Composable
fun <E> CollectEffects(viewModel: MviViewModel<*, E>, onEffect: (E) -> Unit) {
    // Keyed on the view model, so collection restarts only when the instance changes.
    LaunchedEffect(viewModel) { viewModel.effects.collect { onEffect(it) } }
}

/** Renders the current state of [viewModel]. */
@Composable
fun <S> StateContent(viewModel: MviViewModel<S, *>, content: @Composable (S) -> Unit) {
    content(viewModel.state.collectAsState().value)
}
