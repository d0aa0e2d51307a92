/*
 * An empty marker interface for the storage layer's database type.
 */
package storage

interface Database
