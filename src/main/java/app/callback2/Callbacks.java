package app.callback2;

public interface Callbacks<T> {
    /**
     * Single-method sink that is handed each Delivery<T>.
     */
    interface Receiver<T> {
        void deliver(Delivery<T> delivery);
    }
}
