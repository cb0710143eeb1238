/*
 * Single-method callback that receives a SnapService instance.
 */
package app.services;

import com.torletor.memorial.service.SnapService;

public interface SnapServiceCallback {
    void accept(SnapService s);
}
