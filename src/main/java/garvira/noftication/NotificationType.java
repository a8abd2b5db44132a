package garvira.noftication;

import java.awt.Color;

/**
 * The kind of a notification, shown by its colour.
 */
public enum NotificationType {
    ERROR(new Color(255, 75, 75));

    private final Color color;

    NotificationType(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }
}
