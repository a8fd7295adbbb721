/*
 * Binds IBaseSearchDevListModel to BaseModel and adds no members of its own, so its only state and
 * behaviour come from BaseModel through the Application constructor.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSearchDevListModel;

public class SearchDevListModel extends BaseModel implements IBaseSearchDevListModel {

    public SearchDevListModel(@NonNull Application application) {
        super(application);
    }
}
