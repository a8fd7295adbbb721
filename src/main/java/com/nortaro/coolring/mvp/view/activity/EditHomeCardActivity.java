/*
 * Lets the user pick and reorder home cards. The default card list is split into a displayed list,
 * shown in a draggable RecyclerView, and a hidden list, shown in a second one. Delete and add
 * clicks move a card between the two lists and flip its show flag, while a finished drag renumbers
 * sort values in the new order. Saving, from the title-bar icon or the back-press dialog, writes
 * displayed cards followed by hidden ones to SPUtils under "HOMEITEMLIST", posts the same list to
 * MyLiveData's editCardLiveData and closes the screen. Any edit sets hasChange, which makes back
 * press ask before leaving.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.uitl.Logger;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.databinding.ActivityEdithomecardBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.EditHomeCardInfoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.AddCarAdapter;
import com.nortaro.coolring.mvp.view.adapter.EditCarAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IEditHomeCardView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EditHomeCardActivity extends MultipleActivity<EditHomeCardInfoPresenter<IEditHomeCardView>, IEditHomeCardView> implements IEditHomeCardView {

    private EditCarAdapter editCarAdapter;
    private AddCarAdapter addCarAdapter;
    /**
     * Cards whose show flag is true, in display order; it backs the top adapter and is rebuilt
     * from the adapter after each drag.
     */
    private List<HomeItemBean> displayItemList = new ArrayList<>();
    /**
     * Cards whose show flag is false, offered for adding back.
     */
    private List<HomeItemBean> addItemList = new ArrayList<>();
    private ActivityEdithomecardBinding editHomeCardBinding;
    /**
     * The full card list from AppUtils.getDefaultCard(); saving removes the displayed cards from
     * it so that only the hidden ones are appended after them.
     */
    private List<HomeItemBean> homeItemList;
    /**
     * Set by any add, delete or drag; while false, back press closes without the save prompt.
     */
    private boolean hasChange;
    private CustomDialogV2 saveDialog;
    /**
     * Stays empty until a drag, which points it at the adapter's data; the save paths treat an
     * empty list as no reorder and fill it from displayItemList.
     */
    private List<HomeItemBean> tempList = new ArrayList<>();

    @Override
    public final BasePresenter createPresenter() {
        return new EditHomeCardInfoPresenter<>(this);
    }

    @Override
    public final View getTitleBar() {
        // Reads the binding, so createContentView must have run before the title bar is asked for.
        return editHomeCardBinding.include.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // The screen's view comes from the binding inflated in createContentView.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }


    @Override
    public final View createContentView() {
        editHomeCardBinding = ActivityEdithomecardBinding.inflate(getLayoutInflater());
        return editHomeCardBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.edit_card));
        setRightIcon(R.mipmap.ic_home_card_save, 4, "");
        editCarAdapter = new EditCarAdapter();
        addCarAdapter = new AddCarAdapter();
        // Only the displayed list is draggable; the hidden cards keep their order.
        editCarAdapter.getDraggableModule().setDragEnabled(true);
        editCarAdapter.getDraggableModule().setOnItemDragListener(itemDragListener);
        editHomeCardBinding.recyclerView.setAdapter(editCarAdapter);
        editHomeCardBinding.addRecyclerView.setAdapter(addCarAdapter);
        homeItemList = AppUtils.getDefaultCard();
        // Each card goes to exactly one list according to its show flag, e.g. A shown, B hidden, C
        // shown gives displayed [A, C] and addable [B].
        for (HomeItemBean bean : homeItemList) {
            if (bean.isShow()) {
                displayItemList.add(bean);
            } else {
                addItemList.add(bean);
            }
        }

        editCarAdapter.setList(displayItemList);
        addCarAdapter.setList(addItemList);
        editCarAdapter.setDelClick(new EditCarAdapter.OnDelClick() {
            @Override
            public void onDel(HomeItemBean bean) {
                // Flips the flag and moves the card to the end of the addable list, then refreshes
                // both adapters and hides a section's heading when its list is empty.
                hasChange = true;
                bean.setShow(false);
                displayItemList.remove(bean);
                editCarAdapter.setList(displayItemList);
                addItemList.add(bean);
                addCarAdapter.setList(addItemList);
                editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
                editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        addCarAdapter.setAddClick(new AddCarAdapter.OnAddClick() {
            @Override
            public void onAdd(HomeItemBean bean) {
                // Mirror of delete: the card joins the end of the displayed list.
                hasChange = true;
                bean.setShow(true);
                addItemList.remove(bean);
                addCarAdapter.setList(addItemList);
                displayItemList.add(bean);
                editCarAdapter.setList(displayItemList);
                editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
                editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        // Sets the headings for the starting lists; the click handlers keep them current
        // afterwards.
        editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
        editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

    }


    @Override
    public final void onSaveClick(View view) {
        handleTitleRightClick(view);
        // Builds the saved order with displayed cards first, then the rest of homeItemList.
        // Continuing the example with no drag, tempList becomes [A, C] and homeItemList shrinks to
        // [B], giving [A, C, B].
        if (tempList.isEmpty()) tempList.addAll(displayItemList);
        homeItemList.removeAll(displayItemList);
        tempList.addAll(homeItemList);
        SPUtils.saveObject("HOMEITEMLIST", tempList);
        MyLiveData.getInstance().editCardLiveData.postValue(tempList);
        finish();
    }

    // After a drag, takes the adapter's new order and renumbers the cards' sort values
    public final OnItemDragListener itemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.i("Drag", "drag start=" + pos);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Logger.i("Drag", "drag Moving=" + to);
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            hasChange = true;
            displayItemList.clear();
            displayItemList.addAll(editCarAdapter.getData());
            // From here tempList is the adapter's own data, so the save paths use this dragged
            // order instead of copying displayItemList.
            tempList = editCarAdapter.getData();
            editCarAdapter.setList(tempList);
            // Sort values are 1-based in the new order; dragging C above A in [A, C] gives C sort
            // 1 and A sort 2.
            for (int i = 0; i < tempList.size(); i++) {
                tempList.get(i).setSort(i + 1);
            }
        }
    };

    private void showSaveDialog() {
        // The dialog is built once and reused; its listeners are set again on every call.
        if (null == saveDialog) {
            saveDialog = DialogHelper.showDoubleDialog1(mContext, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.save_card_tip),
                    WordUtil.getString(R.string.CE_Cancel), WordUtil.getString(R.string.save));
        }
        saveDialog.setContent(WordUtil.getString(R.string.save_card_tip));
        saveDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                // Same save sequence as onSaveClick, without the title-bar click handling.
                if (tempList.isEmpty()) tempList.addAll(displayItemList);
                homeItemList.removeAll(displayItemList);
                tempList.addAll(homeItemList);
                SPUtils.saveObject("HOMEITEMLIST", tempList);
                MyLiveData.getInstance().editCardLiveData.postValue(tempList);
                finish();
            }
        });
        saveDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the edits, since nothing is written before finishing.
                saveDialog.dismiss();
                finish();
            }
        });

        saveDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (hasChange) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

}
