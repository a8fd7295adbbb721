/*
 * Shows another user's daily health summary as a list of cards, with a menu to edit the note shown
 * for that user or to remove the link to them. The UserInfo passed in the intent drives
 * everything. Its notes or nickname become the title, and its id is sent to the presenter for
 * loading, renaming and unlinking. getData expands each returned daily record into up to five
 * typed cards. It then switches the screen between the list, an empty-data message and a
 * no-network panel. Both dialogs are created lazily and kept in fields, while the popup menu is
 * rebuilt after each dismissal.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.widget.PopWindowMoreModify;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.FriendsCardBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityHealthDataDashboardBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.FriendsCardListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthDataDashboardActivity extends MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IUsingHelpView> implements IFamilyFriendsCareView, OnRefreshListener {
    private ActivityHealthDataDashboardBinding binding;
    private PopWindowMoreModify popWindowMore;
    private CustomDialogV2 delDialog;
    private CustomBottomSheetDialog nickNameDialog;
    /**
     * Set from the intent's USERINFO extra in loadIntentData. initView, the dialogs and every
     * presenter call read it without a null check.
     */
    private UserInfo userInfo;
    /**
     * Note input inside nickNameDialog's layout, looked up once when the dialog is first built.
     */
    private EditText nickText;
    private FriendsCardListAdapter friendsCardAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }


    @Override
    public final void loadIntentData(Bundle bundle) {
        userInfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
    }

    @Override
    public final View getTitleView() {
        return binding.llRoot;
    }


    /**
     * Returns 0 because the layout is supplied by the view binding in createContentView.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }


    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }


    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityHealthDataDashboardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Notes take priority over the nickname; TextUtils.isEmpty treats a null or empty note
        // alike and falls back to the nickname.
        setTitleText(TextUtils.isEmpty(userInfo.getNotes()) ? userInfo.getNickName() : userInfo.getNotes());
        setRightIcon(com.nortaro.commonlib.R.mipmap.ic_right_more, 0, "");
        binding.refreshLayout.setOnRefreshListener(this);
        // Starts with an empty list; getData replaces it with setList once the presenter answers.
        friendsCardAdapter = new FriendsCardListAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(friendsCardAdapter);
        friendsCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Retry button inside the no-network panel; onClick routes it to getData.
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
        getData();
    }


    @Override
    public void onClick(View v) {
        // The title bar's left and right views and the retry button share this handler.
        // titleRightView is the anchor for the more menu.
        int id = v.getId();
        if (id == R.id.tv_left) {
            onTitleLeftClick();
        } else if (id == R.id.tv_rightadd) {
            showAddDevicePopWindow(titleRightView);
        } else if (id == R.id.bt_refresh) {
            getData();
        }
    }

    private void getData() {
        // The id is turned into a string for the presenter. On success, each record in data is
        // expanded into cards in a fixed order: restore score, activity, sleep, heart rate, SpO2.
        presenter.findCorrelationUserData(context, userInfo.getUserId() + "", new OnLoadDataListener<List<FriendsCardBean>>() {
            @Override
            public void onSuccess(List<FriendsCardBean> data) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                List<FriendsCardBean> friendsCardList = new ArrayList<>();
                for (FriendsCardBean item : data) {
                    // showDate stays false until the first card of this record is added, so only
                    // that card shows the record's date. Example: restore score 0, 5000 steps,
                    // distance 3.2, 150 consumed and sleep 420. The score card is skipped, the
                    // activity card gets showDate true and the sleep card gets false.
                    boolean showDate = false;
                    FriendsCardBean restoreScoreCard = new FriendsCardBean(FriendsCardBean.ITE_SCORE_TYPE);
                    restoreScoreCard.setDateTime(item.getDateTime());
                    restoreScoreCard.setRestoreScore(item.getRestoreScore());
                    if (restoreScoreCard.getRestoreScore() != 0) {
                        restoreScoreCard.setShowDate(true);
                        showDate = true;
                        friendsCardList.add(restoreScoreCard);
                    }

                    FriendsCardBean stepCard = new FriendsCardBean(FriendsCardBean.ITE_ACT_TYPE);
                    stepCard.setDateTime(item.getDateTime());
                    stepCard.setSteps(item.getSteps());
                    stepCard.setDistance(item.getDistance());
                    stepCard.setConsume(item.getConsume());
                    // An activity card needs steps, distance and consumption all non-zero; a
                    // single zero drops the whole card.
                    if (stepCard.getSteps() != 0 && stepCard.getDistance() != 0f && stepCard.getConsume() != 0f) {
                        stepCard.setShowDate(!showDate);
                        showDate = true;
                        friendsCardList.add(stepCard);
                    }

                    FriendsCardBean sleepCard = new FriendsCardBean(FriendsCardBean.ITE_SLEEP_TYPE);
                    sleepCard.setDateTime(item.getDateTime());
                    sleepCard.setSleepTotal(item.getSleepTotal());
                    sleepCard.setSleepScore(item.getSleepScore());
                    if (sleepCard.getSleepTotal() != 0) {
                        sleepCard.setShowDate(!showDate);
                        showDate = true;
                        friendsCardList.add(sleepCard);
                    }

                    FriendsCardBean heartRateCard = new FriendsCardBean(FriendsCardBean.ITE_HR_TYPE);
                    heartRateCard.setDateTime(item.getDateTime());
                    heartRateCard.setHrMax(item.getHrMax());
                    heartRateCard.setHrMin(item.getHrMin());
                    heartRateCard.setHrAverage(item.getHrAverage());
                    // Max, min and average must all be non-zero, the same rule the SpO2 card
                    // follows below.
                    if (heartRateCard.getHrMax() != 0 && heartRateCard.getHrMin() != 0 && heartRateCard.getHrAverage() != 0) {
                        heartRateCard.setShowDate(!showDate);
                        showDate = true;
                        friendsCardList.add(heartRateCard);
                    }

                    FriendsCardBean spo2Card = new FriendsCardBean(FriendsCardBean.ITE_BOXY_TYPE);
                    spo2Card.setDateTime(item.getDateTime());
                    spo2Card.setSpoMax(item.getSpoMax());
                    spo2Card.setSpoMin(item.getSpoMin());
                    spo2Card.setSpoAverage(item.getSpoAverage());
                    // This is the record's last card, so showDate is not updated afterwards.
                    if (spo2Card.getSpoMax() != 0 && spo2Card.getSpoMin() != 0 && spo2Card.getSpoAverage() != 0) {
                        spo2Card.setShowDate(!showDate);
                        friendsCardList.add(spo2Card);
                    }
                }
                // More than four cards adds the tip footer. Removing existing footers first keeps
                // repeated loads from stacking copies.
                if (friendsCardList.size() > 4) {
                    friendsCardAdapter.removeAllFooterView();
                    friendsCardAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.list_foot_view_tip, null));
                }

                friendsCardAdapter.setList(friendsCardList);
                // An empty result, including one where every value in every record is zero, hides
                // the list and shows the no-data text.
                if (friendsCardList.isEmpty()) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure() {
                // A failed request swaps the list for the no-network panel, whose retry button
                // calls getData again.
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {

            }
        });
    }

    private void showAddDevicePopWindow(View view) {
        // Built on first use. dismissAddDevicePopWindow clears the field, so the next tap builds a
        // fresh popup with its listener.
        if (popWindowMore == null) {
            popWindowMore = new PopWindowMoreModify(context);
            popWindowMore.setOnItemListener(this::onPopWindowItemSelected);
        }
        // Keeps the popup from being shown again while it is already open.
        if (!popWindowMore.isShowing()) {
            popWindowMore.showPopupWindow(view);
        }
    }

    private void dismissAddDevicePopWindow() {
        if (popWindowMore != null) {
            if (popWindowMore.isShowing()) {
                popWindowMore.dismissPopupWindow();
            }
            // Dropped after every dismissal, not just when it was showing.
            popWindowMore = null;
        }
    }

    /**
     * 获取点击事件
     */
    private void onPopWindowItemSelected(int position) {
        // The menu is closed before acting. Position 1 edits the note, position 2 unlinks, and any
        // other position only closes the menu.
        dismissAddDevicePopWindow();
        if (position == 1) {
            showNickDialog();
        } else if (position == 2) {
            showDelDialog();
        }
    }

    private void showDelDialog() {
        // Built and configured once; later calls just show the cached dialog with the same
        // listeners.
        if (delDialog == null) {
            delDialog = DialogHelper.showDoubleDialogV2(context, getString(com.nortaro.commonlib.R.string.del_friends_family), getString(com.nortaro.commonlib.R.string.del_friends_family_tip));
            delDialog.getLeftTv().setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C67));
            delDialog.getRightTv().setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C140));
            delDialog.getRightTv().setText(com.nortaro.commonlib.R.string.Comment_sure);

            delDialog.setOnLeftBtnListener(view -> delDialog.dismiss());
            delDialog.setOnRightBtnListener(view -> {
                delDialog.dismiss();
                // The confirm button closes the dialog before the request. On success the activity
                // finishes; a failure or error code leaves the screen as it is.
                presenter.disassociateUsers(userInfo.getUserId() + "", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {

                    }
                });
            });
        }
        delDialog.show();
    }


    private void showNickDialog() {
        // The bottom sheet and its note field are created once and reused.
        if (nickNameDialog == null) {
            nickNameDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_modify_remark);
            nickText = nickNameDialog.getCustomLayout().findViewById(R.id.et_nickName);
            nickNameDialog.setOnCancelClickListener(view -> {
                nickNameDialog.dismiss();
            });

        }
        // The confirm listener is set on every call, replacing the previous one.
        nickNameDialog.setOnSureClickListener(view -> {
            nickNameDialog.dismiss();
            presenter.updUserNotes(userInfo.getUserId() + "", nickText.getText().toString(), new OnLoadDataListener() {
                @Override
                public void onSuccess(Object data) {
                    setTitleText(nickText.getText().toString());
                    userInfo.setNotes(nickText.getText().toString());
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onCodeError(BaseEntity baseEntity) {

                }
            });
        });
        // Prefilled each time with the current note, or with the nickname when there is no note,
        // matching the title rule in initView.
        nickText.setText(TextUtils.isEmpty(userInfo.getNotes()) ? userInfo.getNickName() : userInfo.getNotes());
        nickNameDialog.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is stopped right after getData issues the request, not from its
        // callbacks.
        getData();
        binding.refreshLayout.finishRefresh();
    }
}
