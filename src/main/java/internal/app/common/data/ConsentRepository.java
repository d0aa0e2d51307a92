/*
 * Keeps the map consent in two places. The user's decision lives only in the preferences. The
 * consent page's url and path come from the server through fetchRemoteState and are copied into
 * the preferences on each merge. merge then joins them with the saved decision, and saveConsent
 * records the decision.
 */
package internal.app.common.data;

import android.content.SharedPreferences;

import com.melretro.app.webservice.WebService;

import io.reactivex.rxjava3.core.Single;

/** The map consent: the decision in the preferences, the page's location from the server. */
public class ConsentRepository {

    public static final String KEY_CONSENT = "map.consent.accepted";
    private static final String KEY_URL = "map.consent.url";
    private static final String KEY_PATH = "map.consent.path";

    public final SharedPreferences preferences;
    private final WebService webService;

    public ConsentRepository(SharedPreferences preferences, WebService webService) {
        this.preferences = preferences;
        this.webService = webService;
    }

    /** The page location is asked from the server (it may move); the last one is kept for offline use. */
    public boolean isRemoteEnabled() {
        return true;
    }

    public Single<ConsentState> fetchRemoteState() {
        return webService.get("legacy/consent", ConsentState.class);
    }

    public ConsentState getStoredConsent() {
        ConsentState state = new ConsentState();
        state.url = preferences.getString(KEY_URL, null);
        state.path = preferences.getString(KEY_PATH, null);
        // Without a saved decision, accepted is false.
        state.accepted = preferences.getBoolean(KEY_CONSENT, false);
        return state;
    }

    /** Keeps the page location of the remote state and answers it with the stored decision. */
    public ConsentState merge(ConsentState remote) {
        preferences.edit().putString(KEY_URL, remote.url).putString(KEY_PATH, remote.path).apply();
        // The remote state's own accepted value is never used; the answer's decision always comes
        // from the preferences, and its url and path from remote.
        ConsentState state = getStoredConsent();
        state.url = remote.url;
        state.path = remote.path;
        return state;
    }

    public void saveConsent(boolean accepted) {
        preferences.edit().putBoolean(KEY_CONSENT, accepted).apply();
    }
}
