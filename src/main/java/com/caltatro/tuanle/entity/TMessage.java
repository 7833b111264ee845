/*
 * Holds one page of user messages as a list of ListBean items. Each item is a single message: its
 * kind, its read state, the id of the object it concerns, and the text, picture and send time
 * shown for it.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分页
 */
public class TMessage implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable for as long as the fields match.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is null until set, because the class never creates the list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message. Both type and state are plain ints, and nothing here checks that they stay in
     * range.
     */
    public static class ListBean implements Serializable {

        private String id;
        /**
         * 1 order, 2-4 refund, 5-7 purchase order; objId is the id of that object.
         */
        private int type;
        /**
         * 1 unread, 2 read.
         */
        private int state;
        /**
         * Read it together with type: the same id text points to a different kind of object for
         * each type.
         */
        private String objId;
        private String pic;
        private String title;
        private String content;
        /**
         * The send time is kept as text exactly as received, and no parsing happens here.
         */
        private String sendtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }
    }
}
