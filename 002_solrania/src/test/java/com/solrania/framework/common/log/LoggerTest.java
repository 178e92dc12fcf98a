/*
 * Checks that Logger fills the SLF4J MDC on every call. TYPE_LOG gets the log type or NO_TYPE,
 * UUID gets the thread's current uuid, and APPLICATION_ID gets the logger's application name. The
 * uuid and the application are per-thread state that outlives any single logger, so a logger made
 * without an application keeps the last one set. A ListAppender attached to the underlying Logback
 * logger captures events to check how messages are formatted.
 */
package com.solrania.framework.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.junit.Before;
import org.junit.Test;
import org.slf4j.MDC;

/** Every log carries its type, the thread's uuid and the application id in the MDC. */
public class LoggerTest {

    @Before
    public void newThreadState() {
        // The MDC and the uuid are held per thread, and tests may share a thread, so both are
        // reset to keep one test's values out of the next.
        MDC.clear();
        Logger.setUuid(null);
    }

    @Test
    public void theMdcCarriesTypeUuidAndApplication() {
        Logger seatApp = Logger.getLogger(LoggerTest.class, "SeatApp");
        seatApp.error(LogTypeCatalog.ERR_RESOURCE, "no binder");
        assertEquals("ERR_RESOURCE", MDC.get("TYPE_LOG"));
        // With the uuid cleared beforehand, the first log call generates one, and the MDC value
        // matches the getter.
        assertNotNull(Logger.geCurrenttUuid());
        assertEquals(Logger.geCurrenttUuid(), MDC.get("UUID"));
        assertEquals("SeatApp", MDC.get("APPLICATION_ID"));

        // an unnamed logger keeps the thread's application; a new uuid is carried from then on
        String uuid = Logger.setNewUuid();
        Logger.getLogger(LogTypeCatalog.class).info("plain");
        assertEquals("NO_TYPE", MDC.get("TYPE_LOG"));
        assertEquals(uuid, MDC.get("UUID"));
        assertEquals("SeatApp", MDC.get("APPLICATION_ID"));

        // The type may also be given as a plain string instead of a LogTypeCatalog constant.
        Logger.getLogger(LoggerTest.class, "Menu").warn("APP_CONF", "dim");
        assertEquals("APP_CONF", MDC.get("TYPE_LOG"));
        assertEquals("Menu", MDC.get("APPLICATION_ID"));
    }

    @Test
    public void anSlf4jStyleCallKeepsItsFormatAsTheMessage() {
        Logger logger = Logger.getLogger(LoggerTest.class, "SeatApp");
        ListAppender<ILoggingEvent> heard = new ListAppender<ILoggingEvent>();
        heard.start();
        ((ch.qos.logback.classic.Logger) logger.getUnderlyingLogger()).addAppender(heard);
        // A "{}" placeholder makes the call a format plus arguments rather than a type plus
        // message, so TYPE_LOG falls back to NO_TYPE.
        logger.info("seat {} ready", "12C");
        logger.error("seat {} lost {}", "12C", "power");
        assertEquals("seat 12C ready", heard.list.get(0).getFormattedMessage());
        assertEquals("NO_TYPE", heard.list.get(0).getMDCPropertyMap().get("TYPE_LOG"));
        assertEquals("seat 12C lost power", heard.list.get(1).getFormattedMessage());
    }

    @Test
    public void aLogWithoutATypeIsRefusedAndLeavesTheMdc() {
        Logger logger = Logger.getLogger(LoggerTest.class, "SeatApp");
        logger.debug("first");
        try {
            // A null type throws IllegalArgumentException before the MDC is touched, so the
            // NO_TYPE left by the debug call is still present.
            logger.error((String) null, "typeless");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("NO_TYPE", MDC.get("TYPE_LOG"));
        }
    }
}
