package services

/**
 * Declares an interface without members, giving implementers a common type.
 */
interface CartRepository
