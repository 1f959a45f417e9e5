/*
 * Holds two lazily injected dependencies and exposes two flows built from them, all set up in the
 * constructor. pagedData is a StateFlow mapped from the preference store's data and started
 * eagerly in viewModelScope, with null as its initial value. messageFlow is taken directly from
 * the messages of the session's WxLoginViewModel.
 */
package com.meldefen.unifiedinbox.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import component.ContainerAware;

import container.DependencyContainer;

import coroutines.CoroutineHelpers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import inject.InjectInitializer;

import lazy.LazyMode;
import lazy.LazyValue;

import prefs.MappedFlow;
import prefs.PreferenceStore;

import repository.DataService;

import runtime.GlobalContainer;

import util.LazyFactory;

import wechat.WxLoginViewModel;

public final class RequestViewModel extends ViewModel implements ContainerAware {
    public final LazyValue serviceLazy;
    public final LazyValue sessionLazy;
    public final StateFlow pagedData;
    public final StateFlow messageFlow;

    @Override
    public final DependencyContainer getDependencyContainer() {
        return GlobalContainer.get();
    }

    public RequestViewModel() {
        // Both lazies must be assigned before getService and sessionLazy.getValue run below, which
        // is why they are created first.
        LazyMode mode = LazyMode.SYNCHRONIZED;
        this.serviceLazy = LazyFactory.create(mode, new InjectInitializer(this, 19));
        this.sessionLazy = LazyFactory.create(mode, new InjectInitializer(this, 20));
        Flow data = ((PreferenceStore) this.getService().getPreferenceStore()).dataStore.getData();
        // Eager sharing starts collecting at once and keeps running until viewModelScope is
        // cancelled when the view model is cleared. Readers see null until the first mapped value
        // arrives.
        this.pagedData = CoroutineHelpers.stateIn(
                new MappedFlow(data, 1),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                null
        );
        this.messageFlow = ((WxLoginViewModel) this.sessionLazy.getValue()).messages;
    }

    public final DataService getService() {
        return (DataService) this.serviceLazy.getValue();
    }

}
