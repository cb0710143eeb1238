/*
 * Generic callback holder whose nested Receiver accepts a Firebase Provider delivery.
 */
package app.callback2;

public interface Callbacks<T> {
    interface Receiver<T> {
        void deliver(com.google.firebase.inject.Provider<T> delivery);
    }
}
