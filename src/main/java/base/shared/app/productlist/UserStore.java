/*
 * Reads the reminder e-mail address from shared preferences under the key "reminder.email".
 */
package base.shared.app.productlist;

import android.content.SharedPreferences;

/** The e-mail address reminders are sent to. */
public class UserStore {
    private final SharedPreferences preferences;

    public UserStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getEmail() {
        // Null when the key was never written.
        return preferences.getString("reminder.email", null);
    }
}
