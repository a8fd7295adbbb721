/*
 * Shows pending family-care requests above the list of linked users, and lets the user accept or
 * ignore a request, open a linked user's health data, or add someone new. onResume,
 * pull-to-refresh and the retry button all call loadUserApplicationList, which fills the request
 * adapter and, only on success, chains into loadFriendsList, so the empty-state decision always
 * sees fresh request data. A failure in either request hides the refresh layout behind the
 * no-network panel, while a code error leaves the screen unchanged. Tapping a linked user looks up
 * shared data first, and the isLoading flag allows only one lookup at a time.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV4;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.widget.PopWindowMoreAdd;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityFamilyCareBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.FriendsApplyAdapter;
import com.nortaro.coolring.mvp.view.adapter.FriendsListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.List;

public class FamilyCareActivity extends MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IUsingHelpView> implements IFamilyFriendsCareView, OnRefreshListener {
    public static final int DEFAULT_VALUE = 0;
    private ActivityFamilyCareBinding binding;
    /**
     * Created lazily by showFriendsDevicePopWindow and set back to null on dismissal, so each new
     * tap on the more icon builds a fresh window.
     */
    private PopWindowMoreAdd popWindowMore;                                             // 好友
    private FriendsApplyAdapter friendsApplyAdapter;
    private FriendsListAdapter friendsListAdapter;
    /**
     * Set when a friend tap starts a lookup and cleared in all three of its callbacks; while it is
     * true, further taps are ignored.
     */
    private boolean isLoading;
    /**
     * Built on the first lookup failure and reused after that, so repeated failures show the same
     * dialog.
     */
    private CustomDialogV4 cancelledDialog;

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {

    }

    @Override
    public final View getTitleView() {
        return binding.llRoot;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because the content view is built through view binding in createContentView.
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
        // binding is assigned here, so getTitleView and initView, which read it, depend on this
        // having run first.
        binding = ActivityFamilyCareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.family_care));
        setRightIcon(R.mipmap.ic_right_more, 0, "");
        // Pull-to-refresh calls onRefresh on this activity.
        binding.refreshLayout.setOnRefreshListener(this);
        friendsApplyAdapter = new FriendsApplyAdapter();
        friendsListAdapter = new FriendsListAdapter();
        binding.recyclerViewNew.setAdapter(friendsApplyAdapter);
        binding.recyclerViewList.setAdapter(friendsListAdapter);
        friendsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops the tap while an earlier lookup is still pending.
                if (isLoading) return;
                isLoading = true;
                final UserInfo userInfo = friendsListAdapter.getItem(position);
                // The user id is turned into a string by concatenation, and the first argument is
                // passed as null.
                presenter.findCorrelationUserData(null, userInfo.getUserId() + "", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        isLoading = false;
                        Bundle bundle = new Bundle();
                        // The item is the one read when the tap happened.
                        bundle.putSerializable("USERINFO", userInfo);
                        // The dashboard only opens after the lookup succeeds.
                        readyGo(HealthDataDashboardActivity.class, bundle);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // A code error only unblocks taps, with no message and no navigation.
                        isLoading = false;
                    }

                    @Override
                    public void onFailure() {
                        isLoading = false;
                        // A transport failure unblocks taps and shows the shared-data cancelled
                        // dialog.
                        showCancelledDialog();
                    }
                });
            }
        });
        friendsApplyAdapter.setListener(new FriendsApplyAdapter.OnClickListener() {
            @Override
            public void onPass(UserInfo userInfo) {
                // "1" accepts the request; on success the lists reload, so the handled request
                // leaves the request list and the friend list is fetched again through the chain.
                presenter.applicationReviewUsers(userInfo.getUserId() + "", "1", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadUserApplicationList();
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }

            @Override
            public void onIgnore(UserInfo userInfo) {
                // "2" ignores the request, followed by the same reload; errors and failures are
                // silently dropped.
                presenter.applicationReviewUsers(userInfo.getUserId() + "", "2", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadUserApplicationList();
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
        // The lists themselves are not loaded here but by onResume.
        presenter.updCorrelationStatus(null); // 首次进入
        // These buttons and the retry button in the no-network panel all go to onClick below.
        binding.btAddFamily.setOnClickListener(this);
        binding.btQrCode.setOnClickListener(this);
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every return to this screen, for example after adding someone in
        // AddFamilyFriendsActivity.
        loadUserApplicationList();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The ids come from the app's own R, written out in full because the imported R is the
        // commonlib one.
        if (id == com.nortaro.coolring.R.id.tv_left) {
            onTitleLeftClick();
        } else if (id == com.nortaro.coolring.R.id.tv_rightadd) {
            // The popup is anchored to the title bar's right view.
            showFriendsDevicePopWindow(rightView);
        } else if (id == com.nortaro.coolring.R.id.bt_add_family) {
            readyGo(AddFamilyFriendsActivity.class);
        } else if (id == com.nortaro.coolring.R.id.bt_qr_code) {
            readyGo(MyQRCodeActivity.class);
        } else if (id == com.nortaro.coolring.R.id.bt_refresh) {
            // Retry repeats both the list load and the status update done on first entry.
            loadUserApplicationList();
            presenter.updCorrelationStatus(null); // 重连
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadUserApplicationList();
        // The refresh spinner stops right away instead of waiting for the request, so the lists
        // may update after it has closed.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Item 1 opens the add screen and item 2 the QR code screen; any other id only closes the
     * popup.
     */
    private void onPopItemSelected(int itemId) {
        dismissAddDevicePopWindow();
        switch (itemId) {
            case 1:
                readyGo(AddFamilyFriendsActivity.class);
                break;
            case 2:
                readyGo(MyQRCodeActivity.class);
                break;
        }
    }

    private void dismissAddDevicePopWindow() {
        // The null check lets this run safely when no popup has been created yet.
        if (popWindowMore != null) {
            if (popWindowMore.isShowing()) {
                popWindowMore.dismissPopupWindow();
            }
            // Dropping the reference makes the next tap build a new popup with its listener.
            popWindowMore = null;
        }
    }

    private void loadUserApplicationList() {
        presenter.findUserApplication(new OnLoadDataListener<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                // data is used without a null check, so the presenter is expected to pass a list,
                // possibly an empty one.
                friendsApplyAdapter.setList(data);
                // The "new friends" header is hidden when no requests are pending.
                binding.tvNewFriends.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                // Friends are fetched only after the request list has been set, because the
                // empty-state check in loadFriendsList reads that adapter.
                loadFriendsList();
            }

            @Override
            public void onCodeError(BaseEntity<List<UserInfo>> baseEntity) {
            }

            @Override
            public void onFailure() {
                // Swaps the content for the no-network panel, whose retry button calls this method
                // again.
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadFriendsList() {
        presenter.findAssociatedList(new OnLoadDataListener<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                // Success undoes any earlier no-network state.
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                binding.tvFriendsList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                // The empty view appears only when both lists are empty; for example, 0 friends
                // and 2 requests keeps the container shown with only the friend header hidden.
                if (data.isEmpty() && friendsApplyAdapter.getData().isEmpty()) {
                    binding.llEmptyView.setVisibility(View.VISIBLE);
                    binding.nsvContainer.setVisibility(View.GONE);
                } else {
                    binding.llEmptyView.setVisibility(View.GONE);
                    binding.nsvContainer.setVisibility(View.VISIBLE);
                }
                friendsListAdapter.setList(data);
            }

            @Override
            public void onCodeError(BaseEntity<List<UserInfo>> baseEntity) {
            }

            @Override
            public void onFailure() {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showCancelledDialog() {
        if (cancelledDialog == null) {
            // Created on the first failure only; the same listener is reused on later shows.
            cancelledDialog = DialogHelper.showInfoDialogV4(context, getString(R.string.cancelled_health_sharing));
            cancelledDialog.setOnBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelledDialog.dismiss();
                    // Dismissing the dialog reloads both lists so the user whose sharing was
                    // cancelled drops out.
                    loadUserApplicationList(); // 刷新
                }
            });
        }
        cancelledDialog.show();
    }

    private void showFriendsDevicePopWindow(View view) {
        if (popWindowMore == null) {
            popWindowMore = new PopWindowMoreAdd(context);
            // Menu picks go to onPopItemSelected, which also closes and discards the popup.
            popWindowMore.setOnItemListener(itemId -> onPopItemSelected(itemId));
        }
        // A second tap while the popup is open does nothing.
        if (!popWindowMore.isShowing()) {
            popWindowMore.showPopupWindow(view);
        }
    }
}
