package com.caltatro.tuanle.data;

import com.caltatro.tuanle.entity.FlowingVO;
import com.caltatro.tuanle.entity.GoodsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the screens build locally instead of requesting them. Each call returns a new list the
 * caller may change.
 */
public class DataServer {

    /**
     * The pay-method filters of the shop home page, in menu order: 0 all, 1 cash, 2 cash +
     * voucher, 3 voucher.
     */
    public static List<PayMethodEntity> getPayMethod() {
        List<PayMethodEntity> list = new ArrayList<>();
        list.add(new PayMethodEntity("0"));
        list.add(new PayMethodEntity("1"));
        list.add(new PayMethodEntity("2"));
        list.add(new PayMethodEntity("3"));
        return list;
    }

    /**
     * The group-buy menu's rows are fixed views of its layout, so there are no entries to supply.
     */
    public static List<IPCMenu> getIPCMenu() {
        return new ArrayList<>();
    }

    /**
     * No request fetches the cash or voucher flow and none is kept on the device, so the list is
     * empty.
     */
    public static List<FlowingVO> getFlowingVOs() {
        return new ArrayList<>();
    }

    /**
     * No "guess you like" goods are kept on the device, so the list is empty.
     */
    public static List<GoodsVO> getLikeGoodsList() {
        return new ArrayList<>();
    }
}
