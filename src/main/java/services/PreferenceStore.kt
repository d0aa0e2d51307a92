package services

/**
 * An interface with no members, so implementing it needs no methods.
 */
interface PreferenceStore
