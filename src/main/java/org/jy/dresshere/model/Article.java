/*
 * Holds an article's text fields, images, Owner and counters, and lets Android pass it between
 * components as a Parcelable. The layout string holds a display style such as one of the two
 * constants; title, summary, cover, content, specialPic, createdAt, owner and commentCount have
 * only getters, while id, layout, collectedCount, likeCount, niced and collected also have setters
 * so they can change in place. writeToParcel and the protected Parcel constructor handle the
 * fourteen fields in the same order, and CREATOR connects each parcel to that constructor.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article. layout picks how a list shows it: LAYOUT_BIG_PIC or LAYOUT_SINGLE_LINE.
 */
public class Article implements Parcelable {

    /**
     * These are values for layout, but setLayout accepts any string, so nothing in this class
     * limits layout to these two.
     */
    public static final String LAYOUT_BIG_PIC = "big_pic";
    public static final String LAYOUT_SINGLE_LINE = "single_line";

    private String id;
    private String title;
    private String summary;
    private String cover;
    private String content;
    private String specialPic;
    private String createdAt;
    private String layout;
    private Owner owner;
    private int commentCount;
    private int collectedCount;
    private int likeCount;
    /**
     * niced is stored as an int, separate from the boolean collected; this class checks no range
     * for it.
     */
    private int niced;
    private boolean collected;

    /**
     * Leaves strings and owner null, the counts at 0 and collected false.
     */
    public Article() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getSpecialPic() {
        return specialPic;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getNiced() {
        return niced;
    }

    public void setNiced(int niced) {
        this.niced = niced;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Android uses this to rebuild Article objects from a parcel; newArray returns an array filled
     * with nulls.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores values without names, so this order must match the Parcel constructor
        // exactly; moving one int write would shift every later count, for example likeCount would
        // be read as collectedCount.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.cover);
        dest.writeString(this.content);
        dest.writeString(this.specialPic);
        dest.writeString(this.createdAt);
        dest.writeString(this.layout);
        // Owner is written as a nested Parcelable with its class name, and a null owner reads back
        // as null.
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.collectedCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.niced);
        // collected is written as a single byte: true gives 1 and false gives 0.
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
    }

    protected Article(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.cover = in.readString();
        this.content = in.readString();
        this.specialPic = in.readString();
        this.createdAt = in.readString();
        this.layout = in.readString();
        // Owner's class loader lets the reader resolve the Owner class named in the parcel.
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.commentCount = in.readInt();
        this.collectedCount = in.readInt();
        this.likeCount = in.readInt();
        this.niced = in.readInt();
        // Any nonzero byte reads as true, so a written 1 comes back as collected being true and a
        // 0 as false.
        this.collected = in.readByte() != 0;
    }
}
