/*
 * Holds an author's profile and follow state, and travels between screens as a Parcel. It is built
 * either from a Parcel or from a Subscriber through from, which copies the shared profile fields.
 * After creation only subscribed can be changed.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of an article, post or comment; subscribed tells whether the current user follows them.
 */
public class Owner implements Parcelable {

    private String _id;
    private String nickName;
    private String photo;
    private String title;
    private String phone;
    private boolean subscribed;

    /**
     * Used by from, which creates an empty owner and then fills its fields directly.
     */
    public Owner() {
    }

    public String get_id() {
        return _id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * The owner seen in a list of followed users, so subscribed is true.
     */
    public static Owner from(Subscriber subscriber) {
        // The Subscriber's user_id becomes _id; phone is not copied and stays null on owners built
        // this way.
        Owner owner = new Owner();
        owner._id = subscriber.getUser_id();
        owner.nickName = subscriber.getNickname();
        owner.photo = subscriber.getPhoto();
        owner.title = subscriber.getTitle();
        owner.subscribed = true;
        return owner;
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel source) {
            return new Owner(source);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings, then the follow flag as a byte; the Parcel constructor must read in the
        // same order.
        dest.writeString(this._id);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeString(this.title);
        dest.writeString(this.phone);
        dest.writeByte(this.subscribed ? (byte) 1 : (byte) 0);
    }

    protected Owner(Parcel in) {
        this._id = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.title = in.readString();
        this.phone = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for a followed owner.
        this.subscribed = in.readByte() != 0;
    }
}
