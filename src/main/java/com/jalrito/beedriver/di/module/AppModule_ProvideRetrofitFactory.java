package com.jalrito.beedriver.di.module;

import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces ApiService despite the Retrofit name; the name follows the module method
 * provideRetrofit. Each get() asks the client provider and calls the module method again.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * A null service from the module method throws NullPointerException instead of being injected.
   */
  public static ApiService provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
