/*
 * One channel setup operation; implementations either register channels or do nothing.
 */
package app.shared.core.messaging.notification;

public interface NotificationChannels {

    void createChannels();
}
