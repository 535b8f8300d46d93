/*
 * Map-key annotation that lets ViewModel bindings be gathered into a map keyed by their ViewModel
 * class.
 */
package com.jalrito.beedriver.di.module;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface ViewModelKey {
    /**
     * The ViewModel subclass used as the entry's key; runtime retention keeps it readable by
     * reflection.
     */
    Class<? extends ViewModel> value();
}
