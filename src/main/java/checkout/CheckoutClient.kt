package checkout

import web.PageClient

/** Watches the checkout page's navigation for the view model. */
class CheckoutClient : PageClient()
