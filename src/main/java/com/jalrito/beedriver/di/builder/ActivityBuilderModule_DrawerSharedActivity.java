/*
 * Registers how Dagger injects DrawerSharedActivity: it declares a subcomponent for it and binds
 * the subcomponent's factory into the injector map under the activity's class. At runtime
 * dagger.android looks up that factory and builds an injector for the activity.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.drawerMenu.DrawerSharedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_DrawerSharedActivity {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private ActivityBuilderModule_DrawerSharedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DrawerSharedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrawerSharedActivitySubcomponent.Factory builder);

  /**
   * Installing FragmentBuilderModule here makes each fragment injector a child of this activity's
   * subcomponent.
   */
  @Subcomponent(
      modules = FragmentBuilderModule.class
  )
  public interface DrawerSharedActivitySubcomponent extends AndroidInjector<DrawerSharedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawerSharedActivity> {}
  }
}
