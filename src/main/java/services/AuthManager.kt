package services

/**
 * An interface with no members, usable as a type only.
 */
interface AuthManager
