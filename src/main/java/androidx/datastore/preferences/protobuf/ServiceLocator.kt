/*
 * Instances come from the no-argument constructor; @Synchronized makes getOrPut atomic, so racing
 * callers get one instance.
 */
package androidx.datastore.preferences.protobuf

/** The app's service locator: one instance per class, made on first use. */
object ServiceLocator {

    private val instances = HashMap<Class<*>, Any>()

    @JvmStatic
    @Synchronized
    fun <T : Any> get(type: Class<T>): T = type.cast(instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
}
