/*
 * Lists the files in the first directory returned by getExternalMediaDirs and publishes them
 * through imageViewLiveData, as ImageViewInfo entries built from each file's path.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nortaro.coolring.bean.ImageViewInfo;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseShowPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoModel extends BaseModel implements IBaseShowPhotoModel {
    public MutableLiveData<List<ImageViewInfo>> imageViewLiveData = new MutableLiveData<>();

    public ShowPhotoModel(@NonNull Application application) {
        super(application);
    }

    private List<ImageViewInfo> list = new ArrayList<>();

    @Override
    public void getPhotoData(Context mContext) {
        // The list is rebuilt on every call. Inserting at index 0 reverses the order listFiles
        // returned, so files a, b, c are published as c, b, a.
        list = new ArrayList<>();
        File[] files = mContext.getExternalMediaDirs();
        File cacheFile = files[0];
        // When the directory is null or cannot be listed, nothing is posted, and observers keep
        // the previous value.
        if (cacheFile != null && cacheFile.listFiles() != null) {
            for (File file : cacheFile.listFiles()) {
                ImageViewInfo imageViewInfo = new ImageViewInfo(file.getPath());
                list.add(0, imageViewInfo);
            }
            imageViewLiveData.postValue(list);
        }
    }
}
