/*
 * Two error kinds a caller can tell apart: UNREACHABLE and UNKNOWN.
 */
package ga

enum class ErrorType { UNREACHABLE, UNKNOWN }
