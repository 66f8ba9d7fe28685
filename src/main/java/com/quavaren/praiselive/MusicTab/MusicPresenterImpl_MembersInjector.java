/*
 * Fills MusicPresenterImpl's ukService field from a Provider after the presenter has been built.
 * injectMembers asks the provider for a value on every call, and the static injectUkService does
 * the actual assignment.
 */
package com.quavaren.praiselive.MusicTab;

import com.quavaren.praiselive.network.UKService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPresenterImpl_MembersInjector implements MembersInjector<MusicPresenterImpl> {
    private final Provider<UKService> ukServiceProvider;

    public MusicPresenterImpl_MembersInjector(Provider<UKService> ukServiceProvider) {
        this.ukServiceProvider = ukServiceProvider;
    }

    public static MembersInjector<MusicPresenterImpl> create(
            Provider<UKService> ukServiceProvider) {
        return new MusicPresenterImpl_MembersInjector(ukServiceProvider);
    }

    @Override
    public void injectMembers(MusicPresenterImpl instance) {
        injectUkService(instance, ukServiceProvider.get());
    }

    /**
     * Takes Object and casts it, so passing anything other than a MusicPresenterImpl throws
     * ClassCastException.
     */
    public static void injectUkService(Object instance, UKService ukService) {
        ((MusicPresenterImpl) instance).ukService = ukService;
    }
}
