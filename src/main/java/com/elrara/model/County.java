/*
 * DBFlow row model for a county, linked to its parent city through city_id.
 */
package com.elrara.model;

import com.elrara.global.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = Database.class)
public class County extends BaseModel{

    public int id;

    public int city_id;

    public String name;
}
