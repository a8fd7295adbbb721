/*
 * Fetches music entries of one type from the server on the io scheduler and hands the result to
 * the view on the main thread.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepMusicListView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SleepMusicListPresenter<T extends ISleepMusicListView> extends BaseFmBlueTooth<T> {
    /**
     * Holds no state of its own; each call starts a new request.
     */
    public SleepMusicListPresenter(T view) {
        super(view);
    }

    public void getMusicInfoByTypeList(int type) {
        // The type is passed between the fixed arguments 1 and 100.
        RetrofitFactory.getInstence().API(HttpInterface.class).getMusicInfoByTypeList(1, type, 100)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<MusicBean>>(null, false) {
                    @Override
                    public void onSuccess(List<MusicBean> musicBeans) {
                        // The list is handed to the view only while it is still attached.
                        if (isBaseView()) {
                            viewRef.get().refreshData(musicBeans);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isCancel) {
                        // A failure is shown only as a toast with the throwable's message, and the
                        // view's list is not changed.
                        ToastUtil.show(throwable.getMessage());
                    }
                });
    }
}
