package com.caltatro.tuanle.entity;

import com.caltatro.tuanle.common.db.AppDataBase;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A shop search keyword kept in the local search history (table `ShopSearchKeyWords`, see ShopSearchKeyWords_Table).
 */
@Table(database = AppDataBase.class)
public class ShopSearchKeyWords extends BaseModel {

    //primary key, assigned by the database on the first save
    @PrimaryKey(autoincrement = true)
    private int id;
    //the keyword
    private String word;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
