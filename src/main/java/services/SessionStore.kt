package services

/**
 * An empty interface: implementers gain a common type, nothing more.
 */
interface SessionStore
