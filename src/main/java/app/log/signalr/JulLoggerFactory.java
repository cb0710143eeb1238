/*
 * Hands out one JulLoggerAdapter per logger name, cached in a ConcurrentHashMap so repeated
 * lookups return the same instance.
 */
package app.log.signalr;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class JulLoggerFactory implements LoggerFactory {
    public final ConcurrentHashMap<String, Logger2> loggers;

    public JulLoggerFactory() {
        this.loggers = new ConcurrentHashMap<>();
        Logger.getLogger("");
    }

    @Override
    public final Logger2 getLogger(String name) {
        String loggerName;
        // Any casing of "ROOT" maps to "", the JUL root logger's name, so "root" and "" share one
        // cache entry.
        if (name.equalsIgnoreCase("ROOT")) {
            loggerName = "";
        } else {
            loggerName = name;
        }
        Logger2 logger = this.loggers.get(loggerName);
        if (logger != null) {
            return logger;
        }
        Logger julLogger = Logger.getLogger(loggerName);
        Logger2 newLogger = new JulLoggerAdapter(julLogger);
        // If two threads both pass the get, both build adapters, but putIfAbsent keeps the first
        // and both return that stored one.
        Logger2 oldLogger = this.loggers.putIfAbsent(loggerName, newLogger);
        return oldLogger == null ? newLogger : oldLogger;
    }


}
