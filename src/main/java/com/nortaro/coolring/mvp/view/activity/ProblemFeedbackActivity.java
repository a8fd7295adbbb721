/*
 * Collects a problem report: one or more category labels, a description, a contact address, up to
 * the shown "/4" images and an agreement checkbox. The submit button is enabled only while at
 * least one label is selected and the description is not empty. A click also requires the checkbox
 * before the presenter receives the trimmed texts, the comma-joined labels and the image paths.
 * Images come from the gallery picker, are compressed, and go into the grid adapter, whose count
 * drives the picture counter. A layout listener shows a placeholder and scrolls while the soft
 * keyboard is open.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.CopyFileByUri;
import com.nortaro.commonlib.utils.ImageCompressionUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityProblemfeedbackBinding;
import com.nortaro.coolring.mvp.presenter.ProblemFeedbackPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.ProblemFeedbackPicAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IProblemFeedbackView;
import com.nortaro.coolring.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 问题反馈
 */

public class ProblemFeedbackActivity extends MultipleActivity<ProblemFeedbackPresenter<IProblemFeedbackView>, IProblemFeedbackView> implements IProblemFeedbackView, ProblemFeedbackPicAdapter.ItemOnClickListener {
    private ActivityProblemfeedbackBinding binding;
    /**
     * Request code for the gallery pick; onActivityResult handles only results carrying it.
     */
    private static final int CODE_SELECT = 12;
    /**
     * Holds the picked image paths; getAddCount feeds the "n/4" counter and getAddImages feeds
     * submission.
     */
    private ProblemFeedbackPicAdapter adapter;

    @Override
    public final BasePresenter createPresenter() {
        return new ProblemFeedbackPresenter<>(this);
    }

    /**
     * 获取title
     */
    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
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

    /**
     * 创建内容
     */
    @Override
    public final View createContentView() {
        binding = ActivityProblemfeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化view
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(WordUtil.getString(R.string.problem_feedback));

        setStatusBarDarkFont(true);

        adapter = new ProblemFeedbackPicAdapter(mContext, this);

        binding.gridview.setAdapter(adapter);

        List<String> list = new ArrayList<>();

        // The form starts with no images, so the counter first reads "0/4".
        adapter.setDataList(list);

        binding.tvPicCount.setText(adapter.getAddCount() + "/4");

        binding.labelView.setLabels(AppUtils.getQuestionFeedbackType(mContext));
        // Selecting or clearing a label re-checks whether submit may be enabled.
        binding.labelView.setOnLabelClickListener((label, data, position) -> {
            setBtSureState();
        });


        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Shows the character count, e.g. "hello" gives "5/200"; the 200 is only
                    // displayed here, not enforced.
                    binding.tvCount.setText(editable.toString().length() + "/200");
                } else {
                    binding.tvCount.setText("0/200");
                }
                // Typing re-checks the submit state together with the label selection.
                setBtSureState();
            }
        });
        // Pre-fills the contact field with the stored user's email, or leaves it blank when there
        // is no stored user or no email.
        UserInfo userInfo = (UserInfo) SPUtils.readObject("USERINFO");
        if (Objects.nonNull(userInfo)) {
            String mail = !TextUtils.isEmpty(userInfo.getEmail()) ? userInfo.getEmail() : "";
            binding.etContact.setText(mail);
        }

        // Clicks reach onClick, which reacts only to the bt_sure id.
        binding.btSure.setOnClickListener(this);

        // Show a placeholder and scroll up while the soft keyboard covers the input
        binding.etContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                binding.etContent.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.etContent.getRootView().getHeight();
                // The keyboard height is the root height minus the visible frame's bottom, e.g. a
                // root of 2000 with a bottom of 1100 gives 900.
                int keypadHeight = screenHeight - r.bottom;

                // Anything above 15% of the root height counts as an open keyboard, e.g. 900 >
                // 300, which keeps small insets such as navigation bars from triggering it.
                if (keypadHeight > screenHeight * 0.15) {
                    binding.placeholderView.setVisibility(View.VISIBLE);
                    // Scrolls a fixed 600 pixels so the description box stays above the keyboard.
                    binding.scrollView.scrollTo(0, 600);
                } else {
                    binding.placeholderView.setVisibility(View.GONE);
                    // Requires the description box to sit in a RelativeLayout, since its layout
                    // params are cast to that type.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.etContent.getLayoutParams();
                    int height = layoutParams.height;
                    // With the keyboard closed, scrolls to the box's declared layout height.
                    binding.scrollView.scrollTo(0, height);
                }
            }
        });
    }

    private void setBtSureState() {
        List<String> list = binding.labelView.getSelectLabelDatas();
        // Enables submit only when both conditions hold; either one missing disables it.
        if (!list.isEmpty() && !TextUtils.isEmpty(binding.etContent.getText())) {
            binding.btSure.setEnabled(true);
        } else {
            binding.btSure.setEnabled(false);
        }
    }


    @Override
    final public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                // Cancelled picks or results without a URI are ignored.
                if (data != null && data.getData() != null) {
                    try {
                        Uri selectedImage = data.getData();
                        String path = CopyFileByUri.getPath(mContext,selectedImage);
                        // Compresses the picked image at gear 3 and stores the compressed file's
                        // path, not the original's.
                        File newFile = ImageCompressionUtil.get(mContext)
                                .load(new File(path))
                                .putGear(3)
                                .launch();
                        adapter.addItem(newFile.getAbsolutePath());
                        binding.tvPicCount.setText(adapter.getAddCount() + "/4");
                    } catch (NullPointerException e) {
                        ToastUtil.showToast("Unable to add the selected image");
                    }
                }
            }
        }
        // The base class still receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void delImage(int position) {
        adapter.removeItemByPosition(position);
        binding.tvPicCount.setText(adapter.getAddCount() + "/4");
    }

    @Override
    public void openAlbum() {
        // Limits the picker to images in shared external storage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_SELECT);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first for every view.
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_sure) {
            // The agreement checkbox is checked only here, so an enabled button can still refuse
            // to send.
            if (!binding.cbAgree.isChecked()) {
                ToastUtil.showToast(R.string.share_logs_agree);
            } else {
                mPresenter.sendProblemFeedBack(binding.etContent.getText().toString().trim(), binding.etContact.getText().toString().trim(), getSelectLabs(), adapter.getAddImages());
            }
        }
    }

    /**
     * Joins selected labels with commas and no trailing separator, e.g. ["A","B"] gives "A,B" and
     * no selection gives "".
     */
    private String getSelectLabs() {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = binding.labelView.getSelectLabelDatas();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i));
            if (i != list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    private void showFeedBackDialog(String title, String contact) {
    }


}
