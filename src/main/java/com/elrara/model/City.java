/*
 * DBFlow row model for a city, linked to its parent province through province_id.
 */
package com.elrara.model;

import com.elrara.global.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = Database.class)
public class City extends BaseModel{

    public int id;

    public int province_id;

    public String name;
}
