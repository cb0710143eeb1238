/*
 * Sends AbstractLogger calls to a java.util.logging Logger. Each log method first checks
 * isLoggable for its level, so message formatting is skipped when that level is off. Templated
 * messages go through ArgumentFormatter, whose result supplies the message in store and the thrown
 * value in factory. Every method ends in logRecord, which builds a LogRecord named after
 * loggerName. It fills the record's source class and method by walking the current stack past the
 * frames of this adapter and AbstractLogger.
 */
package app.log.signalr;

import formatting.ArgumentFormatter;

import app.upload.AbstractLogger;
import app.upload.UploadStatusHandler;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class JulLoggerAdapter extends AbstractLogger {
    /**
     * transient keeps the Logger out of Java serialization of this adapter.
     */
    public final transient Logger logger;
    /**
     * Used together with ADAPTER_CLASS_NAME to recognise logging-layer frames on the stack.
     * Renaming either class changes which caller gets detected.
     */
    public static final String CLASS_NAME = AbstractLogger.class.getName();
    private static final String ADAPTER_CLASS_NAME = JulLoggerAdapter.class.getName();

    public JulLoggerAdapter(Logger logger) {
        this.logger = logger;
        // loggerName, copied from the JUL logger, becomes the logger name on every record built in
        // logRecord.
        this.loggerName = logger.getName();
    }

    @Override
    public final void logSevereFormatted(String format, Object arg1) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            // The formatter result is unpacked by cast: store must be a String and factory a
            // Throwable or null, or a ClassCastException is thrown.
            UploadStatusHandler ft = ArgumentFormatter.format(format, new Object[]{arg1});
            logRecord(Level.SEVERE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logBindFailure(Object... objArr) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            // The caller supplies the values for the two placeholders, in order, through objArr.
            UploadStatusHandler ft = ArgumentFormatter.format("Failed to bind arguments received in invocation '{}' of '{}'.", objArr);
            logRecord(Level.SEVERE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logInfoText(String message) {
        if (this.logger.isLoggable(Level.INFO)) {
            logRecord(Level.INFO, message, (Throwable) null);
        }
    }

    @Override
    public final void logSevereText(String message) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            logRecord(Level.SEVERE, message, (Throwable) null);
        }
    }

    @Override
    public final void logOnClosedFailure(Exception exception) {
        if (this.logger.isLoggable(Level.WARNING)) {
            logRecord(Level.WARNING, "Invoking 'onClosed' method failed:", exception);
        }
    }

    @Override
    public final void logRemoveHandlers(String invocationId) {
        if (this.logger.isLoggable(Level.FINEST)) {
            UploadStatusHandler ft = ArgumentFormatter.format("Removing handlers for client method: {}.", new Object[]{invocationId});
            logRecord(Level.FINEST, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logInvalidTransition(Object... objArr) {
        if (this.logger.isLoggable(Level.FINE)) {
            UploadStatusHandler ft = ArgumentFormatter.format("The HubConnection failed to transition from the {} state to the {} state because it was actually in the {} state.", objArr);
            logRecord(Level.FINE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logTransportConnected(Object endpoint) {
        if (this.logger.isLoggable(Level.INFO)) {
            UploadStatusHandler ft = ArgumentFormatter.format("WebSocket transport connected to: {}.", new Object[]{endpoint});
            logRecord(Level.INFO, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logClientMethodFailure(String methodName, Exception exception) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            // Two arguments go in for one placeholder; the record's thrown value comes from
            // ft.factory, not from the exception parameter directly.
            UploadStatusHandler ft = ArgumentFormatter.format("Invoking client side method '{}' failed:", new Object[]{methodName, exception});
            logRecord(Level.SEVERE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logFineText(String message) {
        if (this.logger.isLoggable(Level.FINE)) {
            logRecord(Level.FINE, message, (Throwable) null);
        }
    }

    @Override
    public final void logWarningFormatted(String message, String text) {
        Object str = text;
        if (this.logger.isLoggable(Level.WARNING)) {
            UploadStatusHandler ft = ArgumentFormatter.format(message, new Object[]{str});
            logRecord(Level.WARNING, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logFineFormatted(Object status, Object arg2, String format) {
        Object value = status;
        Object str = arg2;
        String str2 = format;
        if (this.logger.isLoggable(Level.FINE)) {
            // The cast needs arg2 to be Serializable or null; any other value throws
            // ClassCastException before formatting.
            UploadStatusHandler ft = ArgumentFormatter.format(str2, new Object[]{value, (Serializable) str});
            logRecord(Level.FINE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logClosing(Integer code, String reason) {
        if (this.logger.isLoggable(Level.INFO)) {
            UploadStatusHandler ft = ArgumentFormatter.format("WebSocket closing with status code '{}' and reason '{}'.", new Object[]{code, reason});
            logRecord(Level.INFO, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logFineWithArg(String str, Object num) {
        if (this.logger.isLoggable(Level.FINE)) {
            UploadStatusHandler ft = ArgumentFormatter.format(str, new Object[]{num});
            logRecord(Level.FINE, (String) ft.store, (Throwable) ft.factory);
        }
    }

    @Override
    public final void logClosedError(Throwable th) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            logRecord(Level.SEVERE, "WebSocket closed from an error.", th);
        }
    }

    /**
     * Can be called directly with any Level and an optional Throwable; the record's source is
     * still the first frame after the first logging-layer frame.
     */
    public final void logRecord(Level level, String message, Throwable exception) {
        int frameIndex;
        int i;
        Level level2 = level;
        String str = message;
        Throwable th = exception;
        LogRecord record = new LogRecord(level2, str);
        record.setLoggerName(this.loggerName);
        record.setThrown(th);
        // -1 marks "no frame found" for both scans and is the value checked before the source
        // fields are set.
        int i2 = -1;
        // A fresh Throwable captures the stack here without being thrown. For a stack of
        // logRecord, logInfoText, then the caller's method, the first scan stops at index 0, and
        // the second skips index 1 and takes index 2 as the source.
        StackTraceElement[] trace2 = new Throwable().getStackTrace();
        // Find the first frame belonging to this adapter or its base class
        int i3 = 0;
        while (true) {
            if (i3 >= trace2.length) {
                frameIndex = i2;
                break;
            }
            String className = trace2[i3].getClassName();
            if (className.equals(CLASS_NAME) || className.equals(ADAPTER_CLASS_NAME)) {
                frameIndex = i3;
                break;
            }
            i3++;
        }
        // Then the first frame after it that is the actual caller
        int i4 = frameIndex + 1;
        // If neither name appears, frameIndex stays -1 and this scan starts at frame 0, taking the
        // first frame that is neither AbstractLogger nor this adapter.
        while (true) {
            if (i4 >= trace2.length) {
                i = i2;
                break;
            }
            String className2 = trace2[i4].getClassName();
            if (!(className2.equals(CLASS_NAME) || className2.equals(ADAPTER_CLASS_NAME))) {
                i = i4;
                break;
            }
            i4++;
        }
        // With no frame outside the logging classes, the source class and method are left unset on
        // the record.
        if (i != i2) {
            StackTraceElement frame = trace2[i];
            record.setSourceClassName(frame.getClassName());
            record.setSourceMethodName(frame.getMethodName());
        }
        // The Logger applies its own level and filter again before passing the record to its
        // handlers.
        this.logger.log(record);
    }
}
