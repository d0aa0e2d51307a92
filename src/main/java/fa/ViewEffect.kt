package fa

/** A one-off effect a web screen's view model sends to its fragment. */
interface ViewEffect

/** Open [url] in the screen's web view. */
data class LoadPage(val url: String) : ViewEffect
