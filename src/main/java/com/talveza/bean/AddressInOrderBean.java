/*
 * Holds the addresses for changing an order's delivery: the current address, the ones that can be
 * chosen and the ones that cannot. It exposes them only through getters.
 */
package com.talveza.bean;

import java.util.List;

/**
 * 订单可改的收货地址：当前地址、可选、不可选（超出范围）。
 */
public class AddressInOrderBean {

    AddrBean entryAddress;
    List<AddrBean> optionalAddress;
    List<AddrBean> notOptionalAddress;

    public AddrBean getEntryAddress() {
        return entryAddress;
    }

    public List<AddrBean> getOptionalAddress() {
        return optionalAddress;
    }

    public List<AddrBean> getNotOptionalAddress() {
        return notOptionalAddress;
    }
}
