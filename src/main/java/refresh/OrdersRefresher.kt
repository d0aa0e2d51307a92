package refresh

/** A screen whose orders can be refreshed from outside (e.g. the tab reselected). */
interface OrdersRefresher {
    fun canRefresh(): Boolean
    fun refresh()
}
