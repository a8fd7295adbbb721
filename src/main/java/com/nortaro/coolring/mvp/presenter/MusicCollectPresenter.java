/*
 * Loads the user's collected music list and passes it to the view. The request runs on an io
 * thread and returns on the main thread, and it reaches refreshData only when the base class's
 * isBaseView check passes.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IMusicCollectView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MusicCollectPresenter<T extends IMusicCollectView> extends BaseBlueTooth<T> {


    public MusicCollectPresenter(T view) {
        super(view);
    }

    /**
     * 获取收藏音乐列表
     */
    public void getCollectionMusicList(){
        // The three literal arguments are fixed, so every call sends the same request.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getCollectionMusicList(1,0,100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<MusicBean>>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // On failure the view gets a null list plus the network-error flag, so it
                        // can tell a connection problem from other errors; success always passes
                        // false.
                        if (isBaseView())
                        viewRef.get().refreshData(null,isNetWorkError);
                    }
                    @Override
                    public void onSuccess(List<MusicBean> data) {
                        if (isBaseView())
                        viewRef.get().refreshData(data,false);
                    }
                });
    }
}
