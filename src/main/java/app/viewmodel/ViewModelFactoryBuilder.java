// Builder of the view-model component (ViewModelFactoryMap) that HiltViewModelFactory asks for each view model.
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent2;
import app.di.ServiceComponentImpl;
import app.di.ViewModelFactoryMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {
    public final AppComponent2 singletonComponent;
    public final ServiceComponentImpl serviceComponent;

    public ViewModelFactoryBuilder(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    // No view model takes a SavedStateHandle or its lifecycle, so neither is kept.
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoryMap(singletonComponent);
    }
}
