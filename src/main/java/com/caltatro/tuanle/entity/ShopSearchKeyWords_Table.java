/*
 * Maps ShopSearchKeyWords models to the ShopSearchKeyWords SQLite table through DBFlow's
 * ModelAdapter. It provides the table's SQL texts, binds model fields to statement placeholders
 * and ContentValues, and loads cursor rows into models. Everything keys on the auto-increment id:
 * plain inserts omit it so SQLite assigns one, updateAutoIncrement writes the assigned key back
 * into the model, and updates, deletes and the existence check locate rows by it. The table and
 * its bindings mirror SearchKeyWords_Table, so a change to one layout usually needs the same
 * change in the other.
 */
package com.caltatro.tuanle.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ShopSearchKeyWords_Table extends ModelAdapter<ShopSearchKeyWords> {

    /**
     * The primary key
     */
    public final static Property<Integer> id = new Property<Integer>(ShopSearchKeyWords.class, "id");

    /**
     * The word
     */
    public final static Property<String> word = new Property<String>(ShopSearchKeyWords.class, "word");

    /**
     * The order id, word follows the column order in the creation query and the compiled insert
     * query.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, word};

    public ShopSearchKeyWords_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ShopSearchKeyWords> getModelClass() {
        return ShopSearchKeyWords.class;
    }

    @Override
    public final String getTableName() {
        return "`ShopSearchKeyWords`";
    }

    public final ShopSearchKeyWords newInstance() {
        return new ShopSearchKeyWords();
    }

    public final Property getProperty(String columnName) {
        // Quoting first means id and `id` both match the same case; an unknown name throws rather
        // than returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`word`":
                return word;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void updateAutoIncrement(ShopSearchKeyWords model, Number id) {
        // The new key comes in as a Number and is narrowed with intValue, so a row id beyond the
        // int range would not fit the model's id.
        model.setId(id.intValue());
    }

    public final Number getAutoIncrementingId(ShopSearchKeyWords model) {
        return model.getId();
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ShopSearchKeyWords`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omitting id lets SQLite assign the next key; the only placeholder is the word, bound by
        // bindToInsertStatement.
        return "INSERT INTO `ShopSearchKeyWords`(`word`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // bindToUpdateStatement puts the model's id in placeholders 1 and 3, so the key is
        // reassigned to itself and in effect only word is updated.
        return "UPDATE `ShopSearchKeyWords` SET `id`=?,`word`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ShopSearchKeyWords` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This insert writes the id explicitly, unlike the plain insert query, and bindToStatement
        // fills both of its placeholders.
        return "INSERT INTO `ShopSearchKeyWords`(`id`,`word`) VALUES (?,?)";
    }

    public final ModelSaver<ShopSearchKeyWords> createSingleModelSaver() {
        // The auto-increment saver relies on getAutoIncrementingId and updateAutoIncrement to move
        // the key between model and row.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, ShopSearchKeyWords model) {
        values.put("`word`", model.getWord());
    }

    public final void bindToContentValues(ContentValues values, ShopSearchKeyWords model) {
        // Complete row values: the id, then the word entry shared with the insert path.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ShopSearchKeyWords model, int start) {
        // The word goes to index start + 1: with start 0 it fills placeholder 1 of the insert
        // query, with start 1 it fills placeholder 2 after the id in the compiled query. A null
        // word binds SQL NULL.
        statement.bindStringOrNull(start + 1, model.getWord());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ShopSearchKeyWords model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ShopSearchKeyWords model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getWord());
        statement.bindLong(3, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ShopSearchKeyWords model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ShopSearchKeyWords model) {
        // Values are read by column name, and the OrDefault getters return a default when a column
        // is absent or null instead of failing.
        model.setId(cursor.getIntOrDefault("id"));
        model.setWord(cursor.getStringOrDefault("word"));
    }

    @Override
    public final boolean exists(ShopSearchKeyWords model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the model was never saved, so false comes back without
        // querying; a positive id must also match an existing row.
        return model.getId() > 0
                && SQLite.selectCountOf()
                .from(ShopSearchKeyWords.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ShopSearchKeyWords model) {
        // Rows are identified only by id, for example id 12 gives WHERE `id`=12; the existence
        // check uses this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
