package web

/** State of a plain web screen (leaflets, payment methods): the page and whether it is loading. */
data class WebScreenState(val url: String? = null, val loading: Boolean = true, val error: String? = null)
