/*
 * Holds a shared INSTANCE that owns one JulLoggerFactory, with the factory's class name and a
 * version string as constants.
 */
package app.log.signalr;

public final class LoggerProvider {
    public static final LoggerProvider INSTANCE = new LoggerProvider();
    public static final String LOGGER_CLASS = JulLoggerFactory.class.getName();
    public static final String VERSION = "1.6.99";

    public final JulLoggerFactory factory = new JulLoggerFactory();
}
