/*
 * Presenter for the photo screen: it obtains a ShowPhotoModel scoped to the view's activity and
 * forwards photo load requests to it with the view's context.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.model.ShowPhotoModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseShowPhotoModel;
import com.nortaro.coolring.mvp.view.viewInterface.IShowPhotoView;

public class ShowPhotoPresenter<T extends IShowPhotoView> extends BaseBlueTooth<T> {
    public IBaseShowPhotoModel showPhotoModel;

    public ShowPhotoPresenter(T viewRef) {
        super(viewRef);
        showPhotoModel = new ViewModelProvider(viewRef.getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(ShowPhotoModel.class);

    }

    /**
     * Nothing is returned; whatever the model loads is not handled in this presenter.
     */
    public void getPhotoData(){
        showPhotoModel.getPhotoData(viewRef.get().getSelfContext());
    }
}
