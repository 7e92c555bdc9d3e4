package org.jy.dresshere.model;

/**
 * A notification. type is one of "订单信息", "服务信息" or "其他信息"; an order notification carries
 * the order id in data.
 */
public class Notification {

    private String id;
    private String type;
    private String title;
    private String summary;
    private String content;
    private String createdAt;
    private boolean read;
    private Data data;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Data getData() {
        return data;
    }

    /**
     * What the notification refers to.
     */
    public static class Data {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
