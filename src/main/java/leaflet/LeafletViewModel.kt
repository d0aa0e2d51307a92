package leaflet

import android.app.Application
import web.WebPageViewModel

/** The weekly leaflet page. */
class LeafletViewModel(application: Application) : WebPageViewModel(application, "web/leaflets/weekly")
