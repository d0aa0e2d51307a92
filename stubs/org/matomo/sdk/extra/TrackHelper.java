// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): builds a screen view call for the tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {

        private final String path;

        /**
         * This stub ignores baseBuilder, whereas the library starts each screen call from that
         * helper's base TrackMe.
         */
        public Screen(TrackHelper baseBuilder, String path) {
            this.path = path;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set("url", path).set("action_name", path));
        }
    }

    public static class EventBuilder {

        private final String category;
        private final String action;
        private String name;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set("e_c", category).set("e_a", action).set("e_n", name));
        }
    }
}
