package com.elrara.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Street extends BaseModel{

    public int id;

    /**
     * Holds the parent county's id; streets are looked up by it.
     */
    public int county_id;

    public String name;
}
