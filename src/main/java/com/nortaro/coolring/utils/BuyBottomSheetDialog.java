/*
 * Builds a bottom-sheet purchase panel from the bottom_buy_layout resource and gives its child
 * views to the caller through getters. The caller fills in the product name, logo and prices and
 * wires up the two payment check boxes and the pay button. The layout is inflated and attached in
 * the constructor, so each getter returns a ready view once construction finishes.
 */
package com.nortaro.coolring.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.widget.SMRoundedImageView;

public class BuyBottomSheetDialog extends BottomSheetDialog {

    private Context context;

    public BuyBottomSheetDialog(@NonNull Context context) {
        // A theme id of 0 leaves the choice of theme to BottomSheetDialog.
        this(context, 0);
    }

    public BuyBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Must be set before initView, which inflates the layout with this context.
        this.context = context;
        initView();
    }


    private ImageView ivClose;
    private TextView tvProductName;
    private SMRoundedImageView ivLogo;
    private TextView tvTitlePrice;
    private CheckBox cbWx;
    private CheckBox cbAlipay;
    private TextView tvPrice;
    private StateButton btPay;

    /**
     * Root of the inflated layout; the other view fields are all looked up inside it.
     */
    private View rooView;

    private void initView() {
        rooView = View.inflate(context, R.layout.bottom_buy_layout, null);
        ivClose = rooView.findViewById(R.id.iv_close);
        tvProductName = rooView.findViewById(R.id.tv_product_name);
        ivLogo = rooView.findViewById(R.id.iv_logo);
        tvTitlePrice = rooView.findViewById(R.id.tv_title_price);
        cbWx = rooView.findViewById(R.id.cb_wx);
        cbAlipay = rooView.findViewById(R.id.cb_alipay);
        tvPrice = rooView.findViewById(R.id.tv_price);
        btPay = rooView.findViewById(R.id.bt_pay);
        // MATCH_PARENT in both directions lets the layout fill the sheet's container.
        addContentView(rooView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public StateButton getBtPay() {
        return btPay;
    }

    public CheckBox getCbAlipay() {
        return cbAlipay;
    }

    public CheckBox getCbWx() {
        return cbWx;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public SMRoundedImageView getIvLogo() {
        return ivLogo;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvTitlePrice() {
        return tvTitlePrice;
    }
}
