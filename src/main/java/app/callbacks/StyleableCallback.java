/*
 * Declares a single callback that receives a CallbackData to apply.
 */
package app.callbacks;

public interface StyleableCallback {
    void apply(CallbackData data);
}
