package com.caltatro.tuanle.entity;

import com.caltatro.tuanle.common.db.AppDataBase;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A search keyword kept in the local history (table `SearchKeyWords`, see SearchKeyWords_Table).
 */
@Table(database = AppDataBase.class)
public class SearchKeyWords extends BaseModel {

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
