/*
 * Builds and holds the app's object graph. initialize wires memoized providers for the context,
 * one shared HTTP client, five network services built on that client, the podcast repository, the
 * audio manager, the push client and a view-model factory. inject then gives the application
 * dispatching injectors for activities and services, which map each class to a provider of a fresh
 * per-instance subcomponent builder; each activity subcomponent also carries its own map for three
 * fragment classes. All subcomponents are inner classes that read the outer provider fields, so
 * every activity, fragment and service receives the same memoized repository, audio manager and
 * push client. A component can only be created through the Builder, and seedInstance must be
 * called on it before build.
 */
package com.quavaren.praiselive.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.service.media.MediaBrowserService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavaren.praiselive.Alarm.AlarmService;
import com.quavaren.praiselive.Alarm.AlarmService_MembersInjector;
import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.MainActivity_MembersInjector;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity_MembersInjector;
import com.quavaren.praiselive.MusicTab.MusicFragment;
import com.quavaren.praiselive.MusicTab.MusicFragment_MembersInjector;
import com.quavaren.praiselive.PraiseLiveApplication;
import com.quavaren.praiselive.auto.PraiseLiveMediaBrowserService;
import com.quavaren.praiselive.auto.PraiseLiveMediaBrowserService_MembersInjector;
import com.quavaren.praiselive.getinvolved.GetInvolvedActivity;
import com.quavaren.praiselive.getinvolved.GetInvolvedActivity_MembersInjector;
import com.quavaren.praiselive.getinvolved.GetInvolvedViewModel;
import com.quavaren.praiselive.getinvolved.GetInvolvedViewModel_Factory;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.network.FullStoryService;
import com.quavaren.praiselive.network.GodAtWorkService;
import com.quavaren.praiselive.network.HopeService;
import com.quavaren.praiselive.network.SportsService;
import com.quavaren.praiselive.network.UKService;
import com.quavaren.praiselive.notifications.NotificationsFragment;
import com.quavaren.praiselive.notifications.NotificationsFragment_MembersInjector;
import com.quavaren.praiselive.podcasts.PodcastsFragment;
import com.quavaren.praiselive.podcasts.PodcastsFragment_MembersInjector;
import com.quavaren.praiselive.podcasts.PodcastsViewModel;
import com.quavaren.praiselive.podcasts.PodcastsViewModel_Factory;
import com.quavaren.praiselive.podcasts.PodcastsViewModel_MembersInjector;
import com.quavaren.praiselive.repo.PodcastRepo;
import com.quavaren.praiselive.repo.PodcastRepo_Factory;
import com.quavaren.push.Jacapush;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Silences the unchecked and raw-type warnings that the raw Provider casts in the injector and
 * view-model maps would otherwise raise, along with two Kotlin interop lint categories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the application handed to the builder; it feeds the context provider, and through it
  // every network service and the audio manager.
  private Provider<PraiseLiveApplication> seedInstanceProvider;

  // Memoized with DoubleCheck: the first get derives the context from the application through
  // AppModule, and later calls return that same object.
  private Provider<Context> provideContextProvider;

  // Memoized, so all five network service providers below are built on one client instance rather
  // than each making its own.
  private Provider<OkHttpClient> getOkHttpClientProvider;

  // Each of the five service providers takes the context and the shared client and is memoized.
  // Within this component they are read only by the podcast repository provider, so each service
  // is created when the repository is first requested and at most once after that.
  private Provider<UKService> provideWebserviceProvider;

  private Provider<HopeService> provideHopeserviceProvider;

  private Provider<SportsService> provideSportsserviceProvider;

  private Provider<FullStoryService> provideFullStoryServiceProvider;

  private Provider<GodAtWorkService> provideGodAtWorkServiceProvider;

  // Memoized repository combining all five services; the activities, fragments, media service and
  // PodcastsViewModel that receive it all get this same instance.
  private Provider<PodcastRepo> podcastRepoProvider;

  // Memoized audio manager built from the context. It is injected into the main activity, the
  // music and podcasts fragments, the app's media browser service, the alarm service and
  // PodcastsViewModel, all sharing one object.
  private Provider<AudioManager> providesAudioManagerProvider;

  // Not wrapped in DoubleCheck, so nothing here caches what it returns; within this component it
  // is reached only through the view-model map.
  private PodcastsViewModel_Factory podcastsViewModelProvider;

  // Class-to-provider map with two entries, PodcastsViewModel and GetInvolvedViewModel;
  // ViewModelFactory is built from it.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized, so every screen that takes a view-model factory shares one ViewModelFactory; each
  // injection site casts it to ViewModelProvider.Factory.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Memoized push client created from AppModule alone, with no context; the notifications
  // fragments are the only receivers.
  private Provider<Jacapush> providesJacapushProvider;

  // Each of the six builder-provider fields returns a brand-new subcomponent builder on every get,
  // so each activity or service instance gets its own subcomponent. Three back the activity
  // injector map and three the service injector map.
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent.Builder> menuHolderActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent.Builder> getInvolvedActivitySubcomponentBuilderProvider;

  private Provider<ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent.Builder> praiseLiveMediaBrowserServiceSubcomponentBuilderProvider;

  private Provider<ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent.Builder> alarmServiceSubcomponentBuilderProvider;

  private Provider<ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder> mediaBrowserServiceSubcomponentBuilderProvider;

  // Private: the only way in is builder().build(), which has already checked that the application
  // was seeded before initialize reads it.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Returns an empty builder; calling build before seedInstance throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Assigns every provider field in dependency order. Each create call captures the provider
  // references passed at that moment, so a field used as an argument must already be assigned;
  // moving the client line below the service lines, for instance, would hand those five factories
  // null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous providers depend on nothing else, so they can come first. The builders they
    // return are inner classes and reach the outer provider fields only later, when they inject.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.menuHolderActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent.Builder get() {
        return new MenuHolderActivitySubcomponentBuilder();
      }
    };
    this.getInvolvedActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent.Builder get() {
        return new GetInvolvedActivitySubcomponentBuilder();
      }
    };
    this.praiseLiveMediaBrowserServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent.Builder get() {
        return new PraiseLiveMediaBrowserServiceSubcomponentBuilder();
      }
    };
    this.alarmServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent.Builder get() {
        return new AlarmServiceSubcomponentBuilder();
      }
    };
    this.mediaBrowserServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder get() {
        return new MediaBrowserServiceSubcomponentBuilder();
      }
    };
    // InstanceFactory returns the seeded application on every get; build has already rejected a
    // missing one.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // Depends on the seed provider assigned just above; the module comes from the builder, which
    // supplies a default AppModule when none was given.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider));
    this.getOkHttpClientProvider = DoubleCheck.provider(AppModule_GetOkHttpClientFactory.create(builder.appModule));
    // On the first get, the service factory asks the context and client providers for their
    // values. A later first get on the Hope service provider receives the very same context and
    // client objects, because both are memoized.
    this.provideWebserviceProvider = DoubleCheck.provider(AppModule_ProvideWebserviceFactory.create(builder.appModule, provideContextProvider, getOkHttpClientProvider));
    this.provideHopeserviceProvider = DoubleCheck.provider(AppModule_ProvideHopeserviceFactory.create(builder.appModule, provideContextProvider, getOkHttpClientProvider));
    this.provideSportsserviceProvider = DoubleCheck.provider(AppModule_ProvideSportsserviceFactory.create(builder.appModule, provideContextProvider, getOkHttpClientProvider));
    this.provideFullStoryServiceProvider = DoubleCheck.provider(AppModule_ProvideFullStoryServiceFactory.create(builder.appModule, provideContextProvider, getOkHttpClientProvider));
    this.provideGodAtWorkServiceProvider = DoubleCheck.provider(AppModule_ProvideGodAtWorkServiceFactory.create(builder.appModule, provideContextProvider, getOkHttpClientProvider));
    // Needs all five service providers assigned above. Memoization here means repeated injections
    // across activities, fragments and services reuse one repository.
    this.podcastRepoProvider = DoubleCheck.provider(PodcastRepo_Factory.create(provideWebserviceProvider, provideHopeserviceProvider, provideSportsserviceProvider, provideFullStoryServiceProvider, provideGodAtWorkServiceProvider));
    // Built from the memoized context, so the audio manager and the services share one context
    // object.
    this.providesAudioManagerProvider = DoubleCheck.provider(AppModule_ProvidesAudioManagerFactory.create(builder.appModule, provideContextProvider));
    // This factory path receives the repository and audio-manager providers when it is created.
    // getPodcastsViewModel instead builds the view model bare and then sets its fields.
    this.podcastsViewModelProvider = PodcastsViewModel_Factory.create(podcastRepoProvider, providesAudioManagerProvider);
    // builder(2) is sized for the two entries put here. The raw Provider casts let the typed
    // factories sit in a map whose values are Provider<ViewModel>. GetInvolvedViewModel's factory
    // takes no dependencies.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(PodcastsViewModel.class, (Provider) podcastsViewModelProvider).put(GetInvolvedViewModel.class, (Provider) GetInvolvedViewModel_Factory.create()).build();
    // Must come after the map it is handed; memoization keeps a single factory holding that map
    // for the component's lifetime.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Built from the module only, so it has no ordering dependency on the other providers.
    this.providesJacapushProvider = DoubleCheck.provider(AppModule_ProvidesJacapushFactory.create(builder.appModule));
  }

  // Called on the application to fill its injector fields. Each call builds new dispatching
  // injectors and maps, but the providers inside them are this component's own fields.
  @Override
  public void inject(PraiseLiveApplication application) {
    injectPraiseLiveApplication(application);
  }

  // Sets the application's six injector fields. Activities and services get real factory maps;
  // broadcast receivers, framework fragments, content providers and support fragments get empty
  // maps, so no class of those kinds can be dispatched from the application. setInjected runs
  // after the first five fields and before the support-fragment injector is set.
  private PraiseLiveApplication injectPraiseLiveApplication(PraiseLiveApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
    return instance;
  }

  // Field injection for a view model that was created without arguments. Both values come from
  // memoized providers, so every PodcastsViewModel built this way shares one repository and one
  // audio manager.
  private PodcastsViewModel injectPodcastsViewModel(PodcastsViewModel instance) {
    PodcastsViewModel_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
    PodcastsViewModel_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
    return instance;
  }

  // Builds a new three-entry map on every call, linking each activity class to the provider of its
  // subcomponent builder. An activity class absent here cannot be dispatched by the application's
  // activity injector.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getActivityFactoryMap(
      ) {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(3).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MenuHolderActivity.class, (Provider) menuHolderActivitySubcomponentBuilderProvider).put(GetInvolvedActivity.class, (Provider) getInvolvedActivitySubcomponentBuilderProvider).build();
  }

  // The second map, keyed by name, is empty, so lookups depend entirely on the class-keyed map.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getActivityFactoryMap(), Collections.emptyMap());
  }

  // Both maps are empty: no broadcast receiver class has a factory here.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap(), Collections.emptyMap());
  }

  // Framework android.app fragments have no factories. The three activity subcomponents also pass
  // this empty injector as their framework-fragment injector, reaching it through
  // DaggerAppComponent.this.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap(), Collections.emptyMap());
  }

  // Three entries: the app's media browser service, the alarm service and the platform
  // MediaBrowserService class, each mapped to a provider of a new subcomponent builder.
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getServiceFactoryMap(
      ) {
    return MapBuilder.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(3).put(PraiseLiveMediaBrowserService.class, (Provider) praiseLiveMediaBrowserServiceSubcomponentBuilderProvider).put(AlarmService.class, (Provider) alarmServiceSubcomponentBuilderProvider).put(MediaBrowserService.class, (Provider) mediaBrowserServiceSubcomponentBuilderProvider).build();
  }

  // Rebuilt on each call through getServiceFactoryMap; the name-keyed map is empty, as for
  // activities.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getServiceFactoryMap(), Collections.emptyMap());
  }

  // Both maps are empty: no content provider class has a factory here.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap(), Collections.emptyMap());
  }

  // The application-level support-fragment map is empty. Support fragments are dispatched instead
  // through each activity subcomponent's own three-entry map.
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap(), Collections.emptyMap());
  }

  // Builds a PodcastsViewModel outside the view-model map and then field-injects it. Every
  // podcasts fragment injection calls this, so each injection makes a separate
  // newPodcastsViewModel call, alongside the shared factory it also receives.
  private PodcastsViewModel getPodcastsViewModel() {
    return injectPodcastsViewModel(PodcastsViewModel_Factory.newPodcastsViewModel());
  }

  // Collects the module and the application until build; initialize reads both fields once when
  // the component is constructed.
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private PraiseLiveApplication seedInstance;

    @Override
    public AppComponent build() {
      // With no module supplied, a default AppModule is created here, and every module-based
      // provider then shares this one object.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application is mandatory because the context provider, and through it the network
      // services and audio manager, derives from it.
      if (seedInstance == null) {
        throw new IllegalStateException(PraiseLiveApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on a null application; if seedInstance is
     * never called at all, build reports the gap instead.
     */
    @Override
    public void seedInstance(PraiseLiveApplication application) {
      this.seedInstance = Preconditions.checkNotNull(application);
    }
  }

  // Every subcomponent builder in this class follows one contract: seedInstance stores a non-null
  // instance, otherwise checkNotNull throws, and build throws IllegalStateException naming the
  // class if nothing was seeded.
  private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-activity subgraph for the main activity. It holds providers for three fragment
  // subcomponent builders, which are its own inner classes, and it injects the activity with two
  // fragment injectors plus the shared repository and audio manager.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder> musicFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder> podcastsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider returns a new fragment builder per get, so every fragment instance gets its
     * own subcomponent; none of them touches the outer graph until injection time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.musicFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder get() {
          return new MusicFragmentSubcomponentBuilder();
        }
      };
      this.podcastsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder get() {
          return new PodcastsFragmentSubcomponentBuilder();
        }
      };
      this.notificationsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder get(
            ) {
          return new NotificationsFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The unqualified getDispatchingAndroidInjectorOfFragment resolves to this class's own method,
     * which returns the three-fragment support map. The DaggerAppComponent.this call reaches the
     * outer method with the empty framework-fragment map. Swapping the two would leave support
     * fragments with no factories.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
      MainActivity_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new map per call. The same three fragment classes appear in all three activity
     * subcomponents, each pointing at that activity's own builder providers.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getFragmentFactoryMap(
        ) {
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(3).put(MusicFragment.class, (Provider) musicFragmentSubcomponentBuilderProvider).put(PodcastsFragment.class, (Provider) podcastsFragmentSubcomponentBuilderProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * The name-keyed map is empty, so dispatch uses the class-keyed map alone.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentFactoryMap(), Collections.emptyMap());
    }

    /**
     * Same contract as the activity builders: build fails with IllegalStateException until a
     * non-null music fragment has been seeded.
     */
    private final class MusicFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder {
      private MusicFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MusicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Music fragments receive no child-fragment injector, only the shared audio manager and
     * repository from the outer component.
     */
    private final class MusicFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent {
      private MusicFragmentSubcomponentImpl(MusicFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MusicFragment fragment) {
        injectMusicFragment(fragment);
      }

      private MusicFragment injectMusicFragment(MusicFragment instance) {
        MusicFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        MusicFragment_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
        return instance;
      }
    }

    /**
     * A new builder comes from the provider for each podcasts fragment, so fragment instances
     * never share a subcomponent.
     */
    private final class PodcastsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder {
      private PodcastsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PodcastsFragment.class.getCanonicalName() + " must be set");
        }
        return new PodcastsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PodcastsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The subcomponent keeps no state; everything it injects comes from the enclosing activity
     * subcomponent or the outer component.
     */
    private final class PodcastsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent {
      private PodcastsFragmentSubcomponentImpl(PodcastsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PodcastsFragment fragment) {
        injectPodcastsFragment(fragment);
      }

      /**
       * The child-fragment injector is this activity's three-entry map, so fragments nested inside
       * a podcasts fragment resolve against the same map as top-level ones. The fragment gets both
       * the shared view-model factory and a separately built PodcastsViewModel, plus the audio
       * manager.
       */
      private PodcastsFragment injectPodcastsFragment(PodcastsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Cast needed because the provider is typed as ViewModelFactory while the field takes the
        // framework factory interface; the instance is the same memoized one each time.
        PodcastsFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        PodcastsFragment_MembersInjector.injectMViewModel(instance, getPodcastsViewModel());
        PodcastsFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        return instance;
      }
    }

    /**
     * Seeds one notifications fragment per builder; build fails if none was given.
     */
    private final class NotificationsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
      private NotificationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
        }
        return new NotificationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state; its values come from the enclosing activity subcomponent and the outer
     * push-client provider.
     */
    private final class NotificationsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
      private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
      }

      /**
       * The child injector again resolves to the main activity's map, and the push client is the
       * single memoized instance from the outer component.
       */
      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        NotificationsFragment_MembersInjector.injectJacapush(instance, providesJacapushProvider.get());
        return instance;
      }
    }
  }

  // Builds one subcomponent per menu holder activity; seedInstance must come first or build
  // throws.
  private final class MenuHolderActivitySubcomponentBuilder extends ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent.Builder {
    private MenuHolderActivity seedInstance;

    @Override
    public ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MenuHolderActivity.class.getCanonicalName() + " must be set");
      }
      return new MenuHolderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MenuHolderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Repeats the main activity subcomponent's fragment wiring with its own builder providers. The
  // activity itself receives only the two fragment injectors; no repository or audio manager
  // reaches it.
  private final class MenuHolderActivitySubcomponentImpl implements ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder> musicFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder> podcastsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

    private MenuHolderActivitySubcomponentImpl(MenuHolderActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same pattern as the main activity: each provider returns a new builder, and these builders
     * are this subcomponent's own inner classes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MenuHolderActivitySubcomponentBuilder builder) {
      this.musicFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder get() {
          return new MusicFragmentSubcomponentBuilder();
        }
      };
      this.podcastsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder get(
            ) {
          return new PodcastsFragmentSubcomponentBuilder();
        }
      };
      this.notificationsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder get(
            ) {
          return new NotificationsFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectMenuHolderActivity.
     */
    @Override
    public void inject(MenuHolderActivity activity) {
      injectMenuHolderActivity(activity);
    }

    /**
     * As in the main activity, the unqualified call returns this class's support-fragment map and
     * the qualified outer call returns the empty framework-fragment map.
     */
    private MenuHolderActivity injectMenuHolderActivity(MenuHolderActivity instance) {
      MenuHolderActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MenuHolderActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * A fresh three-entry map per call, pointing at this activity's builder providers, not the
     * main activity's.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getFragmentFactoryMap(
        ) {
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(3).put(MusicFragment.class, (Provider) musicFragmentSubcomponentBuilderProvider).put(PodcastsFragment.class, (Provider) podcastsFragmentSubcomponentBuilderProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentFactoryMap(), Collections.emptyMap());
    }

    /**
     * Same contract as the other fragment builders, but the subcomponent it yields belongs to this
     * activity.
     */
    private final class MusicFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder {
      private MusicFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MusicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the shared audio manager and repository only; no child-fragment injector.
     */
    private final class MusicFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent {
      private MusicFragmentSubcomponentImpl(MusicFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MusicFragment fragment) {
        injectMusicFragment(fragment);
      }

      private MusicFragment injectMusicFragment(MusicFragment instance) {
        MusicFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        MusicFragment_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
        return instance;
      }
    }

    /**
     * Each podcasts fragment under this activity gets its own subcomponent from a new builder.
     */
    private final class PodcastsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder {
      private PodcastsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PodcastsFragment.class.getCanonicalName() + " must be set");
        }
        return new PodcastsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PodcastsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; it exists so the fragment can be injected against this activity's map.
     */
    private final class PodcastsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent {
      private PodcastsFragmentSubcomponentImpl(PodcastsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PodcastsFragment fragment) {
        injectPodcastsFragment(fragment);
      }

      /**
       * The unqualified lookup here reaches MenuHolderActivitySubcomponentImpl's map, so child
       * fragments are dispatched through this activity's builder providers.
       */
      private PodcastsFragment injectPodcastsFragment(PodcastsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PodcastsFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        PodcastsFragment_MembersInjector.injectMViewModel(instance, getPodcastsViewModel());
        PodcastsFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        return instance;
      }
    }

    /**
     * build throws IllegalStateException until a notifications fragment is seeded.
     */
    private final class NotificationsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
      private NotificationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
        }
        return new NotificationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; values come from this activity's map and the outer push provider.
     */
    private final class NotificationsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
      private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
      }

      /**
       * Gives the fragment this activity's child injector and the shared push client.
       */
      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        NotificationsFragment_MembersInjector.injectJacapush(instance, providesJacapushProvider.get());
        return instance;
      }
    }
  }

  // One builder per get-involved activity; seedInstance stores the activity and build checks it
  // was set.
  private final class GetInvolvedActivitySubcomponentBuilder extends ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent.Builder {
    private GetInvolvedActivity seedInstance;

    @Override
    public ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GetInvolvedActivity.class.getCanonicalName() + " must be set");
      }
      return new GetInvolvedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GetInvolvedActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Carries the same three fragment entries as the other activities; in addition the activity
  // receives the shared view-model factory and a GetInvolvedViewModel built directly.
  private final class GetInvolvedActivitySubcomponentImpl implements ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder> musicFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder> podcastsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

    private GetInvolvedActivitySubcomponentImpl(GetInvolvedActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider hands out a new builder per fragment; none depends on outer state until
     * injection.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GetInvolvedActivitySubcomponentBuilder builder) {
      this.musicFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder get() {
          return new MusicFragmentSubcomponentBuilder();
        }
      };
      this.podcastsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder get(
            ) {
          return new PodcastsFragmentSubcomponentBuilder();
        }
      };
      this.notificationsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder get(
            ) {
          return new NotificationsFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectGetInvolvedActivity.
     */
    @Override
    public void inject(GetInvolvedActivity activity) {
      injectGetInvolvedActivity(activity);
    }

    /**
     * Uses the library's base-activity injector for both fragment injectors, with the same
     * inner-versus-outer split as the other activities. The view model passed to injectViewModel
     * comes from newGetInvolvedViewModel directly, not from the map entry inside the factory it
     * also receives.
     */
    private GetInvolvedActivity injectGetInvolvedActivity(GetInvolvedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      GetInvolvedActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      GetInvolvedActivity_MembersInjector.injectViewModel(instance, GetInvolvedViewModel_Factory.newGetInvolvedViewModel());
      return instance;
    }

    /**
     * A fresh three-entry map per call, bound to this activity's builder providers.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getFragmentFactoryMap(
        ) {
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(3).put(MusicFragment.class, (Provider) musicFragmentSubcomponentBuilderProvider).put(PodcastsFragment.class, (Provider) podcastsFragmentSubcomponentBuilderProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * The name-keyed map is empty, so the class-keyed map decides dispatch.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentFactoryMap(), Collections.emptyMap());
    }

    /**
     * Same build-time check as every fragment builder in this component.
     */
    private final class MusicFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.Builder {
      private MusicFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MusicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the shared audio manager and repository; no child injector.
     */
    private final class MusicFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent {
      private MusicFragmentSubcomponentImpl(MusicFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MusicFragment fragment) {
        injectMusicFragment(fragment);
      }

      private MusicFragment injectMusicFragment(MusicFragment instance) {
        MusicFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        MusicFragment_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
        return instance;
      }
    }

    /**
     * A new builder per podcasts fragment hosted by this activity.
     */
    private final class PodcastsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.Builder {
      private PodcastsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PodcastsFragment.class.getCanonicalName() + " must be set");
        }
        return new PodcastsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PodcastsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; injection pulls from this activity's map and the outer providers.
     */
    private final class PodcastsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent {
      private PodcastsFragmentSubcomponentImpl(PodcastsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PodcastsFragment fragment) {
        injectPodcastsFragment(fragment);
      }

      /**
       * Child fragments of a podcasts fragment here resolve against
       * GetInvolvedActivitySubcomponentImpl's map; the view model again comes from
       * getPodcastsViewModel.
       */
      private PodcastsFragment injectPodcastsFragment(PodcastsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PodcastsFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        PodcastsFragment_MembersInjector.injectMViewModel(instance, getPodcastsViewModel());
        PodcastsFragment_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
        return instance;
      }
    }

    /**
     * build throws IllegalStateException until a notifications fragment is seeded.
     */
    private final class NotificationsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
      private NotificationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
        }
        return new NotificationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; values come from this activity's map and the outer push provider.
     */
    private final class NotificationsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
      private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
      }

      /**
       * Hands the fragment this activity's child injector and the one memoized push client.
       */
      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        NotificationsFragment_MembersInjector.injectJacapush(instance, providesJacapushProvider.get());
        return instance;
      }
    }
  }

  // Created by the service injector map for each service instance; build requires the seeded
  // service.
  private final class PraiseLiveMediaBrowserServiceSubcomponentBuilder extends ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent.Builder {
    private PraiseLiveMediaBrowserService seedInstance;

    @Override
    public ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PraiseLiveMediaBrowserService.class.getCanonicalName() + " must be set");
      }
      return new PraiseLiveMediaBrowserServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PraiseLiveMediaBrowserService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Each service instance gets its own subcomponent, but it shares the memoized repository and
  // audio manager with the rest of the app.
  private final class PraiseLiveMediaBrowserServiceSubcomponentImpl implements ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent {
    private PraiseLiveMediaBrowserServiceSubcomponentImpl(PraiseLiveMediaBrowserServiceSubcomponentBuilder builder) {
    }

    /**
     * Delegates to injectPraiseLiveMediaBrowserService.
     */
    @Override
    public void inject(PraiseLiveMediaBrowserService service) {
      injectPraiseLiveMediaBrowserService(service);
    }

    /**
     * Both values come from memoized outer providers, so the service sees the same repository and
     * audio manager as the activities and fragments.
     */
    private PraiseLiveMediaBrowserService injectPraiseLiveMediaBrowserService(
        PraiseLiveMediaBrowserService instance) {
      PraiseLiveMediaBrowserService_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
      PraiseLiveMediaBrowserService_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
      return instance;
    }
  }

  // One builder per alarm service instance, with the same seed check as the other builders.
  private final class AlarmServiceSubcomponentBuilder extends ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent.Builder {
    private AlarmService seedInstance;

    @Override
    public ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlarmService.class.getCanonicalName() + " must be set");
      }
      return new AlarmServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlarmService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Stateless; its one dependency comes from the outer component.
  private final class AlarmServiceSubcomponentImpl implements ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent {
    private AlarmServiceSubcomponentImpl(AlarmServiceSubcomponentBuilder builder) {
    }

    /**
     * Delegates to injectAlarmService.
     */
    @Override
    public void inject(AlarmService service) {
      injectAlarmService(service);
    }

    /**
     * Only the audio manager is injected, and it is the shared memoized instance.
     */
    private AlarmService injectAlarmService(AlarmService instance) {
      AlarmService_MembersInjector.injectAudioManager(instance, providesAudioManagerProvider.get());
      return instance;
    }
  }

  // Seed check as for the other builders; the subcomponent it builds injects nothing.
  private final class MediaBrowserServiceSubcomponentBuilder extends ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder {
    private MediaBrowserService seedInstance;

    @Override
    public ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MediaBrowserService.class.getCanonicalName() + " must be set");
      }
      return new MediaBrowserServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediaBrowserService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds no providers and reads nothing from the builder.
  private final class MediaBrowserServiceSubcomponentImpl implements ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent {
    private MediaBrowserServiceSubcomponentImpl(MediaBrowserServiceSubcomponentBuilder builder) {
    }

    /**
     * Returns without touching the service; this subcomponent supplies no dependencies.
     */
    @Override
    public void inject(MediaBrowserService service) {
    }
  }
}
