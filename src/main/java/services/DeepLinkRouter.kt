package services

/**
 * Declares an interface with no members, usable only as a type.
 */
interface DeepLinkRouter
