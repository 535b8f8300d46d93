package com.jalrito.beedriver.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates ViewModels from the providers that ViewModelModule binds into the map, keyed by class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    /**
     * Looks up the exact class first, then any bound class assignable to it; a class with no
     * binding throws IllegalArgumentException.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fallback: the first bound subclass of the requested class, in the map's iteration
            // order. With several candidates, that order decides which one is used.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast is unchecked. A provider bound under the wrong key fails with
            // ClassCastException at the caller, not here.
            return (T) creator.get();
        } catch (Exception e) {
            // Provider failures arrive wrapped, with the cause kept. The IllegalArgumentException
            // above is outside the try and is not wrapped.
            throw new RuntimeException(e);
        }
    }
}
