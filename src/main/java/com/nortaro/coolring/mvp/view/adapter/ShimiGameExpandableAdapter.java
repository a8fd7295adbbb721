/*
 * Shows games grouped under string labels in an expandable list. setMap supplies a map from label
 * to game list. Group positions are matched to keys by walking the map's key set, so group order
 * follows the map's iteration order. Each group shows its label and at most its first two games,
 * and every row view is inflated fresh on each call.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.entity.SMGameInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShimiGameExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setMap is called; getGroupCount then returns 0, so the list asks for no other
     * rows.
     */
    private Map<String, List<SMGameInfo>> map;
    /**
     * Used for inflation and image loading; the no-argument constructor leaves it null.
     */
    private Context context;

    public ShimiGameExpandableAdapter() {

    }

    public ShimiGameExpandableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SMGameInfo getChild(int groupPosition, int childPosition) {
        // Counts through the keys until the index equals groupPosition; if no key matches, an
        // empty SMGameInfo is returned instead.
        int index = 0;
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (groupPosition == index) {
                List<SMGameInfo> list = map.get(key);
                return list.get(childPosition);
            }
            index++;
        }
        return new SMGameInfo();
    }

    @Override
    public String getGroup(int groupPosition) {
        int index = 0;
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (groupPosition == index)
                return key;
            index++;
        }
        // Fallback label returned when groupPosition is past the last key.
        return "xxx";
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Looks up by key string, not by group index.
     */
    public List<SMGameInfo> getChildList(String groupPosition) {
        return map.get(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_shimi_game, null);
        SMGameInfo child = getChild(groupPosition, childPosition);
        TextView textView = (TextView) convertView.findViewById(
                R.id.tv_title);
        textView.setText(child.getGname());
        TextView detail = (TextView) convertView.findViewById(
                R.id.tv_detail);
        textView.setText(child.getGname().trim());
        detail.setText(child.getTitle());
        ImageView ivPhoto=convertView.findViewById(
                R.id.iv_photo);
        GlideAppUtils.loadRoundedImage(context,child.getBackground(),ivPhoto,20);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int index = 0;
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (groupPosition == index) {
                // A key mapped to null counts as an empty group. For example, a list of five games
                // yields 2 children, and a list of one yields 1.
                if (map.get(key) == null) {
                    return 0;
                }
                // at most two games are shown per group
                return Math.min(map.get(key).size(), 2);
            }
            index++;

        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return map == null ? 0 : map.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0, and hasStableIds returns false, so the list does not rely on them.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_shimi_game_group, null);
        TextView tv_name = (TextView) convertView.findViewById(
                R.id.tv_label);
        tv_name.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    public void setMap(Map<String, List<SMGameInfo>> map) {
        this.map = map;
        notifyDataSetChanged();
    }

}
