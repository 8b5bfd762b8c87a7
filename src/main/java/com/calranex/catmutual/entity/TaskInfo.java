/*
 * Holds one task (TaskEntity) together with a page of Record_itemsEntity entries and two int
 * totals. TaskEntity nests its own User_infoEntity, and Record_itemsEntity sits beside it as a
 * second inner class of TaskInfo. Accessors only store and return values, so nested objects and
 * lists are null until set. Nothing links a record to the task or derives the totals from the
 * list.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class TaskInfo {

    /**
     * Set on its own; not required to equal record_items.size().
     */
    private int record_count;
    /**
     * Null until setTask runs. Code reading getTask().getTitle() needs a non-null task.
     */
    private TaskEntity task;
    /**
     * Stored independently; no paging is computed from it here.
     */
    private int record_page_size;
    /**
     * Held and returned by reference, so changes made through the getter are seen by this object.
     */
    private List<Record_itemsEntity> record_items;

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public void setTask(TaskEntity task) {
        this.task = task;
    }

    public void setRecord_page_size(int record_page_size) {
        this.record_page_size = record_page_size;
    }

    public void setRecord_items(List<Record_itemsEntity> record_items) {
        this.record_items = record_items;
    }

    public int getRecord_count() {
        return record_count;
    }

    public TaskEntity getTask() {
        return task;
    }

    public int getRecord_page_size() {
        return record_page_size;
    }

    public List<Record_itemsEntity> getRecord_items() {
        return record_items;
    }

    /**
     * An inner (non-static) class of TaskInfo, so new instances need an outer object: info.new
     * TaskEntity().
     */
    public class TaskEntity {
        private int uid;
        /**
         * The time fields are int here, while MyTaskInfo's items use long for the same names, so
         * copying from there needs a narrowing cast.
         */
        private int update_time;
        private int create_time;
        private int balance;
        private User_infoEntity user_info;
        private String url_info;
        private int last_amount;
        private int amount;
        /**
         * An int id, whereas MyTaskInfo.ItemsEntity uses a long id. Casting a long above
         * 2,147,483,647 into it keeps only the low 32 bits.
         */
        private int id;
        /**
         * task_status and status are two independent fields; setting one leaves the other
         * unchanged.
         */
        private int task_status;
        private int price;
        private String qrcode;
        private String url;
        private String password;
        private int platform;
        private String qrcode_info;
        private String title;
        private int submit_type;
        private int type;
        private int keep_time;
        private int rcmd;
        private int show_sys_pic;
        /**
         * Separate from the check_times field on each Record_itemsEntity; the two are never
         * synchronised.
         */
        private int check_times;
        /**
         * A String here, whereas MyTaskInfo.ItemsEntity holds verify_pic as an int.
         */
        private String verify_pic;
        private String verify_pic_info;
        private int status;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setUser_info(User_infoEntity user_info) {
            this.user_info = user_info;
        }

        public void setUrl_info(String url_info) {
            this.url_info = url_info;
        }

        public void setLast_amount(int last_amount) {
            this.last_amount = last_amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setQrcode_info(String qrcode_info) {
            this.qrcode_info = qrcode_info;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubmit_type(int submit_type) {
            this.submit_type = submit_type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setKeep_time(int keep_time) {
            this.keep_time = keep_time;
        }

        public void setRcmd(int rcmd) {
            this.rcmd = rcmd;
        }

        public void setShow_sys_pic(int show_sys_pic) {
            this.show_sys_pic = show_sys_pic;
        }

        public void setCheck_times(int check_times) {
            this.check_times = check_times;
        }

        public void setVerify_pic(String verify_pic) {
            this.verify_pic = verify_pic;
        }

        public void setVerify_pic_info(String verify_pic_info) {
            this.verify_pic_info = verify_pic_info;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getBalance() {
            return balance;
        }

        public User_infoEntity getUser_info() {
            return user_info;
        }

        public String getUrl_info() {
            return url_info;
        }

        public int getLast_amount() {
            return last_amount;
        }

        public int getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public int getTask_status() {
            return task_status;
        }

        public int getPrice() {
            return price;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getUrl() {
            return url;
        }

        public String getPassword() {
            return password;
        }

        public int getPlatform() {
            return platform;
        }

        public String getQrcode_info() {
            return qrcode_info;
        }

        public String getTitle() {
            return title;
        }

        public int getSubmit_type() {
            return submit_type;
        }

        public int getType() {
            return type;
        }

        public int getKeep_time() {
            return keep_time;
        }

        public int getRcmd() {
            return rcmd;
        }

        public int getShow_sys_pic() {
            return show_sys_pic;
        }

        public int getCheck_times() {
            return check_times;
        }

        public String getVerify_pic() {
            return verify_pic;
        }

        public String getVerify_pic_info() {
            return verify_pic_info;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Nested in TaskEntity, so creating one needs a task instance: task.new User_infoEntity().
         * It is a different type from SubTaskListInfo's User_infoEntity even though the fields
         * match.
         */
        public class User_infoEntity {
            private int sex;
            private String nickname;
            private String avatar;

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * An inner class of TaskInfo, not of TaskEntity, so it is created from the outer object:
     * info.new Record_itemsEntity().
     */
    public class Record_itemsEntity {
        private int status;
        private int update_time;
        /**
         * Null unless set; no default text is supplied.
         */
        private String check_failed_reason;
        private int uid;
        /**
         * Held as an int, not a boolean, so any value can be stored.
         */
        private int appealed;
        private int check_times;
        private int id;
        private int create_time;
        /**
         * Not checked against task.getId(); a record can carry any task_id.
         */
        private int task_id;
        private String pic;
        private String plat_name;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setPlat_name(String plat_name) {
            this.plat_name = plat_name;
        }

        public void setCheck_times(int check_times) {
            this.check_times = check_times;
        }

        public void setAppealed(int appealed) {
            this.appealed = appealed;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setCheck_failed_reason(String check_failed_reason) {
            this.check_failed_reason = check_failed_reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getPlat_name() {
            return plat_name;
        }

        public int getCheck_times() {
            return check_times;
        }

        public int getAppealed() {
            return appealed;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getCheck_failed_reason() {
            return check_failed_reason;
        }

        public int getStatus() {
            return status;
        }
    }
}
