/*
 * An empty interface: it declares no members, so it serves only as a type.
 */
package core

interface FeatureFlags
