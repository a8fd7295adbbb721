package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper;

import android.os.Build;

import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.CommonPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.HonorPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.HuaweiPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.IphoneType;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.MeizuPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.OppoPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.SumsangPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.VivoPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.XiaoMiPhone;

public class ObtainPhoneTypeUtils {

    public static final String UN_PROCESS = "";

    /**
     * Maps Build.BRAND and Build.MANUFACTURER to a vendor class. A null or unknown brand gets a
     * CommonPhone with an empty name.
     */
    public static IphoneType getPhoneType() {
        String mType = Build.BRAND;
        if (mType == null) {
            return new CommonPhone(UN_PROCESS);
        }
        String temp = mType.trim();
        try {
            String Mained = Build.MANUFACTURER;
            // Branch order matters because equalsIgnoreCase ignores case but startsWith does not.
            // A "Huawei" brand matches the Huawei branch. A brand like "HuaweiX" with another
            // manufacturer only reaches the Honor check.
            if("OPPO".equalsIgnoreCase(mType) || OppoPhone.NAME.equalsIgnoreCase(Mained) || temp.startsWith("OPPO")) {
                return new OppoPhone(temp);
            } else if("vivo".equalsIgnoreCase(mType) || "vivo".equalsIgnoreCase(Mained) || temp.startsWith("vivo")) {
                return new VivoPhone(temp);
            } else if(HuaweiPhone.NAME.equalsIgnoreCase(mType) || HuaweiPhone.NAME.equalsIgnoreCase(Mained) || temp.startsWith(HuaweiPhone.NAME)) {
                return new HuaweiPhone(temp);
            } else if(temp.startsWith(HonorPhone.NAME) || temp.startsWith(HonorPhone.NAME_1)) {
                return new HonorPhone(temp);
            } else if(XiaoMiPhone.NAME.equalsIgnoreCase(mType) || XiaoMiPhone.NAME.equalsIgnoreCase(Mained) || temp.startsWith(XiaoMiPhone.NAME) ||
                    temp.startsWith(XiaoMiPhone.NAME1) || temp.startsWith(XiaoMiPhone.NAME2) || temp.startsWith(XiaoMiPhone.NAME3)) {
                return new XiaoMiPhone(temp);
            } else if(temp.startsWith(SumsangPhone.NAME)) {
                return new SumsangPhone(temp);
            } else if("MEIZU".equalsIgnoreCase(mType) || "MEIZU".equalsIgnoreCase(Mained) || "22c4185e".equalsIgnoreCase(mType) || temp.startsWith(MeizuPhone.NAME)) {
                return new MeizuPhone(temp);
            } else {
                return new CommonPhone(UN_PROCESS);
            }
        }catch (Exception e){
            e.printStackTrace();
            return new CommonPhone(UN_PROCESS);
        }
    }
}
