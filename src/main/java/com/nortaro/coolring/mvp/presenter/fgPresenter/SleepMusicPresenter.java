/*
 * Requests the tagged music list from the server on the io scheduler and delivers it to the view
 * on the main thread, with null on failure.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSleepDayModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepMusicView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SleepMusicPresenter<T extends ISleepMusicView> extends BaseFmBlueTooth<T> {
    private IBaseSleepDayModel sleepDayModel;

    public SleepMusicPresenter(T view) {
        super(view);
    }

    public void findTagMusicList() {
        RetrofitFactory.getInstence().API(HttpInterface.class).findTagMusicList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<MusicBean>>(null, false) {
                    @Override
                    public void onSuccess(List<MusicBean> musicBeans) {
                        // Both callbacks skip the view when isBaseView() is false.
                        if (isBaseView()) {
                            // The second argument is false on success. On failure it carries the
                            // observer's isCancel flag, so the view receives whether the request
                            // was cancelled.
                            viewRef.get().refreshData(musicBeans, false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isCancel) {
                        if (isBaseView()) {
                            viewRef.get().refreshData(null, isCancel);
                        }
                    }
                });
    }
}
