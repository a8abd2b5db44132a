// Stand-in for LWJGL 2's LWJGLException: the checked exception the window calls declare.
package org.lwjgl;

public class LWJGLException extends Exception {
    public LWJGLException(String message) {
        super(message);
    }
}
