/*
 * Lists scanned Bluetooth devices, showing each name, a type image loaded with Glide from the
 * device type and version in the manufacturer info, the Bluetooth address formatted into the
 * device_number string, and a charging icon.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import ce.com.cenewbluesdk.entity.MyBleDevice;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.CommonUtils;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.utils.AppUtils;

public class DeviceAdapter extends CommonAdapter<MyBleDevice> {
    public DeviceAdapter() {
        super(R.layout.item_device);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBleDevice device) {
        holder.setText(R.id.tv_devName, device.getName());

        Context context = getContext();
        // icon_ring2 is passed both as the placeholder and as the error image.
        GlideAppUtils.loadImage(context, AppUtils.getDevTypeSrc(device.getmK6ManufacturerInfo().devType, device.getmK6ManufacturerInfo().versionInfo), (ImageView) holder.getView(R.id.iv_dev_type), com.nortaro.commonlib.R.mipmap.icon_ring2, com.nortaro.commonlib.R.mipmap.icon_ring2);

        holder.setText(R.id.tv_devMac, String.format(CommonUtils.getString(com.nortaro.commonlib.R.string.device_number), device.getmBluetoothDevice().getAddress()));

        // The charging icon is visible only when batterStatus equals 1.
        holder.setGone(R.id.iv_battery_charging, device.getmK6ManufacturerInfo().batterStatus != 1);


    }


}
