/*
 * Shows pending friend requests as rows with a display name, an "ID: " line and a round avatar,
 * and passes the two row buttons to one shared OnClickListener. setListener may be called before
 * or after rows are bound, because each click handler reads the field only when it fires.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

/**
 * 好友申请列表
 */
public class FriendsApplyAdapter extends CommonAdapter<UserInfo> {

    /**
     * Single receiver for both buttons on every row; while it is null, clicks are ignored.
     */
    private OnClickListener listener;

    public FriendsApplyAdapter() {
        super(R.layout.item_friends_new);
    }

    @Override
    public final void convert(BaseViewHolder helper, UserInfo item) {
        // An empty or null nickname falls back to the app name string, so no row shows a blank
        // name.
        helper.setText(R.id.tv_userName, TextUtils.isEmpty(item.getNickName()) ? WordUtil.getString(R.string.app_name) : item.getNickName());
        helper.setText(R.id.tv_user_id, "ID: " + item.getUserId() );
        GlideAppUtils.loadCircleImage(getContext(), item.getHeadIcon(), helper.getView(R.id.iv_head), com.nortaro.commonlib.R.mipmap.ic_family_default_head);
        // 不同意
        helper.getView(R.id.tv_ignore).setOnClickListener(view -> {
            // The lambda captures the bound UserInfo, so a recycled row always reports the item it
            // was last bound to.
            if (listener != null) {
                listener.onIgnore(item);
            }
        });
        // 同意
        helper.getView(R.id.bt_pass).setOnClickListener(view -> {
            if (listener != null) {
                listener.onPass(item);
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the full UserInfo of the clicked row rather than its position.
     */
    public interface OnClickListener {
        // 不同意
        void onIgnore(UserInfo userInfo);

        // 同意
        void onPass(UserInfo userInfo);
    }
}
