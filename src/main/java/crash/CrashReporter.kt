/*
 * Declares no members, so implementing it requires no code.
 */
package crash

interface CrashReporter
