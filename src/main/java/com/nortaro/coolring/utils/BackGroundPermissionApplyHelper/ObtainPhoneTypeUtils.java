/*
 * Maps Build.BRAND and Build.MANUFACTURER to one IphoneType handler and passes the trimmed brand
 * as the handler's name. Brands are tested in a fixed order and the first match wins, so a brand
 * that fits several rules goes to the earliest one. A null brand, an unknown brand, or any
 * exception thrown while matching gives a CommonPhone named UN_PROCESS.
 */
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

    /**
     * Name given to every CommonPhone built here. It marks a device that no brand rule matched.
     */
    public static final String UN_PROCESS = "";

    public static IphoneType getPhoneType() {
        String brand = Build.BRAND;
        // Without this check, brand.trim() below would throw a NullPointerException.
        if (brand == null) {
            return new CommonPhone(UN_PROCESS);
        }
        // The prefix checks below use this trimmed value and are case-sensitive, while the
        // equalsIgnoreCase checks use the raw brand. For example, a brand of " OPPO" fails the raw
        // comparison and matches only through startsWith on "OPPO".
        String trimmedBrand = brand.trim();
        try {
            String manufacturer = Build.MANUFACTURER;
            if("OPPO".equalsIgnoreCase(brand) || OppoPhone.NAME.equalsIgnoreCase(manufacturer) || trimmedBrand.startsWith("OPPO")) {
                return new OppoPhone(trimmedBrand);
            } else if("vivo".equalsIgnoreCase(brand) || "vivo".equalsIgnoreCase(manufacturer) || trimmedBrand.startsWith("vivo")) {
                return new VivoPhone(trimmedBrand);
            } else if(HuaweiPhone.NAME.equalsIgnoreCase(brand) || HuaweiPhone.NAME.equalsIgnoreCase(manufacturer) || trimmedBrand.startsWith(HuaweiPhone.NAME)) {
                return new HuaweiPhone(trimmedBrand);
            } else if(trimmedBrand.startsWith(HonorPhone.NAME) || trimmedBrand.startsWith(HonorPhone.NAME_1)) {
                // Reached only when the Huawei rule did not match. An exact "Huawei" brand is
                // already caught above in any case, so NAME_1 catches brands that start with
                // "Huawei" but are longer or padded with spaces, provided the manufacturer is not
                // HUAWEI.
                return new HonorPhone(trimmedBrand);
            } else if(XiaoMiPhone.NAME.equalsIgnoreCase(brand) || XiaoMiPhone.NAME.equalsIgnoreCase(manufacturer) || trimmedBrand.startsWith(XiaoMiPhone.NAME) ||
                    trimmedBrand.startsWith(XiaoMiPhone.NAME1) || trimmedBrand.startsWith(XiaoMiPhone.NAME2) || trimmedBrand.startsWith(XiaoMiPhone.NAME3)) {
                // The "MI" prefix matches any trimmed brand that starts with those two capitals,
                // for example "MIabc".
                return new XiaoMiPhone(trimmedBrand);
            } else if(trimmedBrand.startsWith(SumsangPhone.NAME)) {
                // Samsung is recognised only by a case-sensitive "samsung" prefix on the trimmed
                // brand. Neither the manufacturer nor other casings are checked.
                return new SumsangPhone(trimmedBrand);
            } else if("MEIZU".equalsIgnoreCase(brand) || "MEIZU".equalsIgnoreCase(manufacturer) || "22c4185e".equalsIgnoreCase(brand) || trimmedBrand.startsWith(MeizuPhone.NAME)) {
                // Matches when the raw brand or the manufacturer equals MEIZU in any case, when
                // the brand equals one more fixed string, or when the trimmed brand starts with
                // the "Flyme" prefix.
                return new MeizuPhone(trimmedBrand);
            } else {
                return new CommonPhone(UN_PROCESS);
            }
        }catch (Exception e){
            // Any runtime failure during matching is printed and then treated like an unknown
            // brand.
            e.printStackTrace();
            return new CommonPhone(UN_PROCESS);
        }
    }
}
