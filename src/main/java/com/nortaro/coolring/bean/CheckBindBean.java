/*
 * Holds whether a phone is bound and which phone, through plain accessors; unlike most beans here
 * it is not Serializable.
 */
package com.nortaro.coolring.bean;

public class CheckBindBean {


    private boolean hasBindPhone;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public boolean isHasBindPhone() {
        return hasBindPhone;
    }

    public void setHasBindPhone(boolean hasBindPhone) {
        this.hasBindPhone = hasBindPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
