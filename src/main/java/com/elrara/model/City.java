package com.elrara.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class City extends BaseModel{

    public int id;

    /**
     * Holds the parent province's id; cities are looked up by it.
     */
    public int province_id;

    public String name;
}
