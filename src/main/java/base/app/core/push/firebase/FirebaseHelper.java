/*
 * Declares an empty class with no fields or methods.
 */
package base.app.core.push.firebase;

public class FirebaseHelper {
}
