/*
 * DBFlow row model for a province, the top address level, holding only id and name.
 */
package com.elrara.model;

import com.elrara.global.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = Database.class)
public class Province extends BaseModel{

    public int id;

    public String name;
}
