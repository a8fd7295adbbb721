/*
 * Groups a user's membership state: a list of offers, two boolean flags, and a nested record with
 * start and end times and a status string. Every field is reached through a getter and setter that
 * store and return references unchanged.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.List;

public class VipMemberModel implements Serializable {
    private List<VipCardBean> gameMemberLists;

    private boolean permanent;

    private UserSensoryGameMembers userSensoryGameMembers;

    private boolean vip;

    /**
     * Returns the stored list itself, and the setter keeps the caller's list. Changes made to that
     * list from either side are therefore seen through the model.
     */
    public List<VipCardBean> getGameMemberLists() {
        return gameMemberLists;
    }

    /**
     * A non-static inner class. Creating one needs an enclosing VipMemberModel (model.new
     * UserSensoryGameMembers()), and each instance holds a hidden reference to that model, which
     * Java serialization writes out along with its own fields.
     */
    public class UserSensoryGameMembers implements Serializable {
        private String id;

        /**
         * Start and end are stored independently as longs; nothing checks that the end comes after
         * the start.
         */
        private long membershipEndDate;

        private long membershipStartDate;

        private String membershipStatus;

        private String userId;

        public String getId() {
            return this.id;
        }

        public long getMembershipEndDate() {
            return this.membershipEndDate;
        }

        public long getMembershipStartDate() {
            return this.membershipStartDate;
        }

        public String getMembershipStatus() {
            return this.membershipStatus;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMembershipEndDate(long membershipEndDate) {
            this.membershipEndDate = membershipEndDate;
        }

        public void setMembershipStartDate(long membershipStartDate) {
            this.membershipStartDate = membershipStartDate;
        }

        public void setMembershipStatus(String membershipStatus) {
            this.membershipStatus = membershipStatus;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public UserSensoryGameMembers getUserSensoryGameMembers() {
        return userSensoryGameMembers;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public boolean isVip() {
        return vip;
    }

    public void setGameMemberLists(List<VipCardBean> gameMemberLists) {
        this.gameMemberLists = gameMemberLists;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public void setUserSensoryGameMembers(UserSensoryGameMembers userSensoryGameMembers) {
        this.userSensoryGameMembers = userSensoryGameMembers;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
