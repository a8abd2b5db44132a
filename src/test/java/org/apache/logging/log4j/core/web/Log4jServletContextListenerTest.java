/*
 * Runs Log4jServletContextListener the way a container would, against a ServletContext built by a
 * dynamic proxy whose only state is an attribute map. Destroying before any initialization must
 * throw IllegalStateException. After contextInitialized, the current thread's ContextAnchor must
 * hold a started LoggerContext. contextDestroyed must then clear the anchor and stop that same
 * context.
 */
package org.apache.logging.log4j.core.web;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.impl.ContextAnchor;
import org.junit.Test;

/** The project's Log4jServletContextListener called the way a servlet container calls it. */
public class Log4jServletContextListenerTest {
    /** Stand-in for a container's ServletContext: a named context with attributes and no init parameters. */
    private static ServletContext servletContext(String name) {
        // The handler captures this map, so whatever the listener stores with setAttribute is
        // returned by later getAttribute calls on the same proxy.
        Map<String, Object> attributes = new HashMap<>();
        return (ServletContext) Proxy.newProxyInstance(ServletContext.class.getClassLoader(),
                new Class<?>[] {ServletContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getServletContextName": return name;
                        case "getAttribute": return attributes.get(args[0]);
                        // setAttribute is void, so the proxy discards the previous value that put
                        // returns.
                        case "setAttribute": return attributes.put((String) args[0], args[1]);
                        default: return null; // getInitParameter: none; log: dropped
                    }
                });
    }

    @Test
    public void log4jServletContextListener_startsAndStopsTheContextsLoggerContext() {
        ServletContextEvent event = new ServletContextEvent(servletContext("garvira"));
        // A fresh listener that has never been initialized must throw here.
        assertThrows(IllegalStateException.class, () -> new Log4jServletContextListener().contextDestroyed(event));

        Log4jServletContextListener listener = new Log4jServletContextListener();
        listener.contextInitialized(event);
        // This reads the current thread's anchor, so contextInitialized must anchor the context on
        // the calling thread.
        LoggerContext loggerContext = ContextAnchor.THREAD_CONTEXT.get();
        assertEquals(LoggerContext.Status.STARTED, loggerContext.getStatus());

        listener.contextDestroyed(event);
        assertNull(ContextAnchor.THREAD_CONTEXT.get());
        // loggerContext was captured before destruction, so this checks that the very context that
        // was started is now stopped.
        assertEquals(LoggerContext.Status.STOPPED, loggerContext.getStatus());
    }
}
