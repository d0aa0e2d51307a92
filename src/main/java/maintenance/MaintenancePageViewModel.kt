package maintenance

import androidx.lifecycle.ViewModel

class MaintenancePageViewModel : ViewModel()
