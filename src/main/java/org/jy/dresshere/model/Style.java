/*
 * Represents a clothing style the user can pick. It moves between screens as a Parcelable so that
 * the checked choice travels with it. writeToParcel and the Parcel constructor keep the same
 * four-field order: id, name, icon, checked.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clothing style the user can like; checked is the user's choice.
 */
public class Style implements Parcelable {

    private String id;
    private String name;
    private String icon;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * This is the only setter, so a selection toggle never alters id, name or icon.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // checked becomes a byte, 1 or 0, and is read back as true for any nonzero value.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected Style(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.checked = in.readByte() != 0;
    }
}
