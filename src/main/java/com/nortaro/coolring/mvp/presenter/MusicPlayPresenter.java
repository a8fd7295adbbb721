/*
 * Drives the music player's collect state and holds a fixed list of choice labels. Each of the
 * three requests (collect, uncollect and lookup) reports an integer state to refreshCollectStatus
 * on the main thread: 1 after collecting, 0 after uncollecting, and the server's value after a
 * lookup.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IMusicPlayView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayPresenter<T extends IMusicPlayView> extends BaseBlueTooth<T> {
    /**
     * Filled once in the constructor with five entries in this order: the localized "none" label
     * first, then "15", "30", "60" and "90".
     */
    public List<String >timeList;


    public MusicPlayPresenter(T view) {
        super(view);
        initList();
    }

    private void initList() {
        timeList=new ArrayList<>();
        timeList.add(WordUtil.getString(R.string.none));
        timeList.add("15");
        timeList.add("30");
        timeList.add("60");
        timeList.add("90");
    }
    /**
     * 取消收藏音乐
     */
    public void cancelMusicCollection(int musicId){
        // Sets the view's status to 0 on success without reading the response body. A failure
        // shows a toast and leaves the view's status unchanged.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .cancelMusicCollection(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<String>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }
                    @Override
                    public void onSuccess(String data) {
                        viewRef.get().refreshCollectStatus(0);
                    }
                });
    }

    /**
     * 获取音乐是否收藏
     * @param musicId
     */
    public void getWhetherCollectionMusic(int musicId){
        // Uses the state field of the returned MusicBean as the collect status. A failed lookup is
        // silent, and the view keeps whatever status it already shows.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getWhetherCollectionMusic(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MusicBean>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                    @Override
                    public void onSuccess(MusicBean data) {
                        viewRef.get().refreshCollectStatus(data.getState());
                    }
                });
    }
    /**
     * 收藏音乐
     */
    public void musicCollection(int musicId){
        // Works like cancelMusicCollection: success sets status 1, and failure only shows a toast.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .musicCollection(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<String>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }
                    @Override
                    public void onSuccess(String data) {
                        viewRef.get().refreshCollectStatus(1);
                    }
                });
    }
}
