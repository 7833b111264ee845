package com.elrara.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Province extends BaseModel{

    /**
     * id is the primary key. City rows refer to it through province_id.
     */
    public int id;

    public String name;
}
