/*
 * Wraps the view tree of the activity_export_log layout in one object whose fields give typed
 * access to its required children. The inflate overloads build that tree and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind searches below the root for
 * each id, wraps the titleLayout view in a TitleViewBinding, and either returns a fully filled
 * instance or throws, so no field of a returned instance is null. The root must be a LinearLayout,
 * since bind casts it.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityExportLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnExport;

  @NonNull
  public final Button btnOpenDownload;

  @NonNull
  public final StateButton btnShare;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final NestedScrollView svResult;

  /**
   * Holds the binding that TitleViewBinding.bind returns for the view with id titleLayout, not
   * that view itself.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvResult;

  private ActivityExportLogBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnExport,
      @NonNull Button btnOpenDownload, @NonNull StateButton btnShare,
      @NonNull RecyclerView rvFiles, @NonNull NestedScrollView svResult,
      @NonNull TitleViewBinding titleLayout, @NonNull TextView tvPath, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnOpenDownload = btnOpenDownload;
    this.btnShare = btnShare;
    this.rvFiles = rvFiles;
    this.svResult = svResult;
    this.titleLayout = titleLayout;
    this.tvPath = tvPath;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that inflate returns the inflated root rather than the
    // parent; parent is still passed so its layout params apply to root.
    View root = inflater.inflate(R.layout.activity_export_log, parent, false);
    // True here needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportLogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_export;
      // Example: with btn_export found and btn_open_download absent, id is left at
      // R.id.btn_open_download and the message names that view.
      StateButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_open_download;
      Button btnOpenDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      StateButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.sv_result;
      NestedScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityExportLogBinding((LinearLayout) rootView, btnExport, btnOpenDownload,
          btnShare, rvFiles, svResult, binding_titleLayout, tvPath, tvResult);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
