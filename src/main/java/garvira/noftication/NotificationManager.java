package garvira.noftication;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Shows queued notifications one after another.
 */
public class NotificationManager {
    private static final LinkedBlockingQueue<Notification> pendingNotifications = new LinkedBlockingQueue<>();
    private static Notification currentNotification;

    public static void show(Notification notification) {
        pendingNotifications.add(notification);
    }

    /**
     * Draws the current notification, taking the next one from the queue once it has had its time.
     */
    public static void render() {
        if (currentNotification == null || !currentNotification.isShown()) {
            currentNotification = pendingNotifications.poll();
            if (currentNotification == null) {
                return;
            }
            currentNotification.show();
        }
        currentNotification.render();
    }
}
