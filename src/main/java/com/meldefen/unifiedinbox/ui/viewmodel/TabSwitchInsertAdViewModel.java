/*
 * Keeps a per-key boolean map and a counter. The constructor launches TabSwitchJob in
 * viewModelScope right away, so the job runs from construction until the view model is cleared.
 */
package com.meldefen.unifiedinbox.ui.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineHelpers;

import jobs.TabSwitchJob;

public final class TabSwitchInsertAdViewModel extends ViewModel {

    public final SparseBooleanArray insertedTabs;
    public int insertCount;

    public TabSwitchInsertAdViewModel() {
        // 4 is only the starting capacity, and the array grows as keys are added.
        this.insertedTabs = new SparseBooleanArray(4);
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, 0, new TabSwitchJob(this, null), 3);
    }

}
