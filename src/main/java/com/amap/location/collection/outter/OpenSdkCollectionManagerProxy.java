/*
 * Entry point for an embedding SDK. The constructor and the chained setters write header fields
 * and the network, log and uptunnel implementations through static HeaderConfig and AmapContext
 * calls, so none of these settings are held in the instance. The remaining methods forward to
 * collection, upload and signal freshness singletons. The upload path is getCollectionData per
 * sample, then getHeader, then getUploadData to join header, current data and the collected list,
 * then syncUploadData. updateWifi and updateCell feed RssiManager, so later freshness lookups see
 * the latest scans.
 */
package com.amap.location.collection.outter;

import androidx.annotation.NonNull;

import com.amap.location.collection.builder.UploadBufferBuilder;
import com.amap.location.collection.collector.FpsCollector;
import com.amap.location.collection.common.CollectionData;
import com.amap.location.collection.common.CollectionUploader;
import com.amap.location.collection.freshness.RssiManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.header.HeaderConfig;
import com.amap.location.support.log.ILog;
import com.amap.location.support.network.INetwork;
import com.amap.location.support.uptunnel.IUpTunnel;

import java.util.List;

/**
 * description : OpenSdk采集代理
 */
public class OpenSdkCollectionManagerProxy {

    private static final String TAG = "OpenSdkCollectionManagerProxy";

    /**
     * 构造函数
     */
    public OpenSdkCollectionManagerProxy(@NonNull String productVersion, @NonNull String mapkey,
            @NonNull String license, @NonNull String processName,
            @NonNull INetwork iNetwork) {
        // Fixed product id and version values; the version name "v74" matches what getVersion
        // returns.
        HeaderConfig.setProductId((byte) 4);
        HeaderConfig.setProcessName(processName);
        HeaderConfig.setVersionCode(String.valueOf(74));
        HeaderConfig.setVersionName("v74");

        HeaderConfig.setProductVerion(productVersion);
        HeaderConfig.setMapkey(mapkey);
        HeaderConfig.setLicense(license);
        // Installs the network client passed in; setNetworkClient can replace it later through the
        // same call.
        AmapContext.initNetwork(iNetwork);
    }

    /**
     * 获取采集数据
     */
    public CollectionData getCollectionData(FpsCollector.Data data) {
        // Builds one CollectionData from a collector sample; such results form the list passed to
        // getUploadData.
        return FpsCollector.getInstance().build(data);
    }

    /**
     * 获取上传数据的文件头
     */
    public byte[] getHeader() {
        return UploadBufferBuilder.getInstance().createHeader();
    }

    /**
     * 获取上传数据
     */
    public byte[] getUploadData(byte[] header, byte[] curData, List<CollectionData> dataList) {
        // header is normally the array returned by getHeader, combined here with curData and
        // dataList into one buffer.
        return UploadBufferBuilder.getInstance().createUploadData(header, curData, dataList);
    }

    /**
     * 同步上传数据
     */
    public boolean syncUploadData(byte[] data) {
        // Runs on the caller's thread and returns doUpload's boolean result as is.
        return CollectionUploader.doUpload(0, data);
    }

    /**
     * 更新WIFI
     */
    public void updateWifi(List<AmapWifi> wifiList) {
        // Null or empty lists are ignored by RssiManager, which keeps the previous scan.
        RssiManager.updateWifiList(wifiList);
    }

    /**
     * 更新Cell
     */
    public void updateCell(List<AmapCell> cellList) {
        RssiManager.updateCellList(cellList);
    }

    public String getVersion() {
        return "v74";
    }

    public void setLogImpl(ILog iLog) {
        AmapContext.initLog(iLog);
    }

    public void setUptunnelImpl(IUpTunnel iUpTunnel) {
        AmapContext.initUptunnel(iUpTunnel);
    }

    public void setNetworkClient(INetwork iNetwork) {
        AmapContext.initNetwork(iNetwork);
    }

    /**
     * Each setter writes one header field and returns this, so calls can be chained after
     * construction.
     */
    public OpenSdkCollectionManagerProxy setOaid(String oaid) {
        HeaderConfig.setOaid(oaid);
        return this;
    }

    public OpenSdkCollectionManagerProxy setAdiu(String adiu) {
        HeaderConfig.setAdiu(adiu);
        return this;
    }

    public OpenSdkCollectionManagerProxy setDiu(String diu) {
        HeaderConfig.setDiu(diu);
        return this;
    }

    public OpenSdkCollectionManagerProxy setTid(String tid) {
        HeaderConfig.setTid(tid);
        return this;
    }


    public OpenSdkCollectionManagerProxy setManufacturer(String manufacturer) {
        HeaderConfig.setManufacturer(manufacturer);
        return this;
    }

    public OpenSdkCollectionManagerProxy setSerialNum(String serialNum) {
        HeaderConfig.setSerialNum(serialNum);
        return this;
    }

    public OpenSdkCollectionManagerProxy setBrand(String brand) {
        HeaderConfig.setBrand(brand);
        return this;
    }

    public OpenSdkCollectionManagerProxy setDeviceMode(String deviceMode) {
        HeaderConfig.setDeviceMode(deviceMode);
        return this;
    }

    public OpenSdkCollectionManagerProxy setSystemVersionInt(int systemVersionInt) {
        HeaderConfig.setSystemVersionInt(systemVersionInt);
        return this;
    }

    public OpenSdkCollectionManagerProxy setSystemVersioString(String systemVersioString) {
        HeaderConfig.setSystemVersioString(systemVersioString);
        return this;
    }

    public OpenSdkCollectionManagerProxy setDeviceMacLong(long deviceMacLong) {
        HeaderConfig.setDeviceMacLong(deviceMacLong);
        return this;
    }

    public OpenSdkCollectionManagerProxy setDeviceMacString(String deviceMacString) {
        HeaderConfig.setDeviceMacString(deviceMacString);
        return this;
    }

    public OpenSdkCollectionManagerProxy setImsi(String imsi) {
        HeaderConfig.setImsi(imsi);
        return this;
    }

}
