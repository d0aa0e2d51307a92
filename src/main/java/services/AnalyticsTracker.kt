package services

/**
 * Declares an empty interface, so implementers share a type and no methods.
 */
interface AnalyticsTracker
