/*
 * Builds and holds the app's object graph with dagger.android. A root component owns the shared
 * singletons (HTTP client, API service, database, accepted-order DAO) and unscoped providers for
 * repositories and view models, and it hands out per-screen subcomponents. Construction goes
 * through Builder.application, then build, then the private constructor, whose initialize wires
 * every provider in dependency order. The app object receives dispatching injectors keyed by
 * activity and service class. Each of the five activity subcomponents exposes a wider
 * sixteen-entry map that also covers ten fragment classes, so those fragments are injected the
 * same way under any of the activities. Every injected screen gets a freshly built
 * ViewModelFactory over one six-entry view-model map, while the singletons flow down from the root
 * through its DoubleCheck providers.
 */
package com.jalrito.beedriver.di.components;

import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.repository.AuthRepository;
import com.jalrito.beedriver.data.network.repository.AuthRepository_Factory;
import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;
import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository_Factory;
import com.jalrito.beedriver.data.network.repository.CheckInOutRepository;
import com.jalrito.beedriver.data.network.repository.CheckInOutRepository_Factory;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.data.network.repository.OrderRepository_Factory;
import com.jalrito.beedriver.di.builder.ActivityBuilderModule_DrawerSharedActivity;
import com.jalrito.beedriver.di.builder.ActivityBuilderModule_MainActivity;
import com.jalrito.beedriver.di.builder.ActivityBuilderModule_RouteActivity;
import com.jalrito.beedriver.di.builder.ActivityBuilderModule_SignInActivity;
import com.jalrito.beedriver.di.builder.ActivityBuilderModule_SplashActivity;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeAboutUsFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeDeliveredOrderFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeDownloadMapsFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeOrderCustomerInfoFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeOrderDetailsFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeOrderFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeOrderSendBillFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributePaymentReportFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeRegistrationFragment;
import com.jalrito.beedriver.di.builder.FragmentBuilderModule_ContributeSignInFragment;
import com.jalrito.beedriver.di.builder.ServiceBuilderModule_ContributeLocationService;
import com.jalrito.beedriver.di.module.AppModule;
import com.jalrito.beedriver.di.module.AppModule_ProvideAcceptedOrderDaoFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideBeeDriverDatabaseFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideOkHttpClientFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideApiServiceFactory;
import com.jalrito.beedriver.service.LocationService;
import com.jalrito.beedriver.service.LocationService_MembersInjector;
import com.jalrito.beedriver.ui.base.BaseActivity_MembersInjector;
import com.jalrito.beedriver.ui.base.BaseFragment_MembersInjector;
import com.jalrito.beedriver.ui.base.BeeDriverApp;
import com.jalrito.beedriver.ui.base.BeeDriverApp_MembersInjector;
import com.jalrito.beedriver.ui.main.auth.RegistrationFragment;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.ui.main.auth.SignInFragment;
import com.jalrito.beedriver.ui.main.auth.SplashActivity;
import com.jalrito.beedriver.ui.main.drawerMenu.AboutUsFragment;
import com.jalrito.beedriver.ui.main.drawerMenu.DownloadMapsFragment;
import com.jalrito.beedriver.ui.main.drawerMenu.DrawerSharedActivity;
import com.jalrito.beedriver.ui.main.drawerMenu.PaymentReportFragment;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity_MembersInjector;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;
import com.jalrito.beedriver.ui.main.order.fragment.DeliveredOrderFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragment_MembersInjector;
import com.jalrito.beedriver.ui.main.order.fragment.OrderDetailsFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderSendBillFragment;
import com.jalrito.beedriver.viewModel.ChangeLocationViewModel;
import com.jalrito.beedriver.viewModel.ChangeLocationViewModel_Factory;
import com.jalrito.beedriver.viewModel.CheckInOutViewModel;
import com.jalrito.beedriver.viewModel.CheckInOutViewModel_Factory;
import com.jalrito.beedriver.viewModel.DriverStatementViewModel;
import com.jalrito.beedriver.viewModel.DriverStatementViewModel_Factory;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.jalrito.beedriver.viewModel.OrderViewModel_Factory;
import com.jalrito.beedriver.viewModel.RegistrationViewModel;
import com.jalrito.beedriver.viewModel.RegistrationViewModel_Factory;
import com.jalrito.beedriver.viewModel.SignInViewModel;
import com.jalrito.beedriver.viewModel.SignInViewModel_Factory;
import com.jalrito.beedriver.viewModel.ViewModelFactory;
import com.jalrito.beedriver.viewModel.ViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The raw (Provider) casts in the map builders widen each typed subcomponent-factory or view-model
 * provider to the map's declared value type. Those unchecked conversions are what these
 * suppressions cover, so removing them only brings back warnings; the casts still compile.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each subcomponent-factory provider declared here is an anonymous Provider whose get() builds a
  // new factory object on every call, without caching. These are the values in the class-keyed
  // injector maps built both in the root and in every activity subcomponent.
  private Provider<ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  // Looked up when a SignInActivity instance reaches one of the dispatching injectors; the factory
  // it returns creates that activity's own subcomponent.
  private Provider<ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  // MainActivity's entry; its subcomponent is the only activity scope that also hands the activity
  // a ViewModelFactory.
  private Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // DrawerSharedActivity's entry, built like the splash and sign-in ones and carrying the same ten
  // fragment bindings.
  private Provider<ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent.Factory> drawerSharedActivitySubcomponentFactoryProvider;

  // RouteActivity's entry; as with the others, a new subcomponent per activity instance.
  private Provider<ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent.Factory> routeActivitySubcomponentFactoryProvider;

  // Only non-activity key in the root map. It is how LocationService receives its two
  // repositories, and its subcomponent has no fragment map of its own.
  private Provider<ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent.Factory> locationServiceSubcomponentFactoryProvider;

  // Singleton client. It is read only once, by the ApiService factory in initialize, and never by
  // the injection methods themselves.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Singleton API service shared by every repository, whether the repository comes from a provider
  // or from getOrderRepository or getChangeLocationRepository.
  private Provider<ApiService> provideApiServiceProvider;

  // Unscoped: each get() makes a new AuthRepository, so the sign-in and registration view models
  // each receive their own instance, though both wrap the same ApiService.
  private Provider<AuthRepository> authRepositoryProvider;

  // View-model providers are unscoped factories too; a new view model comes out of each get(). All
  // six are collected into the map handed to ViewModelFactory.
  private Provider<SignInViewModel> signInViewModelProvider;

  // Repository over the singleton ApiService; it is read only by the check-in/out view-model
  // provider.
  private Provider<CheckInOutRepository> checkInOutRepositoryProvider;

  // Collected into the view-model map under CheckInOutViewModel.class.
  private Provider<CheckInOutViewModel> checkInOutViewModelProvider;

  // Wraps the Application passed to the builder so that the database factory can take it as a
  // Provider; it returns that same instance on every get().
  private Provider<Application> applicationProvider;

  // Singleton AppDatabase built from the Application. The DAO provider depends on it, so at most
  // one database object is built per component.
  private Provider<AppDatabase> provideBeeDriverDatabaseProvider;

  // Singleton DAO taken from that database. Every OrderRepository in the app, whichever path built
  // it, receives this same DAO.
  private Provider<AcceptedOrderDao> provideAcceptedOrderDaoProvider;

  // Feeds only the order and driver-statement view models. Screens and the service that take an
  // OrderRepository directly get one from getOrderRepository instead, which is built without this
  // provider but from the same singleton inputs.
  private Provider<OrderRepository> orderRepositoryProvider;

  // Built through orderRepositoryProvider, so each OrderViewModel made gets a separate repository.
  private Provider<OrderViewModel> orderViewModelProvider;

  // Shares orderRepositoryProvider with OrderViewModel, but that provider is unscoped, so each of
  // the two view models gets its own repository.
  private Provider<DriverStatementViewModel> driverStatementViewModelProvider;

  // Read only by the change-location view-model provider; LocationService gets its repository from
  // getChangeLocationRepository instead.
  private Provider<ChangeLocationRepository> changeLocationRepositoryProvider;

  // Sixth and last source of view models for the map, alongside registration.
  private Provider<ChangeLocationViewModel> changeLocationViewModelProvider;

  // Reuses authRepositoryProvider, so the registration and sign-in view models share one provider
  // but hold separate repository instances.
  private Provider<RegistrationViewModel> registrationViewModelProvider;

  // Private, so the only way in is Builder.build, which guarantees that applicationParam is
  // non-null. All wiring happens in initialize, and nothing else runs here.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {

    // Must finish before any inject call, because every map and helper reads fields that only
    // initialize assigns.
    initialize(appModuleParam, applicationParam);

  }

  // Entry point for callers: set the Application on the returned builder, then call build. Calling
  // build without setting it fails.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new six-entry map on each call, keyed by the five activity classes and
  // LocationService. This root map has no fragment keys, so an injector built from it cannot
  // inject any fragment; fragment keys exist only in the activity subcomponents' maps. Adding an
  // activity or service here means adding its provider field, assigning it in initialize, adding a
  // put, and raising the size hint.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(6).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).build();
  }

  // Returns a new DispatchingAndroidInjector on each call. dagger.android looks up the exact
  // runtime class of the object being injected, so a subclass of a listed class has no entry, and
  // inject throws IllegalArgumentException when no entry is found. The empty second map means
  // there are no string-keyed bindings.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Same map contents and the same construction as the Object injector, only typed for Service.
  // For example, a LocationService is resolved through locationServiceSubcomponentFactoryProvider
  // whichever of the two injectors receives it.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Six entries keyed by view-model class, each value being the unscoped provider field for that
  // class. The map is rebuilt on every call, but the providers inside are the same field objects,
  // so every ViewModelFactory sees the same wiring.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(CheckInOutViewModel.class, (Provider) checkInOutViewModelProvider).put(OrderViewModel.class, (Provider) orderViewModelProvider).put(DriverStatementViewModel.class, (Provider) driverStatementViewModelProvider).put(ChangeLocationViewModel.class, (Provider) changeLocationViewModelProvider).put(RegistrationViewModel.class, (Provider) registrationViewModelProvider).build();
  }

  // A new ViewModelFactory on each call, handed the view-model map above. Every activity or
  // fragment injection that sets a view-model factory makes one of these calls, so two fragments
  // injected in a row hold two distinct factory objects.
  private ViewModelFactory getViewModelFactory() {
    return ViewModelFactory_Factory.newInstance(getMapOfClassOfAndProviderOfViewModel());
  }

  // Builds a new OrderRepository directly from the singleton ApiService and DAO rather than
  // through orderRepositoryProvider. Example: injecting one LocationService and then one
  // OrderCustomerInfoFragment creates two OrderRepository objects, yet both hold the same
  // ApiService and the same AcceptedOrderDao.
  private OrderRepository getOrderRepository() {
    return OrderRepository_Factory.newInstance(provideApiServiceProvider.get(), provideAcceptedOrderDaoProvider.get());
  }

  // Calls the constructor directly with the singleton ApiService. Each call yields a new
  // repository, and its only caller in this class is the LocationService injection.
  private ChangeLocationRepository getChangeLocationRepository() {
    return new ChangeLocationRepository(provideApiServiceProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Anonymous providers for the activity and service subcomponent factories. Each factory class
    // is an inner class of this component, so it captures this instance implicitly, and nothing is
    // built until an injector looks up the matching class.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Same shape as the splash provider; the SignInActivitySubcomponentFactory it returns carries
    // no state.
    this.signInActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent.Factory get() {
        return new SignInActivitySubcomponentFactory();
      }
    };
    // MainActivity's factory provider, read only from the maps built by
    // getMapOfClassOfAndProviderOfFactoryOf.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // DrawerSharedActivity's factory provider, following the same pattern.
    this.drawerSharedActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent.Factory get() {
        return new DrawerSharedActivitySubcomponentFactory();
      }
    };
    // RouteActivity's factory provider, the last of the five activity entries.
    this.routeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent.Factory get() {
        return new RouteActivitySubcomponentFactory();
      }
    };
    // The service entry follows the same pattern, but the subcomponent it leads to sets
    // repositories rather than injectors.
    this.locationServiceSubcomponentFactoryProvider = new Provider<ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent.Factory>() {
      @Override
      public ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent.Factory get() {
        return new LocationServiceSubcomponentFactory();
      }
    };
    // DoubleCheck wraps the factory so one OkHttpClient is built on the first get() and reused for
    // the life of this component. It must be assigned before the ApiService provider on the next
    // line, which reads this field.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // DoubleCheck here makes every repository share one ApiService. The client provider passed in
    // is itself a singleton, so nothing on the network side is built until the first repository
    // asks for the API service.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Unscoped AuthRepository provider. The sign-in and registration view-model providers both
    // reuse it, so it must be assigned before either of them.
    this.authRepositoryProvider = AuthRepository_Factory.create(provideApiServiceProvider);
    // Reads authRepositoryProvider assigned just above; moving this line higher would pass null
    // into the factory.
    this.signInViewModelProvider = SignInViewModel_Factory.create(authRepositoryProvider);
    // Same pattern for check-in/out: the repository provider first, then the view-model provider
    // that reads it on the next line.
    this.checkInOutRepositoryProvider = CheckInOutRepository_Factory.create(provideApiServiceProvider);
    this.checkInOutViewModelProvider = CheckInOutViewModel_Factory.create(checkInOutRepositoryProvider);
    // InstanceFactory stores applicationParam and returns it on each get(). It must exist before
    // the database provider on the next line reads it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Scoped like the client: the database is built from the Application on first use and reused
    // afterwards, which keeps one database object behind every DAO request.
    this.provideBeeDriverDatabaseProvider = DoubleCheck.provider(AppModule_ProvideBeeDriverDatabaseFactory.create(appModuleParam, applicationProvider));
    // The DAO factory asks the database provider for its value when the DAO is first requested, so
    // asking for the DAO first still builds the database exactly once through DoubleCheck.
    this.provideAcceptedOrderDaoProvider = DoubleCheck.provider(AppModule_ProvideAcceptedOrderDaoFactory.create(appModuleParam, provideBeeDriverDatabaseProvider));
    // Unscoped, so each view model that asks gets its own OrderRepository, all sharing the
    // singleton ApiService and DAO; it must follow both of those assignments.
    this.orderRepositoryProvider = OrderRepository_Factory.create(provideApiServiceProvider, provideAcceptedOrderDaoProvider);
    // Both order-related view models are wired to the same repository provider, assigned on the
    // previous line.
    this.orderViewModelProvider = OrderViewModel_Factory.create(orderRepositoryProvider);
    this.driverStatementViewModelProvider = DriverStatementViewModel_Factory.create(orderRepositoryProvider);
    // A change-location provider kept separate from getChangeLocationRepository, which builds its
    // repository without this provider.
    this.changeLocationRepositoryProvider = ChangeLocationRepository_Factory.create(provideApiServiceProvider);
    this.changeLocationViewModelProvider = ChangeLocationViewModel_Factory.create(changeLocationRepositoryProvider);
    // Last assignment. registrationViewModelProvider needs authRepositoryProvider, which was set
    // earlier, so this line can move only within that constraint.
    this.registrationViewModelProvider = RegistrationViewModel_Factory.create(authRepositoryProvider);
  }

  // The root's only member-injection method; the caller passes its app object after build to
  // receive the activity and service injectors.
  @Override
  public void inject(BeeDriverApp app) {
    injectBeeDriverApp(app);
  }

  // Sets two fields through BeeDriverApp_MembersInjector, each a separately built injector over an
  // equal six-entry map, and returns the same instance it was given.
  private BeeDriverApp injectBeeDriverApp(BeeDriverApp instance) {
    // The activity dispatching injector, which resolves the five activity classes and
    // LocationService.
    BeeDriverApp_MembersInjector.injectActivityDispatchingInjector(instance, getDispatchingAndroidInjectorOfObject());
    // The service dispatching injector, built from a second, equal map, so the two fields do not
    // share one map object.
    BeeDriverApp_MembersInjector.injectDispatchingServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  // Factory that the activity injector obtains from splashActivitySubcomponentFactoryProvider.
  // Each create call yields a fresh subcomponent, so two splash activity instances never share
  // fragment providers.
  private final class SplashActivitySubcomponentFactory implements ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Per-SplashActivity scope. Its ten fields hold providers for the fragment subcomponent
  // factories, and its map methods combine them with the root's six providers, so a splash
  // activity and its fragments can resolve sixteen classes in total.
  private final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_SplashActivity.SplashActivitySubcomponent {
    /**
     * Each of these ten fields is set in initialize and read only by this subcomponent's map
     * builder. The fragment factories they return are inner classes bound to this subcomponent
     * instance.
     */
    private Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory> orderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory> orderSendBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory> orderCustomerInfoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory> downloadMapsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory> paymentReportFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory> deliveredOrderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    /**
     * Fills the ten fragment provider fields through initialize before the subcomponent can be
     * used for injection.
     */
    private SplashActivitySubcomponentImpl(SplashActivity activity) {

      initialize(activity);

    }

    /**
     * Size hint 16 = 6 root entries + 10 fragment entries. The first six values are the root
     * component's fields, reached through the enclosing instance; the other ten are this
     * subcomponent's own. The map is built anew on each call, so each injector gets its own map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) orderDetailsFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(OrderSendBillFragment.class, (Provider) orderSendBillFragmentSubcomponentFactoryProvider).put(OrderCustomerInfoFragment.class, (Provider) orderCustomerInfoFragmentSubcomponentFactoryProvider).put(DownloadMapsFragment.class, (Provider) downloadMapsFragmentSubcomponentFactoryProvider).put(PaymentReportFragment.class, (Provider) paymentReportFragmentSubcomponentFactoryProvider).put(DeliveredOrderFragment.class, (Provider) deliveredOrderFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The injector given to the activity itself and, through the inner fragment classes, to every
     * fragment injected here. Nested fragments of the ten listed classes therefore resolve through
     * an equal map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Typed for Fragment but built from an equal sixteen-entry map; this is the value
     * BaseActivity_MembersInjector stores on the activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivity activity) {
      // Each get() returns a new factory instance. The factory holds no state, so making one per
      // lookup does not change what gets injected.
      this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.orderSendBillFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory get() {
          return new OrderSendBillFragmentSubcomponentFactory();
        }
      };
      this.orderCustomerInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory get() {
          return new OrderCustomerInfoFragmentSubcomponentFactory();
        }
      };
      this.downloadMapsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory get() {
          return new DownloadMapsFragmentSubcomponentFactory();
        }
      };
      this.paymentReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory get() {
          return new PaymentReportFragmentSubcomponentFactory();
        }
      };
      this.deliveredOrderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory get() {
          return new DeliveredOrderFragmentSubcomponentFactory();
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry from the dispatching injector's create-then-inject sequence; all the work happens in
     * injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets two injector fields, each built from a new map: DaggerAppCompatActivity's own injector
     * and BaseActivity's fragment injector. Example: one splash injection builds two sixteen-entry
     * maps and two DispatchingAndroidInjector objects. SplashActivity receives no ViewModelFactory
     * here, unlike MainActivity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Generic injector that the activity base class exposes for its children; it covers all
      // sixteen classes.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Fragment-typed injector stored on BaseActivity; fragments of the ten listed classes would
      // be resolved through it.
      BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Obtained from signInFragmentSubcomponentFactoryProvider when a SignInFragment is looked up
     * in this activity's map; null fragments are rejected before construction.
     */
    private final class SignInFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignInFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state. As an inner class of the splash subcomponent, it reaches that subcomponent's
     * injector method and the root's getViewModelFactory through its enclosing instances.
     */
    private final class SignInFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
      /**
       * Nothing to store: every dependency is fetched when inject runs.
       */
      private SignInFragmentSubcomponentImpl(SignInFragment fragment) {

      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * Two field sets: first the fragment's own child injector from the enclosing activity
       * subcomponent's sixteen-entry map, then the BaseFragment view-model factory from the root.
       * Java resolves each unqualified call to the nearest enclosing class that declares the
       * method, which is why the injector comes from the activity scope and the factory from the
       * root.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        // Child injector for nested fragments; it resolves the same sixteen classes as the
        // activity's injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // A new ViewModelFactory on each fragment injection, not shared with the activity's.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same pattern for OrderFragment: a null check, then a stateless subcomponent.
     */
    private final class OrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent create(OrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless subcomponent; injection sets only the two base-class fields.
     */
    private final class OrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent {
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {

      }

      @Override
      public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
      }

      /**
       * Injector first, then the view-model factory. Both come from shared helpers, so changing
       * either helper changes every fragment in every activity subcomponent.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Factory for OrderDetailsFragment, identical in shape to the other fragment factories in this
     * subcomponent.
     */
    private final class OrderDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Empty constructor and no fields, so each OrderDetailsFragment injection is independent of
     * earlier ones.
     */
    private final class OrderDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {

      }

      @Override
      public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }

      /**
       * Sets the DaggerFragment injector and the BaseFragment view-model factory;
       * OrderDetailsFragment receives no repository directly.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * AboutUsFragment factory, reachable only through an activity subcomponent's map and never
     * through the root map.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; both injected values are computed when inject runs.
     */
    private final class AboutUsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * AboutUsFragment gets the same two base-class fields as the other fragments and nothing
       * else from this component.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderSendBillFragment factory; create rejects null and returns a new, empty subcomponent.
     */
    private final class OrderSendBillFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent create(OrderSendBillFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderSendBillFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No state; injectOrderSendBillFragment shows everything that reaches the fragment.
     */
    private final class OrderSendBillFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent {
      private OrderSendBillFragmentSubcomponentImpl(OrderSendBillFragment fragment) {

      }

      @Override
      public void inject(OrderSendBillFragment fragment) {
        injectOrderSendBillFragment(fragment);
      }

      /**
       * Injector from the splash scope and view-model factory from the root; no direct repository,
       * unlike OrderCustomerInfoFragment.
       */
      private OrderSendBillFragment injectOrderSendBillFragment(OrderSendBillFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Factory for the one fragment class here that takes a repository in addition to the
     * base-class fields.
     */
    private final class OrderCustomerInfoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent create(OrderCustomerInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderCustomerInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless like the others; the repository it injects is built on each call and not kept
     * here.
     */
    private final class OrderCustomerInfoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent {
      private OrderCustomerInfoFragmentSubcomponentImpl(OrderCustomerInfoFragment fragment) {

      }

      @Override
      public void inject(OrderCustomerInfoFragment fragment) {
        injectOrderCustomerInfoFragment(fragment);
      }

      /**
       * Three steps: the child injector, the view-model factory, and then an OrderRepository built
       * by the root's getOrderRepository. The repository is a new object on each injection but
       * wraps the component-wide ApiService and AcceptedOrderDao, so it shares those with every
       * other OrderRepository in the app.
       */
      private OrderCustomerInfoFragment injectOrderCustomerInfoFragment(
          OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Calling getOrderRepository goes through the DoubleCheck providers, so if nothing has
        // requested them yet, this is where the database and API service are first built.
        OrderCustomerInfoFragment_MembersInjector.injectOrderRepository(instance, getOrderRepository());
        return instance;
      }
    }

    /**
     * DownloadMapsFragment factory, with the same null check and a fresh subcomponent per
     * fragment.
     */
    private final class DownloadMapsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent create(DownloadMapsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DownloadMapsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless. The dispatching injector creates it, calls inject and keeps no reference to it.
     */
    private final class DownloadMapsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent {
      private DownloadMapsFragmentSubcomponentImpl(DownloadMapsFragment fragment) {

      }

      @Override
      public void inject(DownloadMapsFragment fragment) {
        injectDownloadMapsFragment(fragment);
      }

      /**
       * Two base-class fields only, in the same order as every other fragment.
       */
      private DownloadMapsFragment injectDownloadMapsFragment(DownloadMapsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * PaymentReportFragment factory, following the same pattern.
     */
    private final class PaymentReportFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent create(PaymentReportFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentReportFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless subcomponent with an empty constructor.
     */
    private final class PaymentReportFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent {
      private PaymentReportFragmentSubcomponentImpl(PaymentReportFragment fragment) {

      }

      @Override
      public void inject(PaymentReportFragment fragment) {
        injectPaymentReportFragment(fragment);
      }

      /**
       * PaymentReportFragment gets only the two base-class fields from this component.
       */
      private PaymentReportFragment injectPaymentReportFragment(PaymentReportFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * DeliveredOrderFragment factory; null is rejected before the subcomponent exists.
     */
    private final class DeliveredOrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent create(DeliveredOrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveredOrderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No fields; each injection is self-contained.
     */
    private final class DeliveredOrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent {
      private DeliveredOrderFragmentSubcomponentImpl(DeliveredOrderFragment fragment) {

      }

      @Override
      public void inject(DeliveredOrderFragment fragment) {
        injectDeliveredOrderFragment(fragment);
      }

      /**
       * Injector, then view-model factory, with no repository for this fragment.
       */
      private DeliveredOrderFragment injectDeliveredOrderFragment(DeliveredOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * RegistrationFragment factory, the last of the ten fragment bindings in this subcomponent.
     */
    private final class RegistrationFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(RegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless, like every fragment subcomponent here.
     */
    private final class RegistrationFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {

      }

      @Override
      public void inject(RegistrationFragment fragment) {
        injectRegistrationFragment(fragment);
      }

      /**
       * The registration fragment's factory is handed the same six-entry map, which includes
       * RegistrationViewModel.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // SignInActivity factory; a new subcomponent per activity instance, with its own ten fragment
  // providers.
  private final class SignInActivitySubcomponentFactory implements ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent create(SignInActivity activity) {
      // Same null rejection as the splash factory.
      Preconditions.checkNotNull(activity);
      return new SignInActivitySubcomponentImpl(activity);
    }
  }

  // Same structure as the splash subcomponent: ten fragment factory providers, a sixteen-entry map
  // and one inner factory/impl pair per fragment. Changes to fragment bindings have to be repeated
  // in all five activity subcomponents to keep them consistent.
  private final class SignInActivitySubcomponentImpl implements ActivityBuilderModule_SignInActivity.SignInActivitySubcomponent {
    /**
     * These ten provider fields mirror the splash ones, but the fragment subcomponents they lead
     * to are inner classes of this sign-in scope.
     */
    private Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory> orderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory> orderSendBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory> orderCustomerInfoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory> downloadMapsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory> paymentReportFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory> deliveredOrderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    /**
     * Fills the fragment providers before any injector is built from this subcomponent.
     */
    private SignInActivitySubcomponentImpl(SignInActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The same sixteen classes in the same order as every other activity subcomponent; only the
      // last ten values differ, pointing at this subcomponent's own fields.
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) orderDetailsFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(OrderSendBillFragment.class, (Provider) orderSendBillFragmentSubcomponentFactoryProvider).put(OrderCustomerInfoFragment.class, (Provider) orderCustomerInfoFragmentSubcomponentFactoryProvider).put(DownloadMapsFragment.class, (Provider) downloadMapsFragmentSubcomponentFactoryProvider).put(PaymentReportFragment.class, (Provider) paymentReportFragmentSubcomponentFactoryProvider).put(DeliveredOrderFragment.class, (Provider) deliveredOrderFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New injector per call over a new sixteen-entry map; both the activity and its fragments draw
     * from this method.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * The fragment-typed counterpart, kept on BaseActivity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignInActivity activity) {
      // Like the others, returns a fresh stateless factory on each get().
      this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.orderSendBillFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory get() {
          return new OrderSendBillFragmentSubcomponentFactory();
        }
      };
      this.orderCustomerInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory get() {
          return new OrderCustomerInfoFragmentSubcomponentFactory();
        }
      };
      this.downloadMapsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory get() {
          return new DownloadMapsFragmentSubcomponentFactory();
        }
      };
      this.paymentReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory get() {
          return new PaymentReportFragmentSubcomponentFactory();
        }
      };
      this.deliveredOrderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory get() {
          return new DeliveredOrderFragmentSubcomponentFactory();
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry from the root's activity injector once it has created this subcomponent.
     */
    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    /**
     * Like the splash injection: two injector fields and no ViewModelFactory on the activity
     * itself.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      // Sixteen-class injector stored by the DaggerAppCompatActivity base.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // A second, separately built injector for BaseActivity's fragments.
      BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * SignInFragment factory in the sign-in scope, distinct from the splash scope's class of the
     * same name.
     */
    private final class SignInFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignInFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; its unqualified calls resolve to the sign-in subcomponent's injector method and
     * the root's helpers.
     */
    private final class SignInFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragment fragment) {

      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * Child injector from the sign-in activity's map, then a new view-model factory that
       * includes SignInViewModel among its six keys.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderFragment factory for this scope.
     */
    private final class OrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent create(OrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless subcomponent.
     */
    private final class OrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent {
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {

      }

      @Override
      public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
      }

      /**
       * The same two fields as in the other scopes.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderDetailsFragment factory for this scope.
     */
    private final class OrderDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {

      }

      @Override
      public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }

      /**
       * Injector and view-model factory only.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * AboutUsFragment factory for this scope.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderSendBillFragment factory for this scope.
     */
    private final class OrderSendBillFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent create(OrderSendBillFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderSendBillFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderSendBillFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent {
      private OrderSendBillFragmentSubcomponentImpl(OrderSendBillFragment fragment) {

      }

      @Override
      public void inject(OrderSendBillFragment fragment) {
        injectOrderSendBillFragment(fragment);
      }

      /**
       * No repository here; only the two shared fields.
       */
      private OrderSendBillFragment injectOrderSendBillFragment(OrderSendBillFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderCustomerInfoFragment factory for the sign-in scope.
     */
    private final class OrderCustomerInfoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent create(OrderCustomerInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderCustomerInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds nothing; the repository is fetched at inject time.
     */
    private final class OrderCustomerInfoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent {
      private OrderCustomerInfoFragmentSubcomponentImpl(OrderCustomerInfoFragment fragment) {

      }

      @Override
      public void inject(OrderCustomerInfoFragment fragment) {
        injectOrderCustomerInfoFragment(fragment);
      }

      /**
       * Same three steps as in the splash scope: injector, view-model factory, then a new
       * OrderRepository over the shared singletons.
       */
      private OrderCustomerInfoFragment injectOrderCustomerInfoFragment(
          OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Builds a separate repository from the one any other screen holds, while the ApiService
        // and DAO inside it are the component-wide ones.
        OrderCustomerInfoFragment_MembersInjector.injectOrderRepository(instance, getOrderRepository());
        return instance;
      }
    }

    /**
     * DownloadMapsFragment factory for this scope.
     */
    private final class DownloadMapsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent create(DownloadMapsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DownloadMapsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DownloadMapsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent {
      private DownloadMapsFragmentSubcomponentImpl(DownloadMapsFragment fragment) {

      }

      @Override
      public void inject(DownloadMapsFragment fragment) {
        injectDownloadMapsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private DownloadMapsFragment injectDownloadMapsFragment(DownloadMapsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * PaymentReportFragment factory for this scope.
     */
    private final class PaymentReportFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent create(PaymentReportFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentReportFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentReportFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent {
      private PaymentReportFragmentSubcomponentImpl(PaymentReportFragment fragment) {

      }

      @Override
      public void inject(PaymentReportFragment fragment) {
        injectPaymentReportFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private PaymentReportFragment injectPaymentReportFragment(PaymentReportFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * DeliveredOrderFragment factory for this scope.
     */
    private final class DeliveredOrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent create(DeliveredOrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveredOrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DeliveredOrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent {
      private DeliveredOrderFragmentSubcomponentImpl(DeliveredOrderFragment fragment) {

      }

      @Override
      public void inject(DeliveredOrderFragment fragment) {
        injectDeliveredOrderFragment(fragment);
      }

      /**
       * Same two fields.
       */
      private DeliveredOrderFragment injectDeliveredOrderFragment(DeliveredOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * RegistrationFragment factory for the sign-in scope, the last fragment binding here.
     */
    private final class RegistrationFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(RegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RegistrationFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {

      }

      @Override
      public void inject(RegistrationFragment fragment) {
        injectRegistrationFragment(fragment);
      }

      /**
       * Injector and view-model factory; the factory's map includes the registration view model.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // MainActivity factory, obtained from mainActivitySubcomponentFactoryProvider on each injection.
  private final class MainActivitySubcomponentFactory implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // A null MainActivity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // MainActivity scope, with the same ten fragment bindings as the other activity scopes.
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {
    /**
     * Providers read only by this scope's sixteen-entry map; the fragment factories they return
     * belong to this MainActivity subcomponent.
     */
    private Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory> orderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory> orderSendBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory> orderCustomerInfoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory> downloadMapsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory> paymentReportFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory> deliveredOrderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    /**
     * Runs initialize so the map methods find every fragment provider set.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Sixteen entries again: the six root activity and service providers, then this scope's ten
      // fragment providers.
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) orderDetailsFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(OrderSendBillFragment.class, (Provider) orderSendBillFragmentSubcomponentFactoryProvider).put(OrderCustomerInfoFragment.class, (Provider) orderCustomerInfoFragmentSubcomponentFactoryProvider).put(DownloadMapsFragment.class, (Provider) downloadMapsFragmentSubcomponentFactoryProvider).put(PaymentReportFragment.class, (Provider) paymentReportFragmentSubcomponentFactoryProvider).put(DeliveredOrderFragment.class, (Provider) deliveredOrderFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New object injector per call, used by the activity and by each fragment injected in this
     * scope.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fragment-typed injector handed to BaseActivity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.orderSendBillFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory get() {
          return new OrderSendBillFragmentSubcomponentFactory();
        }
      };
      this.orderCustomerInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory get() {
          return new OrderCustomerInfoFragmentSubcomponentFactory();
        }
      };
      this.downloadMapsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory get() {
          return new DownloadMapsFragmentSubcomponentFactory();
        }
      };
      this.paymentReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory get() {
          return new PaymentReportFragmentSubcomponentFactory();
        }
      };
      this.deliveredOrderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory get() {
          return new DeliveredOrderFragmentSubcomponentFactory();
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called once the MainActivity subcomponent exists; delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Three fields: the generic injector, the fragment injector and a ViewModelFactory. This is
     * the only activity scope that also gives the activity a view-model factory. The first two
     * calls build two separate sixteen-entry maps.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The activity's own ViewModelFactory, a separate object from the ones its fragments
      // receive, even though all of them use the same six providers.
      MainActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * SignInFragment factory for the main scope.
     */
    private final class SignInFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignInFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignInFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragment fragment) {

      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * Child injector from the main activity's map, then a view-model factory.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderFragment factory for the main scope.
     */
    private final class OrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent create(OrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent {
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {

      }

      @Override
      public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderDetailsFragment factory for the main scope.
     */
    private final class OrderDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {

      }

      @Override
      public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * AboutUsFragment factory for the main scope.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderSendBillFragment factory for the main scope.
     */
    private final class OrderSendBillFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent create(OrderSendBillFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderSendBillFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderSendBillFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent {
      private OrderSendBillFragmentSubcomponentImpl(OrderSendBillFragment fragment) {

      }

      @Override
      public void inject(OrderSendBillFragment fragment) {
        injectOrderSendBillFragment(fragment);
      }

      /**
       * Injector and view-model factory, with no direct repository.
       */
      private OrderSendBillFragment injectOrderSendBillFragment(OrderSendBillFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderCustomerInfoFragment factory for the main scope.
     */
    private final class OrderCustomerInfoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent create(OrderCustomerInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderCustomerInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderCustomerInfoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent {
      private OrderCustomerInfoFragmentSubcomponentImpl(OrderCustomerInfoFragment fragment) {

      }

      @Override
      public void inject(OrderCustomerInfoFragment fragment) {
        injectOrderCustomerInfoFragment(fragment);
      }

      /**
       * Injector, view-model factory, then an OrderRepository from the root helper, the same three
       * steps as in the other scopes.
       */
      private OrderCustomerInfoFragment injectOrderCustomerInfoFragment(
          OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Each injection here also builds a repository, so repeatedly injecting this fragment
        // yields one new OrderRepository per injection.
        OrderCustomerInfoFragment_MembersInjector.injectOrderRepository(instance, getOrderRepository());
        return instance;
      }
    }

    /**
     * DownloadMapsFragment factory for the main scope.
     */
    private final class DownloadMapsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent create(DownloadMapsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DownloadMapsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DownloadMapsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent {
      private DownloadMapsFragmentSubcomponentImpl(DownloadMapsFragment fragment) {

      }

      @Override
      public void inject(DownloadMapsFragment fragment) {
        injectDownloadMapsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private DownloadMapsFragment injectDownloadMapsFragment(DownloadMapsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * PaymentReportFragment factory for the main scope.
     */
    private final class PaymentReportFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent create(PaymentReportFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentReportFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentReportFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent {
      private PaymentReportFragmentSubcomponentImpl(PaymentReportFragment fragment) {

      }

      @Override
      public void inject(PaymentReportFragment fragment) {
        injectPaymentReportFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private PaymentReportFragment injectPaymentReportFragment(PaymentReportFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * DeliveredOrderFragment factory for the main scope.
     */
    private final class DeliveredOrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent create(DeliveredOrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveredOrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DeliveredOrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent {
      private DeliveredOrderFragmentSubcomponentImpl(DeliveredOrderFragment fragment) {

      }

      @Override
      public void inject(DeliveredOrderFragment fragment) {
        injectDeliveredOrderFragment(fragment);
      }

      /**
       * Same two fields.
       */
      private DeliveredOrderFragment injectDeliveredOrderFragment(DeliveredOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * RegistrationFragment factory for the main scope.
     */
    private final class RegistrationFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(RegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RegistrationFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {

      }

      @Override
      public void inject(RegistrationFragment fragment) {
        injectRegistrationFragment(fragment);
      }

      /**
       * Injector and view-model factory.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // DrawerSharedActivity factory; each activity instance gets its own subcomponent.
  private final class DrawerSharedActivitySubcomponentFactory implements ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent create(DrawerSharedActivity activity) {
      // Null is rejected before construction.
      Preconditions.checkNotNull(activity);
      return new DrawerSharedActivitySubcomponentImpl(activity);
    }
  }

  // DrawerSharedActivity scope, with the same ten fragment bindings and the same sixteen-entry map
  // layout.
  private final class DrawerSharedActivitySubcomponentImpl implements ActivityBuilderModule_DrawerSharedActivity.DrawerSharedActivitySubcomponent {
    /**
     * Ten fragment provider fields read only by this scope's map builder.
     */
    private Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory> orderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory> orderSendBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory> orderCustomerInfoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory> downloadMapsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory> paymentReportFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory> deliveredOrderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    /**
     * Sets the providers via initialize before any injection.
     */
    private DrawerSharedActivitySubcomponentImpl(DrawerSharedActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The same sixteen keys; the fragment values are this drawer scope's fields.
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) orderDetailsFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(OrderSendBillFragment.class, (Provider) orderSendBillFragmentSubcomponentFactoryProvider).put(OrderCustomerInfoFragment.class, (Provider) orderCustomerInfoFragmentSubcomponentFactoryProvider).put(DownloadMapsFragment.class, (Provider) downloadMapsFragmentSubcomponentFactoryProvider).put(PaymentReportFragment.class, (Provider) paymentReportFragmentSubcomponentFactoryProvider).put(DeliveredOrderFragment.class, (Provider) deliveredOrderFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New injector per call for the activity and its fragments.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fragment-typed injector for BaseActivity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerSharedActivity activity) {
      this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.orderSendBillFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory get() {
          return new OrderSendBillFragmentSubcomponentFactory();
        }
      };
      this.orderCustomerInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory get() {
          return new OrderCustomerInfoFragmentSubcomponentFactory();
        }
      };
      this.downloadMapsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory get() {
          return new DownloadMapsFragmentSubcomponentFactory();
        }
      };
      this.paymentReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory get() {
          return new PaymentReportFragmentSubcomponentFactory();
        }
      };
      this.deliveredOrderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory get() {
          return new DeliveredOrderFragmentSubcomponentFactory();
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Delegates to injectDrawerSharedActivity.
     */
    @Override
    public void inject(DrawerSharedActivity activity) {
      injectDrawerSharedActivity(activity);
    }

    /**
     * Two injector fields and no view-model factory on the activity.
     */
    private DrawerSharedActivity injectDrawerSharedActivity(DrawerSharedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * SignInFragment factory for the drawer scope.
     */
    private final class SignInFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignInFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignInFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragment fragment) {

      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * Injector from the drawer activity's map, then a view-model factory.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderFragment factory for the drawer scope.
     */
    private final class OrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent create(OrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent {
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {

      }

      @Override
      public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderDetailsFragment factory for the drawer scope.
     */
    private final class OrderDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {

      }

      @Override
      public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }

      /**
       * Injector and view-model factory.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * AboutUsFragment factory for the drawer scope.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderSendBillFragment factory for the drawer scope.
     */
    private final class OrderSendBillFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent create(OrderSendBillFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderSendBillFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderSendBillFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent {
      private OrderSendBillFragmentSubcomponentImpl(OrderSendBillFragment fragment) {

      }

      @Override
      public void inject(OrderSendBillFragment fragment) {
        injectOrderSendBillFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private OrderSendBillFragment injectOrderSendBillFragment(OrderSendBillFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderCustomerInfoFragment factory for the drawer scope.
     */
    private final class OrderCustomerInfoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent create(OrderCustomerInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderCustomerInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderCustomerInfoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent {
      private OrderCustomerInfoFragmentSubcomponentImpl(OrderCustomerInfoFragment fragment) {

      }

      @Override
      public void inject(OrderCustomerInfoFragment fragment) {
        injectOrderCustomerInfoFragment(fragment);
      }

      /**
       * Same three steps as elsewhere: injector, view-model factory, then a freshly built
       * OrderRepository.
       */
      private OrderCustomerInfoFragment injectOrderCustomerInfoFragment(
          OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Repository over the component-wide ApiService and DAO, not the one held by any view
        // model.
        OrderCustomerInfoFragment_MembersInjector.injectOrderRepository(instance, getOrderRepository());
        return instance;
      }
    }

    /**
     * DownloadMapsFragment factory for the drawer scope.
     */
    private final class DownloadMapsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent create(DownloadMapsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DownloadMapsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DownloadMapsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent {
      private DownloadMapsFragmentSubcomponentImpl(DownloadMapsFragment fragment) {

      }

      @Override
      public void inject(DownloadMapsFragment fragment) {
        injectDownloadMapsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private DownloadMapsFragment injectDownloadMapsFragment(DownloadMapsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * PaymentReportFragment factory for the drawer scope.
     */
    private final class PaymentReportFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent create(PaymentReportFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentReportFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentReportFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent {
      private PaymentReportFragmentSubcomponentImpl(PaymentReportFragment fragment) {

      }

      @Override
      public void inject(PaymentReportFragment fragment) {
        injectPaymentReportFragment(fragment);
      }

      /**
       * Injector and view-model factory.
       */
      private PaymentReportFragment injectPaymentReportFragment(PaymentReportFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * DeliveredOrderFragment factory for the drawer scope.
     */
    private final class DeliveredOrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent create(DeliveredOrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveredOrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DeliveredOrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent {
      private DeliveredOrderFragmentSubcomponentImpl(DeliveredOrderFragment fragment) {

      }

      @Override
      public void inject(DeliveredOrderFragment fragment) {
        injectDeliveredOrderFragment(fragment);
      }

      /**
       * Same two fields.
       */
      private DeliveredOrderFragment injectDeliveredOrderFragment(DeliveredOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * RegistrationFragment factory for the drawer scope.
     */
    private final class RegistrationFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(RegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RegistrationFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {

      }

      @Override
      public void inject(RegistrationFragment fragment) {
        injectRegistrationFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // RouteActivity factory; each activity instance gets its own subcomponent.
  private final class RouteActivitySubcomponentFactory implements ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent create(RouteActivity activity) {
      // Null rejection, as in the other activity factories.
      Preconditions.checkNotNull(activity);
      return new RouteActivitySubcomponentImpl(activity);
    }
  }

  // RouteActivity scope, the fifth activity subcomponent with the same ten fragment bindings.
  private final class RouteActivitySubcomponentImpl implements ActivityBuilderModule_RouteActivity.RouteActivitySubcomponent {
    /**
     * Providers for this scope's fragment factories, read only by its map builder.
     */
    private Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory> orderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory> orderSendBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory> orderCustomerInfoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory> downloadMapsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory> paymentReportFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory> deliveredOrderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    /**
     * Runs initialize so the map has no unset fragment providers.
     */
    private RouteActivitySubcomponentImpl(RouteActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Sixteen keys in the shared order; the fragment values come from this route scope.
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DrawerSharedActivity.class, (Provider) drawerSharedActivitySubcomponentFactoryProvider).put(RouteActivity.class, (Provider) routeActivitySubcomponentFactoryProvider).put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) orderDetailsFragmentSubcomponentFactoryProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentSubcomponentFactoryProvider).put(OrderSendBillFragment.class, (Provider) orderSendBillFragmentSubcomponentFactoryProvider).put(OrderCustomerInfoFragment.class, (Provider) orderCustomerInfoFragmentSubcomponentFactoryProvider).put(DownloadMapsFragment.class, (Provider) downloadMapsFragmentSubcomponentFactoryProvider).put(PaymentReportFragment.class, (Provider) paymentReportFragmentSubcomponentFactoryProvider).put(DeliveredOrderFragment.class, (Provider) deliveredOrderFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Object injector built per call from a new map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fragment-typed injector stored on BaseActivity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RouteActivity activity) {
      this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get() {
          return new AboutUsFragmentSubcomponentFactory();
        }
      };
      this.orderSendBillFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory get() {
          return new OrderSendBillFragmentSubcomponentFactory();
        }
      };
      this.orderCustomerInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory get() {
          return new OrderCustomerInfoFragmentSubcomponentFactory();
        }
      };
      this.downloadMapsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory get() {
          return new DownloadMapsFragmentSubcomponentFactory();
        }
      };
      this.paymentReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory get() {
          return new PaymentReportFragmentSubcomponentFactory();
        }
      };
      this.deliveredOrderFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory get() {
          return new DeliveredOrderFragmentSubcomponentFactory();
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Delegates to injectRouteActivity.
     */
    @Override
    public void inject(RouteActivity activity) {
      injectRouteActivity(activity);
    }

    /**
     * Two injector fields; RouteActivity receives no view-model factory here.
     */
    private RouteActivity injectRouteActivity(RouteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * SignInFragment factory for the route scope.
     */
    private final class SignInFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignInFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignInFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
      private SignInFragmentSubcomponentImpl(SignInFragment fragment) {

      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * Injector from the route activity's map, then a view-model factory.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderFragment factory for the route scope.
     */
    private final class OrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent create(OrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent {
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {

      }

      @Override
      public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderDetailsFragment factory for the route scope.
     */
    private final class OrderDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {

      }

      @Override
      public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }

      /**
       * Injector and view-model factory.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * AboutUsFragment factory for the route scope.
     */
    private final class AboutUsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutUsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {

      }

      @Override
      public void inject(AboutUsFragment fragment) {
        injectAboutUsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderSendBillFragment factory for the route scope.
     */
    private final class OrderSendBillFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent create(OrderSendBillFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderSendBillFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderSendBillFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent {
      private OrderSendBillFragmentSubcomponentImpl(OrderSendBillFragment fragment) {

      }

      @Override
      public void inject(OrderSendBillFragment fragment) {
        injectOrderSendBillFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private OrderSendBillFragment injectOrderSendBillFragment(OrderSendBillFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * OrderCustomerInfoFragment factory for the route scope.
     */
    private final class OrderCustomerInfoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent create(OrderCustomerInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderCustomerInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrderCustomerInfoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent {
      private OrderCustomerInfoFragmentSubcomponentImpl(OrderCustomerInfoFragment fragment) {

      }

      @Override
      public void inject(OrderCustomerInfoFragment fragment) {
        injectOrderCustomerInfoFragment(fragment);
      }

      /**
       * Three steps, identical to the other four scopes: injector, view-model factory and a new
       * OrderRepository.
       */
      private OrderCustomerInfoFragment injectOrderCustomerInfoFragment(
          OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new repository per injection over the same singleton ApiService and DAO.
        OrderCustomerInfoFragment_MembersInjector.injectOrderRepository(instance, getOrderRepository());
        return instance;
      }
    }

    /**
     * DownloadMapsFragment factory for the route scope.
     */
    private final class DownloadMapsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent create(DownloadMapsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DownloadMapsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DownloadMapsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent {
      private DownloadMapsFragmentSubcomponentImpl(DownloadMapsFragment fragment) {

      }

      @Override
      public void inject(DownloadMapsFragment fragment) {
        injectDownloadMapsFragment(fragment);
      }

      /**
       * Two base-class fields.
       */
      private DownloadMapsFragment injectDownloadMapsFragment(DownloadMapsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * PaymentReportFragment factory for the route scope.
     */
    private final class PaymentReportFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent create(PaymentReportFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentReportFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentReportFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent {
      private PaymentReportFragmentSubcomponentImpl(PaymentReportFragment fragment) {

      }

      @Override
      public void inject(PaymentReportFragment fragment) {
        injectPaymentReportFragment(fragment);
      }

      /**
       * Injector and view-model factory.
       */
      private PaymentReportFragment injectPaymentReportFragment(PaymentReportFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * DeliveredOrderFragment factory for the route scope.
     */
    private final class DeliveredOrderFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent create(DeliveredOrderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveredOrderFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DeliveredOrderFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent {
      private DeliveredOrderFragmentSubcomponentImpl(DeliveredOrderFragment fragment) {

      }

      @Override
      public void inject(DeliveredOrderFragment fragment) {
        injectDeliveredOrderFragment(fragment);
      }

      /**
       * Same two fields.
       */
      private DeliveredOrderFragment injectDeliveredOrderFragment(DeliveredOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * RegistrationFragment factory for the route scope, the last fragment binding in the last
     * activity scope.
     */
    private final class RegistrationFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(RegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RegistrationFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {

      }

      @Override
      public void inject(RegistrationFragment fragment) {
        injectRegistrationFragment(fragment);
      }

      /**
       * Injector, then view-model factory.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // LocationService factory, found under LocationService.class in any of the injector maps.
  private final class LocationServiceSubcomponentFactory implements ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent.Factory {
    @Override
    public ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent create(LocationService service) {
      // A null service fails here with NullPointerException.
      Preconditions.checkNotNull(service);
      return new LocationServiceSubcomponentImpl(service);
    }
  }

  // Service scope with no fragment map and no injector fields; its only job is supplying two
  // repositories.
  private final class LocationServiceSubcomponentImpl implements ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent {
    /**
     * Nothing to store; both repositories are built during injection.
     */
    private LocationServiceSubcomponentImpl(LocationService service) {

    }

    /**
     * Entry from the service dispatching injector after create.
     */
    @Override
    public void inject(LocationService service) {
      injectLocationService(service);
    }

    /**
     * Sets two repository fields through LocationService_MembersInjector, the change-location
     * repository first and then the order repository. Both calls fetch the API service from its
     * DoubleCheck provider and get the same object back. Example: one service injection produces
     * two new repositories, one ApiService and one AcceptedOrderDao.
     */
    private LocationService injectLocationService(LocationService instance) {
      // Built directly by getChangeLocationRepository, not by changeLocationRepositoryProvider, so
      // it is a different instance from any change-location view model's repository.
      LocationService_MembersInjector.injectChangeLocationRepository(instance, getChangeLocationRepository());
      // A new OrderRepository that shares the singleton DAO with every fragment and view model
      // using one.
      LocationService_MembersInjector.injectOrderRepository(instance, getOrderRepository());
      return instance;
    }
  }

  // Static nested builder; it holds only the Application until build creates the component
  // together with its AppModule.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called; build checks it.
     */
    private Application application;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns this for chaining; calling it again replaces the earlier value.
     */
    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException instead of surfacing later
      // at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call makes a new component with a new AppModule, so two builds produce two independent
     * sets of singletons, for example two database objects and two HTTP clients.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // AppModule has no builder setter, so a default instance is created here and passed to
      // initialize together with the stored Application.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
