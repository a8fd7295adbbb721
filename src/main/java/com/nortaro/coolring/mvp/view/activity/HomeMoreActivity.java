/*
 * Runs the "more settings" screen: rows that open account, language, policy, agreement, version,
 * feedback and about screens, plus cache clearing, logout and account removal behind confirmation
 * dialogs. Every click routes through onClick. The presenter is asked for the cache size at start
 * and after clearing, and setCacheSizeView formats a size for the cache row. Seven quick taps on
 * the centre title open log export. A language-change LiveData restarts the screen once, after the
 * language screen was opened from here; the IS_UPDATE_KEY extra and isCheckLanguage stop the
 * restarted copy from restarting again.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityHomeMoreBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.HomeMorePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHomeMoreView;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.utils.AppUtils;

import java.io.File;
import java.util.Objects;

/**
 * 更多设置
 */
public class HomeMoreActivity extends MultipleActivity<HomeMorePresenter<IHomeMoreView>, IUsingHelpView> implements IHomeMoreView {
    private ActivityHomeMoreBinding binding;
    /**
     * Intent extra key. An absent extra counts as true; updateUi sets it false on the intent it
     * restarts with.
     */
    private String IS_UPDATE_KEY = "UPDATE";
    private CustomDialogV2 removeAccountDialog;
    /**
     * Set only by tapping the language row; a restarted instance begins false, so it cannot
     * restart again until that row is tapped.
     */
    private boolean isCheckLanguage;
    public static final int defaultCode;
    public final int maxClickCount = 7;//规定时间内连续点击次数
    public final long clickIntervalMillis = 2 * 1000; //连续点击的间隔时间(毫秒)
    /**
     * Holds the last seven tap times in uptime milliseconds, oldest first; slots stay 0 until
     * seven taps have happened.
     */
    public long[] clickTimes = new long[maxClickCount];

    static {
        defaultCode = 0;
    }

