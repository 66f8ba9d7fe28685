/*
 * Holds the selected get-involved option as LiveData. setGetInvolvedOption publishes a value, and
 * every active observer receives it.
 */
package com.quavaren.praiselive.getinvolved;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class GetInvolvedViewModel extends ViewModel {

    public MutableLiveData<Integer> getInvolvedOption = new MutableLiveData<>();

    @Inject
    GetInvolvedViewModel()
    {

    }

    public MutableLiveData<Integer> getGetInvolvedOption() {
        return getInvolvedOption;
    }

    /**
     * setValue must run on the main thread. It notifies observers even when the same option is set
     * twice in a row.
     */
    public void setGetInvolvedOption(Integer option) {
        this.getInvolvedOption.setValue(option);
    }

}
