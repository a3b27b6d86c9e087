package com.belrozo.videobox.webwb.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import us.zoom.proguard.WbCanvasItem;
import us.zoom.proguard.WbSubscription;

/**
 * The meeting whiteboard's events for its canvas page: items the board adds or removes (event code and item),
 * and files the board exported (name and bytes) to save.
 */
public class WebWbViewModel extends ViewModel {
    private final WbSubscription.Source<Pair<Integer, WbCanvasItem>> itemEvents = new WbSubscription.Source<>();
    private final MutableLiveData<Pair<String, byte[]>> exportFile = new MutableLiveData<>();

    public WbSubscription.Source<Pair<Integer, WbCanvasItem>> getItemEvents() {
        return itemEvents;
    }

    public LiveData<Pair<String, byte[]>> getExportFile() {
        return exportFile;
    }

    /** The board exported a file (main thread). */
    public void onFileExported(String name, byte[] data) {
        exportFile.setValue(new Pair<>(name, data));
    }
}
