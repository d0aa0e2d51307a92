/*
 * An empty interface: it declares no members, only a type.
 */
package images

interface ImageLoader
