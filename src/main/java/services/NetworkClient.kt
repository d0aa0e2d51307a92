package services

/**
 * An interface without members; implementers share only the type.
 */
interface NetworkClient
