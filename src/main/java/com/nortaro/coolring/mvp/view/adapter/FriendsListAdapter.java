/*
 * Binds the accepted-friend list: each UserInfo row shows a display name, the record's creation
 * time and a round avatar, with no click handling of its own.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

/**
 * 好友列表
 */
public class FriendsListAdapter extends CommonAdapter<UserInfo> {

    public FriendsListAdapter() {
        super(R.layout.item_friends_list);
    }

    @Override
    public final void convert(BaseViewHolder helper, UserInfo item) {
        // The name follows a three-step fallback: notes if set, else the nickname, else the app
        // name string.
        helper.setText(R.id.tv_userName, TextUtils.isEmpty(item.getNotes()) ? (TextUtils.isEmpty(item.getNickName()) ? WordUtil.getString(R.string.app_name) : item.getNickName()) : item.getNotes());
        // The creation timestamp is shown down to the minute in "yyyy-MM-dd HH:mm" form.
        helper.setText(R.id.tv_time, TimeUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        GlideAppUtils.loadCircleImage(getContext(), item.getHeadIcon(), helper.getView(R.id.iv_head), com.nortaro.commonlib.R.mipmap.ic_family_default_head);
    }
}
