package com.meldefen.unifiedinbox.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import component.ContainerAware;

import container.DependencyContainer;

import coroutines.CoroutineHelpers;

import flow.StartPolicy;
import flow.StateStream;
import flow.Stream;

import inject.InjectInitializer;

import lazy.LazyMode;
import lazy.LazyValue;

import prefs.MappedFlow;
import prefs.PreferenceStore;

import repository.DataService;

import runtime.GlobalContainer;

import utils.LazyFactory;

import wechat.WxLoginViewModel;

/**
 * Exposes the preference data as a state stream scoped to this view model, along with the login
 * session's messages.
 */
public final class RequestViewModel extends ViewModel implements ContainerAware {
    public final LazyValue serviceLazy;
    public final LazyValue sessionLazy;
    public final StateStream pagedData;
    public final StateStream messageFlow;

    @Override
    public final DependencyContainer getDependencyContainer() {
        return GlobalContainer.get();
    }

    public RequestViewModel() {
        // Both dependencies resolve under a lock, so a concurrent first access still yields one
        // instance.
        LazyMode mode = LazyMode.SYNCHRONIZED;
        this.serviceLazy = LazyFactory.create(mode, new InjectInitializer(this, 19));
        this.sessionLazy = LazyFactory.create(mode, new InjectInitializer(this, 20));
        // Reading the store here resolves serviceLazy during construction.
        Stream data = ((PreferenceStore) this.getService().getPreferenceStore()).dataStore.getData();
        // Tied to viewModelScope, so collection stops when the view model is cleared. The value is
        // null until the store first emits.
        this.pagedData = CoroutineHelpers.stateIn(
                new MappedFlow(data, 1),
                ViewModelKt.getViewModelScope(this),
                StartPolicy.create(),
                null
        );
        // This resolves sessionLazy during construction as well.
        this.messageFlow = ((WxLoginViewModel) this.sessionLazy.getValue()).messages;
    }

    public final DataService getService() {
        return (DataService) this.serviceLazy.getValue();
    }

}
