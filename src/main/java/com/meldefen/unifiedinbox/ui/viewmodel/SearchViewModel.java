/*
 * Holds the results LiveData that the search screen observes. loadData starts SearchLoadJob on the
 * io dispatcher in viewModelScope, so the job is cancelled when the view model is cleared.
 */
package com.meldefen.unifiedinbox.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineHelpers;

import jobs.SearchLoadJob;

import runtime.TaskDispatchers;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData results = new MutableLiveData();

    public final void loadData() {
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), TaskDispatchers.io, 0, new SearchLoadJob(this, null), 2);
    }
}