    private void SetButton() {
        /* 当数组最后一位点击次数的时间-数组第一位的时间   ＜规定:间隔时间 视为连续点击七次*/
        //将数组的元素 向前移一个位置 保证数组的最后一个位置永远存放最新的一次点击时间
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //获取最新的点击时间  存放开机至今的毫秒数  用来计算点击的时间间隔
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at 10000, 10300 and so on up to 11800 ms leave clickTimes[0]=10000, which
        // is at least 11800-2000=9800, so export opens. A zero slot passes only when uptime is
        // under 2000 ms.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - clickIntervalMillis)) {
            //当点击事件满足此7次的间隔时间  进入日志导出界面---->
            clickTimes = new long[maxClickCount];
            readyGo(ExportLogActivity.class);
        }
    }

    private void showClearDialog() {
        // A new dialog is built on each tap; only the right button clears files.
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, getString(R.string.clear_cache), getString(R.string.clear_cache_data_only));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearDirectory();
            }
        });
        dialog.show();
    }

    /**
     * Empties log/appLog, then log/dLog, under the app's external files directory. It deletes
     * top-level files and the files one folder down, keeping the folders themselves, and ignores
     * delete results. requireNonNull throws if getExternalFilesDir returns null.
     */
    public void clearDirectory() {

        for (int i = 0; i < 2; i++) {
            // Each pass builds the appLog path first; the second pass swaps in the dLog path.
            String logPath = Objects.requireNonNull(MyApplication.getInstance().getExternalFilesDir("log/appLog")).getAbsolutePath();
            File directory = new File(logPath);
            if (i == 1) {
                logPath = Objects.requireNonNull(MyApplication.getInstance().getExternalFilesDir("log/dLog")).getAbsolutePath();
                directory = new File(logPath);
            }
            // This is a return, not a skip: a missing appLog also skips dLog, and either case
            // skips the toast and size refresh below.
            if (!directory.exists() || !directory.isDirectory()) {
                return; // 目录不存在或不是一个目录
            }
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        // 删除子目录中的文件
                        File[] subFiles = file.listFiles();
                        // Only one level of nesting is reached; files in deeper folders remain.
                        if (subFiles != null) {
                            for (File subFile : subFiles) {
                                if (subFile.isFile()) {
                                    subFile.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
        ToastUtil.show(R.string.data_cleared);
        // Requests the cache size again, the same call initViews makes at start.
        presenter.getCacheSize();
    }

    /**
     * 显示删除账号的弹窗
     */
    private void showRemoveAccountDialog() {
        // Built once and then reused, so later taps only show it again; onDestroy dismisses it if
        // it is still showing.
        if (removeAccountDialog == null) {
            removeAccountDialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(R.string.remove_an_account), WordUtil.getString(R.string.remove_an_account_content));
            removeAccountDialog.getRightTv().setTextColor(getResources().getColor(R.color.C166));
            removeAccountDialog.getRightTv().setText(WordUtil.getString(R.string.logout));
            removeAccountDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAccountDialog.dismiss();
                }
            });
            removeAccountDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAccountDialog.dismiss();
                    // Dismissed before removal starts; no result handling happens here.
                    presenter.removeAccount();
                }
            });
        }
        removeAccountDialog.show();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new HomeMorePresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final View createView() {
        binding = ActivityHomeMoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(getString(R.string.more));
        // The version text is a fixed string, not read from the installed package.
        binding.civVersionInformation.setDefaultContent("V10.5.7.2");
        // LiveData hands a new observer its current value at once, so a restarted instance may see
        // true straight away. The false extra and the false isCheckLanguage keep it from
        // restarting again. The chain restarts only when all three checks hold.
        MyLiveData.getInstance().changeLanguageLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                if (getIntent().getBooleanExtra(IS_UPDATE_KEY, true)) {
                    if (isCheckLanguage) {
                        updateUi();
                    }
                }
            }
        });
        binding.civAccountManagement.setOnClickListener(this);
        binding.civPrivacyPolicy.setOnClickListener(this);
        binding.civUserAgreement.setOnClickListener(this);
        binding.civSwitchLanguage.setOnClickListener(this);
        binding.civVersionInformation.setOnClickListener(this);
        binding.civProblemFeedback.setOnClickListener(this);
        binding.btExit.setOnClickListener(this);
        binding.btLogout.setOnClickListener(this);
        binding.civAbout.setOnClickListener(this);
        binding.civClearCache.setOnClickListener(this);
        // Taps on the centre title feed the seven-tap counter in SetButton.
        binding.titleLayout.tvCenter.setOnClickListener(this);
        presenter.getCacheSize();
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
    public void onClick(View v) {
        // The base click handler is not called; the back arrow is handled here through goBack.
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_left) {
            goBack();
        } else if (id == com.nortaro.coolring.R.id.civ_account_management) {
            readyGo(AccountManageActivity.class);//账号管理
        } else if (id == com.nortaro.coolring.R.id.civ_switch_language) {
            isCheckLanguage = true;
            // Sets the activity's own intent extra back to true so that a later language change
            // can restart the screen.
            getIntent().putExtra(IS_UPDATE_KEY, true);
            readyGo(LanguageSettingActivity.class);//跳转界面
        } else if (id == com.nortaro.coolring.R.id.civ_privacy_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", WordUtil.getString(R.string.privacy_url));
            bundle.putInt("URL_TYPE", 3);
            readyGo(WebViewActivity.class, bundle);//隐私协议
        } else if (id == com.nortaro.coolring.R.id.civ_user_agreement) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
            bundle.putInt("URL_TYPE", 2);
            readyGo(WebViewActivity.class, bundle);//用户协议
        } else if (id == com.nortaro.coolring.R.id.civ_version_information) {
            readyGo(VersionInfoActivity.class);//版本信息
        } else if (id == com.nortaro.coolring.R.id.civ_problem_feedback) {
            readyGo(ProblemFeedbackActivity.class);
        } else if (id == com.nortaro.coolring.R.id.civ_about) {
            readyGo(AboutActivity.class);
        } else if (id == com.nortaro.coolring.R.id.civ_clear_cache) {
            showClearDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_exit) {
            // Unlike the remove-account dialog, a new logout dialog is created on each tap.
            unLogin(context);
        } else if (id == com.nortaro.coolring.R.id.bt_logout) {
            showRemoveAccountDialog();
        } else if (id == com.nortaro.coolring.R.id.tv_center) {
            SetButton();
        }
    }

    /**
     * Restarts by finishing and then starting the same intent; the extra is set false first so the
     * new instance ignores the change that caused it.
     */
    private void updateUi() {
        Intent intent = getIntent();
        intent.putExtra(IS_UPDATE_KEY, false);
        finish();
        startActivity(intent);
    }

    /**
     * Confirms logout. The right button starts presenter.uploadByLogout and closes the dialog at
     * once, before any result. Only onSuccess moves to the login screen; a code error or failure
     * leaves the user here silently. The caller ignores the returned dialog.
     */
    private CustomDialogV2 unLogin(Context context) {
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(R.string.CE_LogOut), WordUtil.getString(R.string.CE_SureLogOut));
        dialog.getRightTv().setTextColor(getResources().getColor(R.color.C166));
        dialog.getRightTv().setText(WordUtil.getString(R.string.exit));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.uploadByLogout(new OnLoadDataListener<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        AppUtils.toLoginActivity();
                    }

                    @Override
                    public void onCodeError(BaseEntity<UserInfo> result) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        /*关闭弹窗，避免内存泄露*/
        if (removeAccountDialog != null && removeAccountDialog.isShowing())
            removeAccountDialog.dismiss();
    }

    @Override
    public void setCacheSizeView(long size) {
        // The raw byte count is formatted by the presenter before display.
        binding.civClearCache.setDefaultContent(presenter.formatFileSize(size));
    }
}
