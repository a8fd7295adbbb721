/*
 * Shows one web page in a WebView that is created in code and placed in the layout's container,
 * with pull-to-refresh, a close button and back navigation through the page history. The URL read
 * from the Intent extras is loaded once in initView. onPageFinished ends any refresh in progress,
 * and each usable page title replaces the title bar text. onDestroy detaches and destroys the
 * WebView and clears the field, and the null checks in onRefresh and onBackPressed rely on that.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.coolring.databinding.ActivityWebviewBinding;
import com.nortaro.coolring.mvp.presenter.WebViewPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IWebView;

/**
 * 网页：打开Intent中的 "URL"，标题取网页标题（调用方另带 URL_TYPE：0 常见问题，1 产品说明书，
 * 2 用户协议，3 隐私政策，4 会员协议）。
 */
public class WebViewActivity extends MultipleActivity<WebViewPresenter<IWebView>, IWebView> implements IWebView, OnRefreshListener {

    private ActivityWebviewBinding binding;
    private WebView webView;
    /**
     * Set by readArguments, which runs only when the Intent carries extras; it stays null
     * otherwise, and initView then loads nothing.
     */
    private String url;

    @Override
    public final BasePresenter createPresenter() {
        return new WebViewPresenter<>(this);
    }

    @Override
    public final View createContentView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return binding.titleView.llMyTitle;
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
    public final void readArguments(Bundle bundle) {
        // A missing key gives null, which initView's isEmpty check treats the same as an empty
        // URL.
        url = bundle.getString("URL");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.llContainer.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays a page out at its declared viewport width, then
        // zooms out so that whole width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内链接在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Ends the spinner started by onRefresh, which only calls reload and leaves
                // finishing the refresh to this callback.
                binding.refreshLayout.finishRefresh();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and ones starting with "http", such as a URL reported when a page
                // has no title, are ignored so the bar keeps its last title.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    setTitleText(title);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.ivClose.setOnClickListener(this);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Before any page has loaded there is nothing to reload and onPageFinished would not fire,
        // so the refresh is finished at once to stop the spinner.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.reload();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close button leaves the page in one step, while the back key first walks back
        // through the WebView history.
        if (v.getId() == com.nortaro.coolring.R.id.iv_close) {
            finish();
        }
    }

    /**
     * 网页能后退时先后退
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from the container before destroy, and the field is then
            // nulled so that later callbacks skip the destroyed instance.
            binding.llContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
