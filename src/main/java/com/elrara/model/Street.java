/*
 * DBFlow row model for a street, linked to its parent county through county_id.
 */
package com.elrara.model;

import com.elrara.global.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = Database.class)
public class Street extends BaseModel{

    public int id;

    public int county_id;

    public String name;
}
