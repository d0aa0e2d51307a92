/*
 * An empty interface: it adds no members, only a type to implement.
 */
package events

interface EventStore
