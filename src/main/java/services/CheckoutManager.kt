package services

/**
 * An empty interface: implementing it adds a type but no methods.
 */
interface CheckoutManager
