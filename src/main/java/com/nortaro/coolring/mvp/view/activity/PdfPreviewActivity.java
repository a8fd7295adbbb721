/*
 * Displays a PDF manual as a scrolling list of pages. initView derives a local path in the app's
 * external files "pdf" folder from the file name guessed from the download URL, then opens the
 * cached copy if it exists and downloads it otherwise. Pull-to-refresh always downloads again.
 * openPdf wraps the file in a PdfRenderer, hands it to PdfAdapter, and keeps it in pdfRenderer so
 * it can be closed when replaced or when the activity is destroyed. srcFile is shared by initView,
 * the download callbacks and openPdf.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnDownLoadListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DownloadFileUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.databinding.ActivityPdfPreviewBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.PdfAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

import io.reactivex.ObservableEmitter;

import java.io.File;

public class PdfPreviewActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements IDefaultView, OnRefreshListener {


    /**
     * Set in createContentView, so getTitleView and initView must run after it.
     */
    private ActivityPdfPreviewBinding binding;

    /**
     * Local target path for the download; the success callback replaces it with the file it
     * reports.
     */
    private File srcFile;

    /**
     * The renderer behind the list's current adapter, kept only so it can be closed later.
     */
    private PdfRenderer pdfRenderer;
    /**
     * The cached file is named after this URL, so changing it changes the local file name too.
     */
    private String url = "https://manuals.example/wp-content/uploads/2026/03/ER-01-Uesr-Manual.pdf";


    @Override
    public final BasePresenter createPresenter() {
        return new DefaultPresenter<>(this);
    }


    @Override
    public final void onBeforeInit(Bundle savedInstanceState) {

    }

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

    @Override
    public final View createContentView() {
        binding = ActivityPdfPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(getString(R.string.product_manual));

        binding.refreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With null content disposition and MIME type, the name is derived from the URL alone.
        String fileName = URLUtil.guessFileName(url, null, null);
        srcFile = new File(getExternalFilesDir(null) + File.separator + "pdf" + File.separator + fileName);

        // A regular file at the path means a cached copy exists, so the network is skipped.
        if (srcFile.isFile() && srcFile.exists()) {
            openPdf(srcFile);
        } else {
            downloadFile();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh ignores any cached copy: downloadFile deletes it before fetching.
        downloadFile();
    }

    private void downloadFile() {
        // Both onNext and onError stop this loader, so it is cleared on success and on failure.
        FitLoader.showLoading(mActivity);
        RXJavaUtils.backProcessor(mContext, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                // Ensures the parent folder exists before downloading; mkdir creates only this
                // last level.
                String pdfPath = PdfPreviewActivity.this
                        .getExternalFilesDir(null) + File.separator + "pdf";
                File file = new File(pdfPath);
                if (!file.exists()) {
                    file.mkdir();
                }

                // Removing the old copy first means a failed download leaves no stale file, so the
                // next launch downloads again.
                if (srcFile.exists()) {
                    srcFile.delete();
                }

                try {
                    // Success emits a single item, whose value 1 is ignored, to reach onNext;
                    // download errors are forwarded to onError, and progress is not shown.
                    DownloadFileUtil.execute(url, srcFile.getAbsolutePath(), new OnDownLoadListener() {
                        @Override
                        public void onSuccess(File file) {
                            srcFile = file;
                            emitter.onNext(1);
                        }

                        @Override
                        public void onLoading(long current, long total, boolean done) {

                        }

                        @Override
                        public void onError(Throwable e, boolean isChecksumError) {
                            emitter.onError(e);
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown synchronously by execute go down the same error path as
                    // callback errors.
                    e.printStackTrace();
                    emitter.onError(e);
                }

            }

            @Override
            public void onNext(Integer integer) {
                // The refresh indicator is finished on both paths so a pull never stays spinning.
                binding.refreshLayout.finishRefresh();
                FitLoader.stopLoading(mActivity);
                // Opens whichever file the success callback reported, not necessarily the path
                // computed in initView.
                openPdf(srcFile);
            }

            @Override
            public void onError(Throwable throwable) {
                binding.refreshLayout.finishRefresh();
                FitLoader.stopLoading(mActivity);
            }
        });
    }

    private void openPdf(File file) {
        try {
            // Read-only access is enough; once the PdfRenderer constructor succeeds, the renderer
            // owns this descriptor and closes it when the renderer is closed.
            ParcelFileDescriptor fd =
                    ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_READ_ONLY);

            PdfRenderer renderer;
            try {
                renderer = new PdfRenderer(fd);
            } catch (Exception e) {
                // If the renderer cannot be built, nothing owns the descriptor, so it is closed
                // here before rethrowing.
                fd.close();
                throw e;
            }

            PdfAdapter adapter = new PdfAdapter(renderer);

            binding.recyclerView.setAdapter(adapter);

            // The previous renderer is closed only after the new adapter has replaced the one that
            // used it.
            closeRenderer();
            pdfRenderer = renderer;

        } catch (Exception e) {
            // Failures are only logged; the list keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field makes a second call a no-op.
     */
    private void closeRenderer() {
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the renderer and its file descriptor when the screen goes away.
        closeRenderer();
    }


}
