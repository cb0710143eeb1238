/*
 * Component interface that performs field injection into a LocationService instance.
 */
package app.services;

import com.torletor.memorial.service.LocationService;

public interface LocationServiceInjector {
    void inject(LocationService locationService);
}
