/*
 * Carries a category with a nullable Long id, a name and a title, and moves it through Parcel in
 * the order id, name, title.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryDTO implements Parcelable {

    private Long categoryId;

    private String name;

    private String title;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds CategoryDTO
     * objects and arrays of them.
     */
    public static final Creator<CategoryDTO> CREATOR = new Creator<CategoryDTO>() {
        @Override
        public CategoryDTO createFromParcel(Parcel in) {
            return new CategoryDTO(in);
        }

        @Override
        public CategoryDTO[] newArray(int size) {
            return new CategoryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the boxed id with its type, so a null categoryId survives the round
        // trip; unboxing it for writeLong would throw.
        dest.writeValue(this.categoryId);
        dest.writeString(this.name);
        dest.writeString(this.title);
    }

    /**
     * Refills this instance in place; the cast to Long matches the boxed value written above.
     */
    public void readFromParcel(Parcel source) {
        this.categoryId = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.title = source.readString();
    }

    public CategoryDTO() {
    }

    protected CategoryDTO(Parcel in) {
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.title = in.readString();
    }
}
