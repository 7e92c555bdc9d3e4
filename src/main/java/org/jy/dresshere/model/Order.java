/*
 * Parcelable order record carrying status, owner, coupons, three CartItem lists, cost lines,
 * products, logistics and two ConsigneeDto addresses. get_id falls back to order_id when _id is
 * empty, and getTotalPrice sums the cost lines; the rest are plain accessors. writeToParcel and
 * the Parcel constructor must keep the same field order, because a Parcel is read back strictly in
 * the sequence it was written.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.util.CollectionsUtil;

public class Order implements Parcelable {

    /**
     * String constants for order states; any equality check against status needs exactly the same
     * text.
     */
    public static final String STATUS_WAIT_PAY = "待支付";
    public static final String STATUS_WAIT_SEND_GOODS = "待发货";
    public static final String STATUS_WAIT_RECEIVE_GOODS = "待收货";
    public static final String STATUS_WAIT_RETURN = "待归还";
    public static final String STATUS_RETURNING = "归还中";
    public static final String STATUS_RETURNED = "已归还";
    public static final String STATUS_WAIT_COMPENSATE = "待赔偿";
    public static final String STATUS_CANCEL = "已取消";
    public static final String STATUS_COMPLETED = "已完成";
    public static final String STATUS_EXCEPTION = "异常";

    private String _id;
    private String order_id;
    private String status; //订单状态，如：待支付
    private String owner;
    private boolean need_fast;
    private List<Coupon> coupons;
    private List<CartItem> subscribed;
    private List<CartItem> purchased;
    private List<CartItem> washing;
    private List<Cost> cost;
    private List<OrderProduct> products;
    private String createdAt;
    private List<Logistics> logistics;
    private ConsigneeDto receiver;
    private ConsigneeDto washing_return;

    public ConsigneeDto getWashing_return() {
        return washing_return;
    }

    public void setWashing_return(ConsigneeDto washing_return) {
        this.washing_return = washing_return;
    }

    /**
     * Sums getValue over every cost line, and a null or empty list gives 0. Example: lines of 10.5
     * and 4.5 give 15.0. The loop variable cost hides the field only inside the loop body, while
     * the loop's source expression still reads the field.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        if(CollectionsUtil.isNotEmpty(cost)) {
            for(Cost cost : cost) {
                totalPrice += cost.getValue();
            }
        }
        return totalPrice;
    }

    public List<Logistics> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<Logistics> logistics) {
        this.logistics = logistics;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }

    public void setProducts(List<OrderProduct> products) {
        this.products = products;
    }

    public ConsigneeDto getReceiver() {
        return receiver;
    }

    public void setReceiver(ConsigneeDto receiver) {
        this.receiver = receiver;
    }

    /**
     * Sets only _id; every other field keeps its default value.
     */
    public Order(String _id) {
        this._id = _id;
    }

    public String get_id() {
        // Falls back to order_id when _id is null or empty, so callers get whichever identifier
        // the object was filled with.
        return TextUtils.isEmpty(_id) ? order_id : _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isNeed_fast() {
        return need_fast;
    }

    public void setNeed_fast(boolean need_fast) {
        this.need_fast = need_fast;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public List<CartItem> getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(List<CartItem> subscribed) {
        this.subscribed = subscribed;
    }

    public List<CartItem> getPurchased() {
        return purchased;
    }

    public void setPurchased(List<CartItem> purchased) {
        this.purchased = purchased;
    }

    public List<CartItem> getWashing() {
        return washing;
    }

    public void setWashing(List<CartItem> washing) {
        this.washing = washing;
    }

    public List<Cost> getCost() {
        return cost;
    }

    public void setCost(List<Cost> cost) {
        this.cost = cost;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Required by the Parcelable contract; createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public Order() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads in exactly this sequence, so
        // adding or moving a field means changing both methods the same way.
        dest.writeString(this._id);
        dest.writeString(this.order_id);
        dest.writeString(this.status);
        dest.writeString(this.owner);
        // The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.need_fast ? (byte) 1 : (byte) 0);
        // Each typed list needs its element's CREATOR on the read side, and a null list reads back
        // as null.
        dest.writeTypedList(this.coupons);
        dest.writeTypedList(this.subscribed);
        dest.writeTypedList(this.purchased);
        dest.writeTypedList(this.washing);
        dest.writeTypedList(this.cost);
        dest.writeTypedList(this.products);
        dest.writeString(this.createdAt);
        // logistics uses the generic writeList, so each element carries its own type tag and is
        // read back with the Logistics class loader.
        dest.writeList(this.logistics);
        dest.writeParcelable(this.receiver, flags);
        dest.writeParcelable(this.washing_return, flags);
    }

    protected Order(Parcel in) {
        this._id = in.readString();
        this.order_id = in.readString();
        this.status = in.readString();
        this.owner = in.readString();
        this.need_fast = in.readByte() != 0;
        this.coupons = in.createTypedArrayList(Coupon.CREATOR);
        this.subscribed = in.createTypedArrayList(CartItem.CREATOR);
        this.purchased = in.createTypedArrayList(CartItem.CREATOR);
        this.washing = in.createTypedArrayList(CartItem.CREATOR);
        this.cost = in.createTypedArrayList(Cost.CREATOR);
        this.products = in.createTypedArrayList(OrderProduct.CREATOR);
        this.createdAt = in.readString();
        // readList appends into an existing list, so a fresh one is made first; if null was
        // written, nothing is read and the field ends up empty rather than null.
        this.logistics = new ArrayList<Logistics>();
        in.readList(this.logistics, Logistics.class.getClassLoader());
        // The addresses were written with writeParcelable and need ConsigneeDto's class loader to
        // be rebuilt.
        this.receiver = in.readParcelable(ConsigneeDto.class.getClassLoader());
        this.washing_return = in.readParcelable(ConsigneeDto.class.getClassLoader());
    }
}
