/*
 * Holds one delivery address as a plain bean whose getters and setters neither check nor convert
 * values. Each region level is kept twice, as a name and as a numeric id, and the setters change
 * them separately, so a caller changing a province, city or area must update both to keep the pair
 * matching.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * A delivery address of the user. Serializable because it is passed between screens.
 */
public class AddressVO implements Serializable {

    /**
     * Fixed class version for Java serialization; changing it makes AddressVO data serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id fields are boxed Integers, so each is null until set, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String phone;
    private String province;
    private Integer provinceId;
    private String city;
    private Integer cityId;
    private String area;
    private Integer areaId;
    /**
     * Street and house number, without the region names.
     */
    private String address;
    /**
     * Also boxed and null until set, so check for null before comparing it with a number.
     */
    private Integer isDefault;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
