/*
 * An empty class with no fields or methods of its own.
 */
package app.shared.core.util.startup;

public class StartupHelper {
}
