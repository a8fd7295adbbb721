/*
 * Help screen with two entries, common problems and product manual. Each entry opens a page chosen
 * from feature flags, which AppUtils.getFunctionByKey reads for the stored customer id. Most
 * targets open WebViewActivity with a URL and a URL_TYPE in the bundle. Under the JaProductManual
 * flag, the product manual opens PdfPreviewActivity instead.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityUsingHelpBinding;
import com.nortaro.coolring.mvp.presenter.UsingHelpPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.nortaro.coolring.mvp.view.viewInterface.IWebView;
import com.nortaro.coolring.utils.AppUtils;

public class UsingHelpActivity extends MultipleActivity<UsingHelpPresenter<IUsingHelpView>, IUsingHelpView> implements IWebView {

    private ActivityUsingHelpBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void readArguments(Bundle arguments) {

    }

    @Override
    public final View getTitleBarView() {
        return binding.titleLayout.llMyTitle;
    }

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
        binding = ActivityUsingHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(getString(R.string.use_help));
        binding.llCommonProblem.setOnClickListener(this);
        binding.llProductManual.setOnClickListener(this);

        // The FAQ hint is replaced with fixed Japanese text only when the app language contains
        // "ja" and the customer has the JaProductManual flag. Otherwise the layout's text stays.
        if(LanguageUtils.getLanguage(context).contains("ja") &&
                AppUtils.getFunctionByKey("JaProductManual",
                        CEBlueSharedPreference.getCustomerId())){
            binding.tvFqaInfo.setText("製品ホームページ内のFAQよりご確認ください");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.nortaro.coolring.R.id.ll_common_problem) {
            Bundle bundle = new Bundle();
            // With the JaProductManual flag set, the fixed vendor page is used whatever the
            // language. URL_TYPE is 0 for this entry and 1 for the manual.
            if(!AppUtils.getFunctionByKey("JaProductManual",
                    CEBlueSharedPreference.getCustomerId())){
                bundle.putString("URL", WordUtil.getString(com.nortaro.coolring.R.string.common_problem_url));
            }else{
                bundle.putString("URL", "https://vendor.example/product-detail/?product_id=356");

            }
            bundle.putInt("URL_TYPE", 0);
            readyGo(WebViewActivity.class, bundle);
        } else if (v.getId() == com.nortaro.coolring.R.id.ll_product_manual) {
            if(!AppUtils.getFunctionByKey("JaProductManual",
                    CEBlueSharedPreference.getCustomerId())){
                Bundle bundle = new Bundle();
                // The URL is chosen in order: the QW800ProductManual flag wins, then a bracelet
                // device type, then the general manual. Integer.parseInt throws
                // NumberFormatException if the stored device type is not a number.
                if(AppUtils.getFunctionByKey("QW800ProductManual",CEBlueSharedPreference.getCustomerId())){
                    String url = WordUtil.getString(com.nortaro.coolring.R.string.product_manual_qw800_url);
                    bundle.putString("URL", url);
                }else if(AppUtils.isBraceletType(Integer.parseInt(CEBlueSharedPreference.getDeviceType()))){
                    bundle.putString("URL", WordUtil.getString(com.nortaro.coolring.R.string.product_manual_bracelet_url));
                }else{
                    bundle.putString("URL", WordUtil.getString(com.nortaro.coolring.R.string.product_manual_url));
                }
                bundle.putInt("URL_TYPE", 1);
                readyGo(WebViewActivity.class, bundle);
            } else{
                // Under the JaProductManual flag the manual opens with no bundle, so no URL is
                // passed.
                readyGo(PdfPreviewActivity.class);
                }
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_left) {
            // tv_left closes the screen through finishPage; this class attaches no listener to
            // that view itself.
            finishPage();
        }
    }
}
