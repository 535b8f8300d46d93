/*
 * Registers the Dagger injector for SignInActivity. The factory of its subcomponent is bound into
 * the map keyed by SignInActivity.class, which dagger.android reads when the activity requests
 * injection.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.auth.SignInActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_SignInActivity {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private ActivityBuilderModule_SignInActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SignInActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignInActivitySubcomponent.Factory builder);

  /**
   * Installs FragmentBuilderModule so fragments shown in SignInActivity can be injected from this
   * subcomponent.
   */
  @Subcomponent(
      modules = FragmentBuilderModule.class
  )
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInActivity> {}
  }
}
