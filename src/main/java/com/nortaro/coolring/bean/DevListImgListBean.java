/*
 * Serializable list of image records keyed by an int type id, with lookups that return the
 * matching image URL or an empty string. The nested record's equality uses typeId only, and both
 * lookups rely on this by probing the list with a new record that carries just the type id.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.List;

public class DevListImgListBean implements Serializable {

    private int maxId, state;
    private List<DevListImgBean> list;


    /**
     *
     * @param typeId
     * @param customerId 自己的customerId
     * @return
     */
    public String getDevUrl(int typeId,String customerId){
        DevListImgBean devListImgBean = new DevListImgBean();
        devListImgBean.setTypeId(typeId);
        // contains uses DevListImgBean.equals, so this check passes whenever any record has the
        // type id, whatever its customer.
        if (list != null && !list.isEmpty() && list.contains(devListImgBean)) {
            String devUrl = "";
            //查找自己的数据
            for (int i = 0;i < list.size();i++){
                DevListImgBean devImg = list.get(i);
                // First pass prefers a record for the caller's own customer id; customerId must be
                // non-null here or equals throws.
                if(typeId == devImg.typeId && customerId.equals(devImg.customerId)){
                    devUrl = devImg.watchUrl;
                    return devUrl;
                }
            }
            //如果没有，就查公共的
            for (int i = 0;i < list.size();i++){
                DevListImgBean devImg = list.get(i);
                if(typeId == devImg.typeId && "0".equals(devImg.customerId)){
                    devUrl = devImg.watchUrl;
                    return devUrl;
                }
            }
            return devUrl;
        }
        return "";
    }

    public String getDevUrl(int typeId) {
        DevListImgBean devListImgBean = new DevListImgBean();
        devListImgBean.setTypeId(typeId);
        if (list != null && !list.isEmpty() && list.contains(devListImgBean)) {
            // indexOf also matches on typeId only, so the first record of that type wins whatever
            // its customer id.
            return list.get(list.indexOf(devListImgBean)).getWatchUrl();
        }
        return "";
    }

    public List<DevListImgBean> getList() {
        return list;
    }

    public int getMaxId() {
        return maxId;
    }

    public int getState() {
        return state;
    }

    public void setList(List<DevListImgBean> list) {
        this.list = list;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Inner non-static class, so every record holds a reference to an enclosing
     * DevListImgListBean; the lookups create probes within the current instance.
     */
    public class DevListImgBean implements Serializable {

        private String watchUrl,customerId;
        private int typeId;

        /**
         * Compares typeId only, consistent with hashCode, so records differing in URL or customer
         * count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || getClass() != obj.getClass())
                return false;
            DevListImgBean that = (DevListImgBean) obj;
            return typeId == that.typeId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getWatchUrl() {
            return watchUrl;
        }

        @Override
        public int hashCode() {
            return Integer.valueOf(typeId).hashCode();
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setWatchUrl(String watchUrl) {
            this.watchUrl = watchUrl;
        }
    }
}
