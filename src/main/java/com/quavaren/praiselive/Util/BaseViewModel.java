/*
 * ViewModel base that is also a data binding Observable, backed by a PropertyChangeRegistry for
 * add, remove and notify. Subclasses keep their data in model and get resume, pause and destroy
 * hooks, of which only resume must be written.
 */
package com.quavaren.praiselive.Util;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<M> extends ViewModel implements Observable {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String TAG = BaseViewModel.class.getSimpleName();

    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    protected M model;

    /**
     * idx is a generated BR field id; the registry passes it, with the observable, to each
     * registered callback.
     */
    protected void notifyPropertyChanged(Observable observable, int idx) {
        registry.notifyChange(observable, idx);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    public abstract void resume();

    public void pause() {}

    public void destroy() {}

}
