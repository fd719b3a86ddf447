/*
 * Represents one shopping-cart line (a dish with its quantity, chosen attributes, specification, a
 * selected flag and two prices) and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel fixes the order of eight values. The Parcel constructor and
 * readFromParcel must read the same values in the same order and with the same types. The nested
 * dish, attribute list and specification are handled by their own Parcelable code.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 购物车菜品信息
 */
public class DishShopCarDTO implements Parcelable {
    /** 购物车 Id */
    private String shopCarId;
    /** 菜品 */
    private DishVO dishes;
    /** 数量 */
    private int count;
    /** 菜品属性 */
    private List<AttributesDTO> attributes;
    /** 菜品规格 */
    private SpecificationDTO specification;
    /** 是否选择 */
    private boolean isSel = true;
    /** 当前菜品价格 */
    private double dishesCurrentPrice;
    /** 源菜品价格 */
    private double dishesOriginalPrice;

    public String getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(String shopCarId) {
        this.shopCarId = shopCarId;
    }

    public DishVO getDishes() {
        return dishes;
    }

    public void setDishes(DishVO dishes) {
        this.dishes = dishes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AttributesDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesDTO> attributes) {
        this.attributes = attributes;
    }

    public SpecificationDTO getSpecification() {
        return specification;
    }

    public void setSpecification(SpecificationDTO specification) {
        this.specification = specification;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public double getDishesCurrentPrice() {
        return dishesCurrentPrice;
    }

    public void setDishesCurrentPrice(double dishesCurrentPrice) {
        this.dishesCurrentPrice = dishesCurrentPrice;
    }

    public double getDishesOriginalPrice() {
        return dishesOriginalPrice;
    }

    public void setDishesOriginalPrice(double dishesOriginalPrice) {
        this.dishesOriginalPrice = dishesOriginalPrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the wire format, and flags is passed on to the nested parcelables
     * so they see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopCarId);
        dest.writeParcelable(this.dishes, flags);
        dest.writeInt(this.count);
        dest.writeTypedList(this.attributes);
        dest.writeParcelable(this.specification, flags);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSel ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.dishesCurrentPrice);
        dest.writeDouble(this.dishesOriginalPrice);
    }

    /**
     * Refills an existing object with the same read sequence as the Parcel constructor. A field
     * added to writeToParcel must be added to both readers at the same position, or every later
     * value is read misaligned.
     */
    public void readFromParcel(Parcel source) {
        this.shopCarId = source.readString();
        // DishVO's class loader lets the parcel resolve the class name it stored and find that
        // class's CREATOR.
        this.dishes = source.readParcelable(DishVO.class.getClassLoader());
        this.count = source.readInt();
        this.attributes = source.createTypedArrayList(AttributesDTO.CREATOR);
        this.specification = source.readParcelable(SpecificationDTO.class.getClassLoader());
        // Any non-zero byte reads as true, so the 1 written for a selected line round-trips to
        // true.
        this.isSel = source.readByte() != 0;
        this.dishesCurrentPrice = source.readDouble();
        this.dishesOriginalPrice = source.readDouble();
    }

    /**
     * isSel keeps its declared default of true, so a newly built cart line starts selected while
     * count and both prices start at zero.
     */
    public DishShopCarDTO() {
    }

    protected DishShopCarDTO(Parcel in) {
        this.shopCarId = in.readString();
        this.dishes = in.readParcelable(DishVO.class.getClassLoader());
        this.count = in.readInt();
        this.attributes = in.createTypedArrayList(AttributesDTO.CREATOR);
        this.specification = in.readParcelable(SpecificationDTO.class.getClassLoader());
        this.isSel = in.readByte() != 0;
        this.dishesCurrentPrice = in.readDouble();
        this.dishesOriginalPrice = in.readDouble();
    }

    public static final Parcelable.Creator<DishShopCarDTO> CREATOR = new Parcelable.Creator<DishShopCarDTO>() {
        @Override
        public DishShopCarDTO createFromParcel(Parcel source) {
            return new DishShopCarDTO(source);
        }

        @Override
        public DishShopCarDTO[] newArray(int size) {
            return new DishShopCarDTO[size];
        }
    };
}
