package injection

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** Makes view models that need no injected parts. */
class ViewModelFactory @Inject constructor() : ViewModelProvider.NewInstanceFactory()
