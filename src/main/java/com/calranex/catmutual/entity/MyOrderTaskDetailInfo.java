/*
 * Wraps a single TaskEntity, which may in turn hold a User_infoEntity, giving a three-level chain
 * of mutable holders. Setters store values and references as given and getters return them
 * unchanged, so a caller must null-check getTask() and then getUser_info() before reading nested
 * values. Both nested types are inner classes: a TaskEntity is created through a
 * MyOrderTaskDetailInfo, and a User_infoEntity through a TaskEntity.
 */
package com.calranex.catmutual.entity;

public class MyOrderTaskDetailInfo {

    /**
     * Null until setTask runs, and every other value in this file is reached through it.
     */
    private TaskEntity task;

    public void setTask(TaskEntity task) {
        this.task = task;
    }

    public TaskEntity getTask() {
        return task;
    }

    /**
     * The field set is close to IndexInfo.ItemsEntity plus check_failed_reason, task_status and
     * pic, but id here is an int and verify_pic a String, so values can't be copied between the
     * two types without casts or conversion.
     */
    public class TaskEntity {

        private String title;
        /**
         * Kept as a plain String and returned unchanged by getPassword.
         */
        private String password;
        private int keep_time;
        private int amount;
        private int balance;
        /**
         * price, amount, balance and last_amount are independent ints; nothing here relates them
         * or rejects negatives.
         */
        private int price;
        private int platform;
        private int uid;
        private User_infoEntity user_info;
        private int last_amount;
        /**
         * Stored as given and null when unset; nothing ties it to a particular task_status or
         * status value.
         */
        private String check_failed_reason;
        /**
         * task_status and status are separate ints, each set on its own.
         */
        private int task_status;
        private int type;
        private int status;
        /**
         * The timestamps are ints, as in IndexInfo and unlike the long fields in MsgListInfo and
         * MyJoinTaskInfo.
         */
        private int create_time;
        private int update_time;
        /**
         * An int here, so a long id from an IndexInfo or MyJoinTaskInfo row needs a narrowing
         * cast, which keeps only the low 32 bits of larger values.
         */
        private int id;
        private int rcmd;
        private String url_info;
        private String verify_pic_info;
        private String url;
        private String qrcode_info;
        private String qrcode;
        /**
         * pic has no counterpart in IndexInfo.ItemsEntity.
         */
        private String pic;
        /**
         * A String here, like verify_pic_info, while IndexInfo keeps verify_pic as an int.
         */
        private String verify_pic;
        private int submit_type;
        private int show_sys_pic;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setKeep_time(int keep_time) {
            this.keep_time = keep_time;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser_info(User_infoEntity user_info) {
            this.user_info = user_info;
        }

        public void setLast_amount(int last_amount) {
            this.last_amount = last_amount;
        }

        public void setCheck_failed_reason(String check_failed_reason) {
            this.check_failed_reason = check_failed_reason;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRcmd(int rcmd) {
            this.rcmd = rcmd;
        }

        public void setUrl_info(String url_info) {
            this.url_info = url_info;
        }

        public void setVerify_pic_info(String verify_pic_info) {
            this.verify_pic_info = verify_pic_info;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setQrcode_info(String qrcode_info) {
            this.qrcode_info = qrcode_info;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setVerify_pic(String verify_pic) {
            this.verify_pic = verify_pic;
        }

        public void setSubmit_type(int submit_type) {
            this.submit_type = submit_type;
        }

        /**
         * Getters return stored references as they are, so a field that was never set comes back
         * as null.
         */
        public String getTitle() {
            return title;
        }

        public String getPassword() {
            return password;
        }

        public int getKeep_time() {
            return keep_time;
        }

        public int getAmount() {
            return amount;
        }

        public int getBalance() {
            return balance;
        }

        public int getPrice() {
            return price;
        }

        public int getPlatform() {
            return platform;
        }

        public int getUid() {
            return uid;
        }

        public User_infoEntity getUser_info() {
            return user_info;
        }

        public int getLast_amount() {
            return last_amount;
        }

        public String getCheck_failed_reason() {
            return check_failed_reason;
        }

        public int getTask_status() {
            return task_status;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getId() {
            return id;
        }

        public int getRcmd() {
            return rcmd;
        }

        public String getUrl_info() {
            return url_info;
        }

        public String getVerify_pic_info() {
            return verify_pic_info;
        }

        public String getUrl() {
            return url;
        }

        public String getQrcode_info() {
            return qrcode_info;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getPic() {
            return pic;
        }

        public String getVerify_pic() {
            return verify_pic;
        }

        public int getSubmit_type() {
            return submit_type;
        }

        /**
         * Defaults to 0 when never set, like each int field here.
         */
        public void setShow_sys_pic(int show_sys_pic) {
            this.show_sys_pic = show_sys_pic;
        }

        public int getShow_sys_pic() {
            return show_sys_pic;
        }

        /**
         * Same three fields as the user types in IndexInfo and MyJoinTaskInfo, yet a separate
         * class; create it as task.new User_infoEntity().
         */
        public class User_infoEntity {

            private String nickname;
            /**
             * Plain int with no range check.
             */
            private int sex;
            private String avatar;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
