package formatting

import javax.inject.Inject

/** Injected into the merchant screens (no member is called yet). */
class DateFormatter @Inject constructor()
