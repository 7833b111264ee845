package com.elrara.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class County extends BaseModel{

    public int id;

    /**
     * Holds the parent city's id; counties are looked up by it.
     */
    public int city_id;

    public String name;
}
