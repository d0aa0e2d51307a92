package services

/**
 * Declares an empty interface that gives implementers a shared type.
 */
interface NotificationManager
