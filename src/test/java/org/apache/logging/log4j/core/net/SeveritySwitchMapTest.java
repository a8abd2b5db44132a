/*
 * Checks that Severity.getSeverity maps each of the eight log4j levels to a syslog severity: ALL,
 * TRACE and DEBUG give DEBUG, INFO gives INFO, WARN gives WARNING, ERROR gives ERROR, FATAL gives
 * ALERT and OFF gives EMERG.
 */
package org.apache.logging.log4j.core.net;

import static org.junit.Assert.*;

import org.apache.logging.log4j.Level;
import org.junit.Test;

/** log4j's Severity.getSeverity run through the project's Severity$1. */
public class SeveritySwitchMapTest {
    @Test
    public void severity$1_mapsEveryLevel() {
        Level[] levels = {Level.ALL, Level.TRACE, Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.FATAL, Level.OFF};
        Severity[] expected = {Severity.DEBUG, Severity.DEBUG, Severity.DEBUG, Severity.INFO, Severity.WARNING,
            Severity.ERROR, Severity.ALERT, Severity.EMERG};
        for (int i = 0; i < levels.length; i++) {
            // The level's name is the failure message, so a broken mapping names its level.
            assertEquals(levels[i].name(), expected[i], Severity.getSeverity(levels[i]));
        }
    }
}
