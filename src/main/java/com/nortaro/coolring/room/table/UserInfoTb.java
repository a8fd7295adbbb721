/*
 * Room entity for the UserInfo table, holding one user's account, profile, body measurements,
 * token and eight spare columns, with the row id inherited from BaseData. Most accessors pass
 * values straight through. Four getters substitute defaults for unset values: birth year, height,
 * head icon and nickname. Room reads private fields through their getters, so when an entity with
 * unset values is saved, those defaults are what get written to the table.
 */
package com.nortaro.coolring.room.table;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;

@Entity(tableName = "UserInfo")
public class UserInfoTb extends BaseData {
    @ColumnInfo(name = "account")
    private String account;
    //账户类型
    @ColumnInfo(name = "accountType")
    private String accountType;
    //出生年月
    @ColumnInfo(name = "birthYear")
    private long birthYear;
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "email")
    private String email;
    //头像地址
    @ColumnInfo(name = "headIcon")
    private String headIcon;
    //身高
    @ColumnInfo(name = "height")
    private int height;
    @ColumnInfo(name = "nickName")
    //昵称
    private String nickName;
    //用户密码
    @ColumnInfo(name = "password")
    private String password;
    //预留
    @ColumnInfo(name = "reserve_1")
    private String reserve_1;
    //预留
    @ColumnInfo(name = "reserve_2")
    private String reserve_2;
    //预留
    @ColumnInfo(name = "reserve_3")
    private String reserve_3;
    //预留
    @ColumnInfo(name = "reserve_4")
    private String reserve_4;
    //预留
    @ColumnInfo(name = "reserve_5")
    private int reserve_5;
    //预留
    @ColumnInfo(name = "reserve_6")
    private int reserve_6;
    //预留
    @ColumnInfo(name = "reserve_7")
    private long reserve_7;
    //预留
    @ColumnInfo(name = "reserve_8")
    private long reserve_8;
    //性别
    @ColumnInfo(name = "sex")
    private int sex;
    //用户token
    @ColumnInfo(name = "token")
    private String token;
    //用户类型
    @ColumnInfo(name = "userType")
    private int userType;
    //体重
    @ColumnInfo(name = "weight")
    private int weight;

    public String getAccount() {
        return this.account;
    }

    public String getAccountType() {
        return this.accountType;
    }

    /**
     * Only a stored 0 counts as unset and is replaced by the fixed value 199006; any other value,
     * including a negative one, is returned as stored. Example: a new row whose birthYear was
     * never set reads back 199006, while setBirthYear(5) reads back 5.
     */
    public long getBirthYear() {
        long year = this.birthYear;
        if(year==0L) year = 199006L;
        return year;
    }

    public long getCreationTime() {
        return this.creationTime;
    }

    public String getEmail() {
        return this.email;
    }

    public String getHeadIcon() {
        // TextUtils.isEmpty is true for both null and the empty string, so this getter never
        // returns null; an unset icon comes back as "".
        return TextUtils.isEmpty(this.headIcon) ? "":this.headIcon;
    }

    /**
     * Exactly 0 is treated as unset and becomes 170, so height 0 reads 170 and height 165 reads
     * 165; negative values are not replaced.
     */
    public int getHeight() {
        int h = this.height;
        if(h==0){
            h = 170;
        }
        return h;
    }

    /**
     * A null or empty nickname falls back to the app_name string resource, looked up through
     * WordUtil on every call, so the fallback follows the current resources until a real name is
     * set.
     */
    public String getNickName() {
        return TextUtils.isEmpty(this.nickName)? WordUtil.getString(R.string.app_name):this.nickName;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * The eight spare columns get no defaults and pass through unchanged; their types (four
     * String, two int, two long) are part of the table schema, so changing one requires a Room
     * migration.
     */
    public String getReserve_1() {
        return this.reserve_1;
    }

    public String getReserve_2() {
        return this.reserve_2;
    }

    public String getReserve_3() {
        return this.reserve_3;
    }

    public String getReserve_4() {
        return this.reserve_4;
    }

    public int getReserve_5() {
        return this.reserve_5;
    }

    public int getReserve_6() {
        return this.reserve_6;
    }

    public long getReserve_7() {
        return this.reserve_7;
    }

    public long getReserve_8() {
        return this.reserve_8;
    }

    public int getSex() {
        return this.sex;
    }

    public String getToken() {
        return this.token;
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * Unlike getHeight, no default applies here: an unset weight reads back as 0.
     */
    public int getWeight() {
        return this.weight;
    }

    /**
     * _id is declared in BaseData, not in this class; these two accessors read and write the
     * inherited field.
     */
    public int get_id() {
        return this._id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBirthYear(long birthYear) {
        this.birthYear = birthYear;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReserve_1(String reserve_1) {
        this.reserve_1 = reserve_1;
    }

    public void setReserve_2(String reserve_2) {
        this.reserve_2 = reserve_2;
    }

    public void setReserve_3(String reserve_3) {
        this.reserve_3 = reserve_3;
    }

    public void setReserve_4(String reserve_4) {
        this.reserve_4 = reserve_4;
    }

    public void setReserve_5(int reserve_5) {
        this.reserve_5 = reserve_5;
    }

    public void setReserve_6(int reserve_6) {
        this.reserve_6 = reserve_6;
    }

    public void setReserve_7(long reserve_7) {
        this.reserve_7 = reserve_7;
    }

    public void setReserve_8(long reserve_8) {
        this.reserve_8 = reserve_8;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
