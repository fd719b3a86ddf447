/*
 * Carries the details of one dish (numeric ids, image, name, descriptive texts, sales count, star
 * rating and production time) and converts them to and from an Android Parcel. writeToParcel emits
 * eleven primitive or string values, and both the Parcel constructor and readFromParcel consume
 * them in the same order. All three sequences have to change together when a field is added.
 * DishShopCarDTO holds one of these and parcels it through writeParcelable, which reaches this
 * class through CREATOR.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DishVO implements Parcelable {

    private long dishesId;
    private String image;
    private String name;
    private String description;
    private String material;
    private String remarks;
    private long categoryId;
    private String comboMealContent;
    private long sales;
    private double star;
    private int productionTime;

    public long getDishesId() {
        return dishesId;
    }

    public void setDishesId(long dishesId) {
        this.dishesId = dishesId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getComboMealContent() {
        return comboMealContent;
    }

    public void setComboMealContent(String comboMealContent) {
        this.comboMealContent = comboMealContent;
    }

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getProductionTime() {
        return productionTime;
    }

    public void setProductionTime(int productionTime) {
        this.productionTime = productionTime;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes longs, strings, a double and an int in a fixed order; flags goes unused because no
     * nested parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each read must use the matching typed method. Reading this long as an int would leave
        // the next read starting partway through the value.
        dest.writeLong(this.dishesId);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.material);
        dest.writeString(this.remarks);
        dest.writeLong(this.categoryId);
        dest.writeString(this.comboMealContent);
        dest.writeLong(this.sales);
        dest.writeDouble(this.star);
        dest.writeInt(this.productionTime);
    }

    /**
     * Repopulates an existing instance; its sequence mirrors the Parcel constructor field for
     * field.
     */
    public void readFromParcel(Parcel source) {
        this.dishesId = source.readLong();
        this.image = source.readString();
        this.name = source.readString();
        this.description = source.readString();
        this.material = source.readString();
        this.remarks = source.readString();
        this.categoryId = source.readLong();
        this.comboMealContent = source.readString();
        this.sales = source.readLong();
        this.star = source.readDouble();
        this.productionTime = source.readInt();
    }

    /**
     * Ids, sales, star and production time start at zero and the strings at null until the setters
     * fill them.
     */
    public DishVO() {
    }

    /**
     * Called from CREATOR, including when DishShopCarDTO reads its nested dish with
     * readParcelable.
     */
    protected DishVO(Parcel in) {
        this.dishesId = in.readLong();
        this.image = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.material = in.readString();
        this.remarks = in.readString();
        this.categoryId = in.readLong();
        this.comboMealContent = in.readString();
        this.sales = in.readLong();
        this.star = in.readDouble();
        this.productionTime = in.readInt();
    }

    /**
     * Android finds this public static CREATOR through the class name stored in the parcel to
     * rebuild a DishVO, and newArray serves typed array reads.
     */
    public static final Parcelable.Creator<DishVO> CREATOR = new Parcelable.Creator<DishVO>() {
        @Override
        public DishVO createFromParcel(Parcel source) {
            return new DishVO(source);
        }

        @Override
        public DishVO[] newArray(int size) {
            return new DishVO[size];
        }
    };
}
