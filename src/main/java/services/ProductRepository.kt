package services

/**
 * Declares an interface without members, usable only as a type.
 */
interface ProductRepository
