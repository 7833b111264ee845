/*
 * Callback interface for loading the four address levels, each narrowed by its parent's id and
 * handed back through an AddressReceiver instead of a return value.
 */
package com.elrara;

import com.elrara.model.City;
import com.elrara.model.County;
import com.elrara.model.Province;
import com.elrara.model.Street;

import java.util.List;

/**
 * 获取地址的方法
 */
public interface AddressProvider {
    //获取省份
    void provideProvinces(AddressReceiver<Province> result);

    //获取城市
    void provideCitiesWith(int provinceId, AddressReceiver<City> result);

    //获取区县
    void provideCountiesWith(int cityId, AddressReceiver<County> result);

    //获取街道
    void provideStreetsWith(int countyId, AddressReceiver<Street> result);

    interface AddressReceiver<T> {
        /**
         * A provider calls this once with the list for the requested level.
         */
        void send(List<T> data);
    }
}
