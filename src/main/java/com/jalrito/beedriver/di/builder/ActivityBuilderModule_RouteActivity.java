/*
 * Registers the Dagger injector for RouteActivity. A subcomponent is declared for it, and its
 * factory is bound into the injector map under RouteActivity.class, so dagger.android can build it
 * when the activity is injected.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_RouteActivity {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private ActivityBuilderModule_RouteActivity() {}

  /**
   * Declares the map entry; a second binding under the same class key would be a duplicate-key
   * error in the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RouteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RouteActivitySubcomponent.Factory builder);

  /**
   * Because FragmentBuilderModule is installed here, fragments inside RouteActivity are injected
   * through this subcomponent.
   */
  @Subcomponent(
      modules = FragmentBuilderModule.class
  )
  public interface RouteActivitySubcomponent extends AndroidInjector<RouteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RouteActivity> {}
  }
}
