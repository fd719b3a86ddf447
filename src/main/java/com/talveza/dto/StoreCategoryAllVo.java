/*
 * Reuses StoreCategoryGridVo's parcel format unchanged and adds only its own CREATOR, so
 * unparcelling yields this subtype rather than the parent class.
 */
package com.talveza.dto;

import android.os.Parcel;

/**
 * 分类（含子分类sonList），字段同StoreCategoryGridVo。
 */
public class StoreCategoryAllVo extends StoreCategoryGridVo {

    protected StoreCategoryAllVo(Parcel in) {
        super(in);
    }

    public static final Creator<StoreCategoryAllVo> CREATOR = new Creator<StoreCategoryAllVo>() {
        @Override
        public StoreCategoryAllVo createFromParcel(Parcel source) {
            return new StoreCategoryAllVo(source);
        }

        @Override
        public StoreCategoryAllVo[] newArray(int size) {
            return new StoreCategoryAllVo[size];
        }
    };
}
