/*
 * Holds the point task page as one object per task, plus the user's current point total. Each task
 * gets its own nested class even where the shapes match: BindPhoneBean and ShareGameBean both
 * carry is_complete and point, while ShareArticleBean and InviteFriendBean carry only point and so
 * have no completion flag. SignInBean alone adds remark, addpoint and topoint. Every field is
 * read-only.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 积分任务（SHOP_POINT）。is_complete 为 1 表示已完成
 */
public class PointTaskBean {

    private UserPointBean user_point;
    private SignInBean sign_in;
    private BindPhoneBean bind_phone;
    private ShareGameBean share_game;
    private ShareArticleBean share_article;
    private InviteFriendBean invite_friend;

    public UserPointBean getUser_point() {
        return user_point;
    }

    public SignInBean getSign_in() {
        return sign_in;
    }

    public BindPhoneBean getBind_phone() {
        return bind_phone;
    }

    public ShareGameBean getShare_game() {
        return share_game;
    }

    public ShareArticleBean getShare_article() {
        return share_article;
    }

    public InviteFriendBean getInvite_friend() {
        return invite_friend;
    }

    public static class UserPointBean {

        /**
         * The point total is a string, so parse it before any arithmetic.
         */
        private String shop_point;

        public String getShop_point() {
            return shop_point;
        }
    }

    public static class SignInBean {

        /**
         * An int, so a missing value reads 0, meaning not completed.
         */
        private int is_complete;
        private String remark;
        private String addpoint;
        private String topoint;

        public int getIs_complete() {
            return is_complete;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddpoint() {
            return addpoint;
        }

        public String getTopoint() {
            return topoint;
        }
    }

    public static class BindPhoneBean {

        private int is_complete;
        private String point;

        public int getIs_complete() {
            return is_complete;
        }

        public String getPoint() {
            return point;
        }
    }

    public static class ShareGameBean {

        private int is_complete;
        private String point;

        public int getIs_complete() {
            return is_complete;
        }

        public String getPoint() {
            return point;
        }
    }

    public static class ShareArticleBean {

        private String point;

        public String getPoint() {
            return point;
        }
    }

    public static class InviteFriendBean {

        private String point;

        public String getPoint() {
            return point;
        }
    }
}
