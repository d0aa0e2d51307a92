/*
 * Builds a message by appending the value's string form, which is "null" when the value is absent.
 */
package text

/** Error texts of the data-binding mapper. */
object ErrorMessages {
    @JvmStatic
    fun build(message: String, value: Any?): String = message + value
}
