/*
 * Presenter for the sleeping music screen. It fetches the music tag types from the server and uses
 * each type's name as a tab title. For each type it creates one SleepMusicListFragment that
 * carries that type's id, then gives the fragments and titles to the view. On failure it shows the
 * error text and passes null fragments together with the network-error flag.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bean.MusicListBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.SleepMusicListFragment;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepingMusicView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SleepingMusicPresenter<T extends ISleepingMusicView> extends BaseBlueTooth<T> {
    /**
     * Titles accumulate across successful responses because nothing here clears them.
     */
    private List<String> list_title=new ArrayList<>();

    public SleepingMusicPresenter(T viewRef) {
        super(viewRef);
    }

    public void initFragment(){

    }

    /**
     * Loops over list_title but reads musicListBeanList at the same index, so both must have the
     * same size and order. That holds when every title came from this same response.
     */
    private List<Fragment> getFragment(List<MusicListBean> musicListBeanList){
        List<Fragment> fragmentList=new ArrayList<>();
        for (int i = 0; i < list_title.size(); i++) {
            Fragment fragment=new SleepMusicListFragment();
            Bundle bundle=new Bundle();
            // Each fragment gets its own Bundle, so each one reads only its own "tagTypeId".
            bundle.putInt("tagTypeId",musicListBeanList.get(i).getTagTypeId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }
    public void getMusicTagTypeList() {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getMusicTagTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<MusicListBean>>(null, false) {

                    @Override
                    public void onSuccess(List<MusicListBean> musicListBeanList) {
                        for (MusicListBean musicListBean : musicListBeanList) {
                            // Titles are added before the fragments are built because getFragment
                            // sizes its loop from list_title.
                            list_title.add(musicListBean.getTagTypeName());
                        }
                        // The view is updated only while isBaseView holds; the titles are kept
                        // either way.
                        if (isBaseView())
                            viewRef.get().loadFragment(getFragment(musicListBeanList),list_title,false);

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Shows the exception's message as a toast before the view is told about
                        // the failure.
                        ToastUtil.show(e.getMessage());
                        // Passing null fragments with isNetWorkError lets the view tell a network
                        // failure apart from other errors and render the titles gathered so far.
                        if (isBaseView())
                            viewRef.get().loadFragment(null,list_title,isNetWorkError);

                    }
                });
    }


}
