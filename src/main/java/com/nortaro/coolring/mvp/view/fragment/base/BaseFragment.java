/*
 * Base for fragments that supply their own content view, own a presenter and bind views with
 * ButterKnife, on top of SimpleImmersionFragment. The lifecycle fixes the order: onAttach stores
 * the host activity as both mActivity and mContext and asks the subclass for its presenter,
 * onCreateView uses createContentView, and onViewCreated binds views before calling initViews.
 * onDestroyView releases the binding and onDetach detaches the presenter's view. Helpers start
 * activities and configure system bars through ImmersionBar.
 */
package com.nortaro.coolring.mvp.view.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

public abstract class BaseFragment<K extends BaseFmPresenter,V extends IBaseFragmentView> extends SimpleImmersionFragment  {
    private View layoutView;
    private int layoutId;

    public BaseFragment(){
    }

    /**
     * Returns null by default, which makes onCreateView fall back to the superclass's view;
     * subclasses override it to supply their layout.
     */
    public View createContentView(){
        return null;
    };

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Called from onAttach, before onCreateView, so no view of this fragment exists or is bound
     * when the presenter is built.
     */
    public abstract BaseFmPresenter createPresenter();

    public BaseFmPresenter presenter;

    public Context mContext = null;

    public FragmentActivity mActivity = null;

    public Unbinder unbinder;

    /**
     * Any exception from starting the activity, such as the fragment having no host, is printed
     * and swallowed, so callers get no failure signal.
     */
    public final void navigateTo(Class targetActivity) {
        try {
            startActivity(new Intent(getActivity(), targetActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void navigateWithBundle(Class targetActivity, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImmersionBarView(View view){
        ImmersionBar.with(this).titleBar(view).init();
    }

    public void initImmersionHideBar(BarHide barHide){
        ImmersionBar.with(this).hideBar(barHide).init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = getActivity();
        presenter = createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved state is not forwarded here, so super.onCreate always receives null.
        super.onCreate(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        layoutId = 0;
        layoutView = createContentView();
        if(layoutView != null)
            return layoutView;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViews so ButterKnife fields are set when subclasses use them;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        getArguments();

        initViews(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a createPresenter that returned null.
        if(presenter != null) presenter.detachView();
    }
}
