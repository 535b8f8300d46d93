package com.jalrito.beedriver.di.module;

import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces ApiService through the module method provideApiService. Each get() asks the client
 * provider and calls the module method again.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is cached here: every call builds a new service unless the provider that wraps this
    // factory is scoped.
    return provideApiService(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiServiceFactory(module, okHttpClientProvider);
  }

  /**
   * A null service from the module method throws NullPointerException instead of being injected.
   */
  public static ApiService provideApiService(AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
