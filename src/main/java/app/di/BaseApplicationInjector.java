// Hilt's injector entry point for BaseApplication (its *_GeneratedInjector), implemented by the singleton component.
package app.di;

public interface BaseApplicationInjector {
}
