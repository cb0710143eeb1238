package app.di;

import app.services.ReceiverInjector;

/**
 * Abstract base that gathers the application, receiver and fragment injector interfaces.
 */
public abstract class FragmentComponentBase implements BaseApplicationInjector, ReceiverInjector,
	V5.a_2.a_3, Y5.c_2.a_2, Y5.f_2.a_2, b6.a_2 {
}
