/*
 * Builds a map of ViewModel bindings keyed by class, holding PodcastsViewModel and
 * GetInvolvedViewModel. It also exposes ViewModelFactory as the ViewModelProvider.Factory that
 * screens inject.
 */
package com.quavaren.praiselive.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavaren.praiselive.getinvolved.GetInvolvedViewModel;
import com.quavaren.praiselive.podcasts.PodcastsViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory in the graph is served by a ViewModelFactory
     * instance.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(PodcastsViewModel.class)
    abstract ViewModel bindPodcastsViewModel(PodcastsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GetInvolvedViewModel.class)
    abstract ViewModel bindGetInvolvedViewModel(GetInvolvedViewModel viewModel);

}
