/*
 * Callback that receives the chosen province, city, county and street together once a selection is
 * finished.
 */
package com.elrara;

import com.elrara.model.City;
import com.elrara.model.County;
import com.elrara.model.Province;
import com.elrara.model.Street;

/**
 * 地址选择完成后使用此监听器
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county,
                           Street street);
}
