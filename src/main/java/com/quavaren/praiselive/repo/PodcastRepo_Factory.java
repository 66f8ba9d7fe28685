/*
 * Builds PodcastRepo instances for Dagger from five service providers. create only stores the
 * providers. get and provideInstance resolve each provider and pass the services to the
 * constructor. newPodcastRepo takes ready-made services instead. Every call to get constructs a
 * new PodcastRepo, so a single shared instance can only come from whatever holds this factory.
 */
package com.quavaren.praiselive.repo;

import com.quavaren.praiselive.network.FullStoryService;
import com.quavaren.praiselive.network.GodAtWorkService;
import com.quavaren.praiselive.network.HopeService;
import com.quavaren.praiselive.network.SportsService;
import com.quavaren.praiselive.network.UKService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastRepo_Factory implements Factory<PodcastRepo> {
  /**
   * Providers rather than service instances are held, so no service is resolved until get runs.
   */
  private final Provider<UKService> ukServiceProvider;

  private final Provider<HopeService> hopeServiceProvider;

  private final Provider<SportsService> sportsServiceProvider;

  private final Provider<FullStoryService> fullStoryServiceProvider;

  private final Provider<GodAtWorkService> godAtWorkServiceProvider;

  public PodcastRepo_Factory(
      Provider<UKService> ukServiceProvider,
      Provider<HopeService> hopeServiceProvider,
      Provider<SportsService> sportsServiceProvider,
      Provider<FullStoryService> fullStoryServiceProvider,
      Provider<GodAtWorkService> godAtWorkServiceProvider) {
    this.ukServiceProvider = ukServiceProvider;
    this.hopeServiceProvider = hopeServiceProvider;
    this.sportsServiceProvider = sportsServiceProvider;
    this.fullStoryServiceProvider = fullStoryServiceProvider;
    this.godAtWorkServiceProvider = godAtWorkServiceProvider;
  }

  @Override
  public PodcastRepo get() {
    return provideInstance(ukServiceProvider, hopeServiceProvider, sportsServiceProvider, fullStoryServiceProvider, godAtWorkServiceProvider);
  }

  public static PodcastRepo provideInstance(
      Provider<UKService> ukServiceProvider,
      Provider<HopeService> hopeServiceProvider,
      Provider<SportsService> sportsServiceProvider,
      Provider<FullStoryService> fullStoryServiceProvider,
      Provider<GodAtWorkService> godAtWorkServiceProvider) {
    // The providers are read in the constructor's parameter order. If the PodcastRepo
    // constructor's parameters change, this line and all three static methods must change with it.
    return new PodcastRepo(ukServiceProvider.get(), hopeServiceProvider.get(), sportsServiceProvider.get(), fullStoryServiceProvider.get(), godAtWorkServiceProvider.get());
  }

  public static PodcastRepo_Factory create(
      Provider<UKService> ukServiceProvider,
      Provider<HopeService> hopeServiceProvider,
      Provider<SportsService> sportsServiceProvider,
      Provider<FullStoryService> fullStoryServiceProvider,
      Provider<GodAtWorkService> godAtWorkServiceProvider) {
    // No provider is called here, so building the factory has no side effects.
    return new PodcastRepo_Factory(ukServiceProvider, hopeServiceProvider, sportsServiceProvider, fullStoryServiceProvider, godAtWorkServiceProvider);
  }

  /**
   * Skips the providers entirely. This is for callers that already hold the five services.
   */
  public static PodcastRepo newPodcastRepo(UKService ukService, HopeService hopeService, SportsService sportsService, FullStoryService fullStoryService, GodAtWorkService godAtWorkService) {
    return new PodcastRepo(ukService, hopeService, sportsService, fullStoryService, godAtWorkService);
  }
}
