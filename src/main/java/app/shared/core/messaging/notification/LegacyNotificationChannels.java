/*
 * An empty implementation: creating channels is a no-op here.
 */
package app.shared.core.messaging.notification;

/**
 * Before API 26 notifications have no channels.
 */
public class LegacyNotificationChannels implements NotificationChannels {

    @Override
    public void createChannels() {
    }
}
