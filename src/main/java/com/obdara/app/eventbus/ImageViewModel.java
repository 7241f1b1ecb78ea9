/*
 * Holds one integer position that observers of getImageListLiveData receive whenever setImageList
 * is called.
 */
package com.obdara.app.eventbus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewModel extends ViewModel {
    private MutableLiveData<Integer> liveData = new MutableLiveData<>();

    public LiveData<Integer> getImageListLiveData(){
        return liveData;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setImageList(int position){
        liveData.setValue(position);
    }
}
