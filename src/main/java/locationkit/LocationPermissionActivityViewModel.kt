package locationkit

import androidx.lifecycle.ViewModel

class LocationPermissionActivityViewModel : ViewModel()
