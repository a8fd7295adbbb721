/*
 * Backs a grid of up to four feedback pictures plus an add tile. The list holds image paths, and
 * an empty string stands for the add tile. setDataList appends that tile when fewer than four
 * paths are given, addItem inserts new paths just before the last entry, and getCount never
 * reports more than four rows. getView shows a picture with a delete icon for a path, or the add
 * icon for the empty entry. Clicks go to the ItemOnClickListener and do not change the list here.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedbackPicAdapter extends BaseAdapter {
    private String CLASS_TAG = getClass().getCanonicalName();
    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public final LayoutInflater inflater;

    public ProblemFeedbackPicAdapter(Context context, ItemOnClickListener listener) {
        this.mContext=context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Callbacks for the add tile and the delete icon; the adapter changes no data on either click.
     */
    public interface ItemOnClickListener{
        void openAlbum();
        void delImage(int position);
    }

    private ItemOnClickListener listener;

    /**
     * 增加图片
     */
    public void addItem(String path) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Inserts before the last entry so the empty add slot stays at the end. With [a, b, c,
        // ""], adding d gives [a, b, c, d, ""]; getCount then caps at 4, so the add slot is no
        // longer shown.
        mList.add(mList.size() - 1, path);
        notifyDataSetChanged();
    }

    /** 获取增加图的个数 */
    public int getAddCount() {
        // Empty strings mark the add slot, so only real paths are counted.
        List<String> temp = new ArrayList<>();
        for (String s : mList) {
            if (!TextUtils.isEmpty(s)) {
                temp.add(s);
            }
        }
        return temp.size();
    }

    /** 获取增加的图片列表 */
    public List<String> getAddImages() {
        List<String> temp = new ArrayList<>();
        for (String s : mList) {
            if (!TextUtils.isEmpty(s)) {
                temp.add(s);
            }
        }
        return temp;
    }

    @Override
    public int getCount() {
        // Entries past the fourth are hidden, such as the add slot once four pictures are present.
        if(mList.size()>4){
            return 4;
        }
        return  mList.size();
    }

    public List<String> getDataList() {

        return mList;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String path = (String) getItem(position);
        View inflate = inflater.inflate(R.layout.pro_feed_pic_gridview, null);
        ImageView iv_image = (ImageView) inflate.findViewById(R.id.ivImage);
        ImageView ivAdd = (ImageView) inflate.findViewById(R.id.ivAdd);
        // An empty path marks the add tile: only the add icon shows, and the picture and delete
        // icon are hidden.
        iv_image.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        ivAdd.setVisibility(TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(path)) {
            GlideAppUtils.loadImage(mContext, path, iv_image, com.nortaro.commonlib.R.mipmap.xui_ic_default_img, com.nortaro.commonlib.R.mipmap.xui_ic_default_img);

        } else {
            iv_image.setImageResource(com.nortaro.commonlib.R.mipmap.ic_add_pic);
        }
        final ImageView del = (ImageView) inflate.findViewById(R.id.iv_del);
        del.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile opens the album; on a picture row this view is hidden anyway.
                if (TextUtils.isEmpty(path)) {
                    if(listener!=null){
                        listener.openAlbum();
                    }
                }
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(listener!=null){
                        // The row position equals the index in mList, because rows map one to one
                        // onto list entries.
                        listener.delImage(position);
                    }
            }
        });
        return inflate;
    }


    /**
     * 根据位置删除对应的item
     */
    public void removeItemByPosition(int position) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Leaves the empty add slot as it is; only setDataList appends one.
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 设置进图列表
     */
    public void setDataList(List<String> list) {
        if (mList == null) {
            mList = new ArrayList<String>();
        }
        mList.clear();
        mList.addAll(list);
        // keep an empty slot for the "add" button while under the limit
        if(mList.size()<4){
            mList.add("");
        }
        notifyDataSetChanged();
    }

}
