/*
 * Empty abstract ViewModel base with no members of its own.
 */
package com.jalrito.beedriver.ui.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

}
