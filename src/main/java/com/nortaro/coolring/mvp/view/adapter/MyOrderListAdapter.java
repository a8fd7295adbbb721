/*
 * Renders order history rows with the product name, order number, price with its currency symbol,
 * creation time as "yyyy-MM-dd HH:mm", a status text and colour, and a logo image. getOrderName
 * maps the order type string to a composed membership name, and getStateName maps the state string
 * to a status string resource.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.OrderListBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

/**
 * @desc   : 我的订单适配器
 */
public class MyOrderListAdapter extends CommonAdapter<OrderListBean> {
    public MyOrderListAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    public final void convert(BaseViewHolder holder, OrderListBean item) {
        holder.setText(R.id.tv_order_name, getOrderName(item));
        holder.setText(R.id.tv_order_number, item.getOrderNumber());
        // The currency symbol is placed directly before the price, with no separator between them.
        holder.setText(R.id.tv_price, item.getGamePriceSymbol() + item.getPrice());
        holder.setText(R.id.tv_order_time, DateUtils.formatDataTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_status, getStateName(item));

        // A PENDING state is drawn in C194; every other state, including null, is drawn in C165.
        int statusColor = "PENDING".equals(item.getState()) ? getContext().getColor(com.nortaro.commonlib.R.color.C194) : getContext().getColor(com.nortaro.commonlib.R.color.C165);
        holder.setTextColor(R.id.tv_status, statusColor);
        GlideAppUtils.loadImage(getContext(), item.getImgUrl(), (ImageView) holder.getView(R.id.iv_logo), com.nortaro.commonlib.R.mipmap.ic_vip_logo, com.nortaro.commonlib.R.mipmap.ic_vip_logo);
    }

    /**
     * Returns a string resource id for setText. PAID maps to complete and PENDING to not_paid,
     * while any other value, including null or an unknown state, falls through to cancelled.
     */
    private int getStateName(OrderListBean item) {
        if ("PAID".equals(item.getState())) {
            return com.nortaro.commonlib.R.string.complete;
        } else if ("PENDING".equals(item.getState())) {
            return com.nortaro.commonlib.R.string.not_paid;
        } else {
            return com.nortaro.commonlib.R.string.cancelled;
        }
    }

    /**
     * Types "1", "2", "3" and "5" join the membership name and the card length with "·", so "2"
     * gives the membership text, then "·", then the quarter card text. Any other type, including
     * "4" or null, falls back to the order's own name.
     */
    private String getOrderName(OrderListBean item) {
        if ("1".equals(item.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.monthly_card);
        } else if ("2".equals(item.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.quarter_card);
        } else if ("3".equals(item.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.year_card);
        } else if ("5".equals(item.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.permanent);
        }
        return item.getOrderName();
    }
}
