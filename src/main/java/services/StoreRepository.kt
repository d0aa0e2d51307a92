package services

/**
 * Declares an interface with no members, giving implementers a shared type.
 */
interface StoreRepository
