/*
 * Holds a community post and sends it through a Parcel, including its image list and nested Owner.
 * The nice count and whether the current user niced it are the only fields with setters;
 * everything else is fixed once read.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A community post with its pictures, its author and its nice count.
 */
public class Post implements Parcelable {

    private String _id;
    private String content;
    private String createdAt;
    private List<String> images;
    /**
     * nice_count and niced_by_self are set separately, so a caller that toggles a nice must update
     * both to keep them consistent.
     */
    private int nice_count;
    private boolean niced_by_self;
    private int comments_count;
    private Owner owner;

    /**
     * Leaves images and owner null and both counts at 0.
     */
    public Post() {
    }

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getImages() {
        return images;
    }

    public int getNice_count() {
        return nice_count;
    }

    public void setNice_count(int nice_count) {
        this.nice_count = nice_count;
    }

    public boolean isNiced_by_self() {
        return niced_by_self;
    }

    public void setNiced_by_self(boolean niced_by_self) {
        this.niced_by_self = niced_by_self;
    }

    public int getComments_count() {
        return comments_count;
    }

    public Owner getOwner() {
        return owner;
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.content);
        dest.writeString(this.createdAt);
        // A null image list is written as a marker and comes back as null from
        // createStringArrayList, not as an empty list.
        dest.writeStringList(this.images);
        dest.writeInt(this.nice_count);
        dest.writeByte(this.niced_by_self ? (byte) 1 : (byte) 0);
        dest.writeInt(this.comments_count);
        // The owner is written with its class name so readParcelable can find Owner.CREATOR; a
        // null owner is read back as null.
        dest.writeParcelable(this.owner, flags);
    }

    protected Post(Parcel in) {
        this._id = in.readString();
        this.content = in.readString();
        this.createdAt = in.readString();
        this.images = in.createStringArrayList();
        this.nice_count = in.readInt();
        this.niced_by_self = in.readByte() != 0;
        this.comments_count = in.readInt();
        // Owner's class loader is passed so the nested Owner class can be resolved when the Parcel
        // is read.
        this.owner = in.readParcelable(Owner.class.getClassLoader());
    }
}
