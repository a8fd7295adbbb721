/*
 * Lists log files with name, modified time, size and a checkbox, and tracks which are chosen in
 * each LogFileItem's checked flag. In single mode handleSelect also remembers one selected
 * position so the previous pick can be unchecked; in multi mode each tap only flips its own item.
 * Changing the mode always clears every selection, and getSelectedFiles collects the checked files
 * that still exist on disk.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.entity.k6.DateTimeUtil;

import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.LogFileItem;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogFileAdapter extends RecyclerView.Adapter<LogFileAdapter.VH> {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Starts in multi-select until setSelectMode is called.
     */
    private int selectMode = MODE_MULTI;
    /**
     * -1 means no single-mode selection; it is only kept in step with the data while in single
     * mode.
     */
    private int singleSelectedPosition = -1;

    /**
     * The adapter keeps the caller's list reference, so changes the caller makes need a matching
     * notify call.
     */
    private final List<LogFileItem> data;

    public LogFileAdapter(List<LogFileItem> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_log_file, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        LogFileItem item = data.get(position);
        //设置文件名字
        holder.fileName.setText(item.file.getName());
        //设置文件时间
        String modifyDate = DateTimeUtil.getFormatDate(new Date(item.file.lastModified()), "yyyy年MM月dd日 HH:mm");
        holder.fileDate.setText(modifyDate);
        //设置大小
        String fileSize = formatFileSize(item.file.length());

        holder.fileSize.setText(fileSize);

        boolean checked = item.checked;

        holder.checkBox.setChecked(checked);

        // The row and the checkbox share one handler bound to this position, so tapping either
        // toggles the same item; the rebind from notifyItemChanged then sets the box from the
        // data.
        View.OnClickListener listener = view -> handleSelect(position);
        holder.itemView.setOnClickListener(listener);
        holder.checkBox.setOnClickListener(listener);

    }

    private void handleSelect(int position) {
        // Guards the -1 value that RecyclerView uses for a position with no row.
        if (position == -1) return;
        if (selectMode == MODE_SINGLE) {
            // 单选模式：取消上一个并选中当前
            if (singleSelectedPosition == position) {
                data.get(position).checked = false;
                singleSelectedPosition = -1;
                notifyItemChanged(position);
            } else {
                // 取消之前选中的
                if (singleSelectedPosition >= 0 && singleSelectedPosition < data.size()) {
                    data.get(singleSelectedPosition).checked = false;
                    notifyItemChanged(singleSelectedPosition);
                }
                // 选中当前
                data.get(position).checked = true;
                singleSelectedPosition = position;
                notifyItemChanged(position);
            }
        } else {
            // 多选模式：直接取反当前状态
            data.get(position).checked = !data.get(position).checked;
            notifyItemChanged(position);
        }
    }

    // 清空选择
    public void clearSelected() {
        // Resetting the remembered position too keeps single mode from unchecking a stale row
        // later.
        singleSelectedPosition = -1;
        for (LogFileItem item : data) {
            item.checked = false;
        }
        notifyDataSetChanged();
    }


    /**
     * Zero bytes give an empty string. Values are scaled by powers of 1024 with the "#.0" pattern,
     * which always keeps one decimal: 512 gives "512.0 B", 1536 gives "1.5 KB", and 1048576 gives
     * "1.0 MB".
     */
    public String formatFileSize(long fileSize) {
        if (fileSize == 0) {
            return "";
        }
        NumberFormat df = new DecimalFormat("#.0");
        if (fileSize < 1024) {
            return df.format((double) fileSize) + " B";
        } else if (fileSize < 1048576) {
            return df.format((double) fileSize / 1024) + " KB";
        } else {
            return df.format((double) fileSize / 1048576) + " MB";
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the four child views found once per inflated row so binding does not search the layout
     * again.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView fileName;
        public final TextView fileDate;
        public final TextView fileSize;
        public VH(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_file);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileDate = itemView.findViewById(R.id.tv_file_date);
            fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /** 获取选中且存在的文件列表 */
    public List<File> getSelectedFiles() {
        // Skips checked items whose file is null or no longer exists, so the result may be shorter
        // than the number of checked rows.
        List<File> result = new ArrayList<>();

        for (LogFileItem item : data) {
            if (item.checked && item.file != null && item.file.exists()) {
                result.add(item.file);
            }
        }

        return result;
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
        // Clearing on every mode change keeps several ticks from carrying over into single mode.
        clearSelected();
    }
}
