/*
 * Abstract component type that, despite its name, implements Hilt's SingletonComponent. It also
 * gathers the application, receiver, fragment-context-fix, activity-retained builder and service
 * builder entry points.
 */
package app.di;

import app.services.ReceiverInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements BaseApplicationInjector, ReceiverInjector,
	FragmentGetContextFix.FragmentGetContextFixEntryPoint,
	HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
	ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
