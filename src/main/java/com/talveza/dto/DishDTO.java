/*
 * Wraps one dish, a DishVO, together with its attribute groups, its specifications, two counters
 * and a deletion flag, and parcels the whole tree. Nested objects are written by their own
 * writeToParcel: the dish through writeParcelable and the lists through writeTypedList. The
 * readers therefore need DishVO's class loader and the CREATOR fields of AttributesDTO and
 * SpecificationDTO. The six values go in the order dish, attributes, specification, selCount,
 * count, couldDel in all three places.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DishDTO implements Parcelable {

    private DishVO dishes;
    private List<AttributesDTO> attributes;
    private List<SpecificationDTO> specification;
    /**
     * An object built with the no-argument constructor starts with both counters at 0 and couldDel
     * set to true; unparcelled objects take whatever values were written instead.
     */
    private int selCount = 0; //被选的数量
    private int count = 0;
    private boolean couldDel = true;

    public DishVO getDishes() {
        return dishes;
    }

    public void setDishes(DishVO dishes) {
        this.dishes = dishes;
    }

    public List<AttributesDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesDTO> attributes) {
        this.attributes = attributes;
    }

    public List<SpecificationDTO> getSpecification() {
        return specification;
    }

    public void setSpecification(List<SpecificationDTO> specification) {
        this.specification = specification;
    }

    public int getSelCount() {
        return selCount;
    }

    public void setSelCount(int selCount) {
        this.selCount = selCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCouldDel() {
        return couldDel;
    }

    public void setCouldDel(boolean couldDel) {
        this.couldDel = couldDel;
    }

    public static final Creator<DishDTO> CREATOR = new Creator<DishDTO>() {
        @Override
        public DishDTO createFromParcel(Parcel in) {
            return new DishDTO(in);
        }

        @Override
        public DishDTO[] newArray(int size) {
            return new DishDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, so readParcelable can find
        // DishVO's CREATOR through the given class loader; a null dish comes back as null.
        dest.writeParcelable(this.dishes, flags);
        dest.writeTypedList(this.attributes);
        dest.writeTypedList(this.specification);
        dest.writeInt(this.selCount);
        dest.writeInt(this.count);
        // The boolean is written as a byte: true becomes 1, and the readers turn any nonzero byte
        // back into true.
        dest.writeByte(this.couldDel ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.dishes = source.readParcelable(DishVO.class.getClassLoader());
        this.attributes = source.createTypedArrayList(AttributesDTO.CREATOR);
        this.specification = source.createTypedArrayList(SpecificationDTO.CREATOR);
        this.selCount = source.readInt();
        this.count = source.readInt();
        this.couldDel = source.readByte() != 0;
    }

    public DishDTO() {
    }

    protected DishDTO(Parcel in) {
        this.dishes = in.readParcelable(DishVO.class.getClassLoader());
        this.attributes = in.createTypedArrayList(AttributesDTO.CREATOR);
        this.specification = in.createTypedArrayList(SpecificationDTO.CREATOR);
        this.selCount = in.readInt();
        this.count = in.readInt();
        this.couldDel = in.readByte() != 0;
    }
}
