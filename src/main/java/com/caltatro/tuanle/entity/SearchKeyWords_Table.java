/*
 * Maps SearchKeyWords models to the SearchKeyWords SQLite table through DBFlow's ModelAdapter. It
 * supplies the table's SQL texts, binds model fields to statement placeholders and ContentValues,
 * and reads cursor rows back into models. The auto-increment id column ties these parts together:
 * plain inserts leave it out so SQLite assigns it, updateAutoIncrement copies the assigned key
 * into the model, and updates, deletes and existence checks all match rows on it.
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

public final class SearchKeyWords_Table extends ModelAdapter<SearchKeyWords> {

    /**
     * The primary key
     */
    public final static Property<Integer> id = new Property<Integer>(SearchKeyWords.class, "id");

    /**
     * The word
     */
    public final static Property<String> word = new Property<String>(SearchKeyWords.class, "word");

    /**
     * Column order id, word matches the column order of the creation query and the compiled insert
     * query.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, word};

    public SearchKeyWords_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SearchKeyWords> getModelClass() {
        return SearchKeyWords.class;
    }

    @Override
    public final String getTableName() {
        return "`SearchKeyWords`";
    }

    public final SearchKeyWords newInstance() {
        return new SearchKeyWords();
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id` and reach the same case; any other
        // name throws instead of returning null.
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

    public final void updateAutoIncrement(SearchKeyWords model, Number id) {
        // The key arrives as a Number and is narrowed with intValue, so a row id beyond the int
        // range would not fit in the model's id.
        model.setId(id.intValue());
    }

    public final Number getAutoIncrementingId(SearchKeyWords model) {
        return model.getId();
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SearchKeyWords`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id column is left out so SQLite picks the next key; bindToInsertStatement fills the
        // single placeholder with the word.
        return "INSERT INTO `SearchKeyWords`(`word`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Placeholders 1 and 3 both receive the model's id in bindToUpdateStatement, so the key is
        // set to its own value and only word changes in effect.
        return "UPDATE `SearchKeyWords` SET `id`=?,`word`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchKeyWords` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike the insert query above, this one writes the id explicitly, and bindToStatement
        // fills both placeholders.
        return "INSERT INTO `SearchKeyWords`(`id`,`word`) VALUES (?,?)";
    }

    public final ModelSaver<SearchKeyWords> createSingleModelSaver() {
        // The auto-increment saver works with getAutoIncrementingId and updateAutoIncrement to
        // carry the key between model and row.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, SearchKeyWords model) {
        values.put("`word`", model.getWord());
    }

    /**
     * Full row values: the id first, then the same word entry that inserts use.
     */
    public final void bindToContentValues(ContentValues values, SearchKeyWords model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchKeyWords model, int start) {
        // The placeholder index is start + 1: start 0 binds the word at 1 for the insert query,
        // and start 1 binds it at 2 after the id in the compiled query. A null word binds SQL
        // NULL.
        statement.bindStringOrNull(start + 1, model.getWord());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchKeyWords model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchKeyWords model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getWord());
        statement.bindLong(3, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchKeyWords model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchKeyWords model) {
        // Columns are looked up by name, and the OrDefault getters fall back to a default when a
        // column is absent or null rather than failing.
        model.setId(cursor.getIntOrDefault("id"));
        model.setWord(cursor.getStringOrDefault("word"));
    }

    @Override
    public final boolean exists(SearchKeyWords model, DatabaseWrapper wrapper) {
        // An id of 0 or below marks a model that was never stored, so false is returned without a
        // query; otherwise a row with that id must be found.
        return model.getId() > 0
                && SQLite.selectCountOf()
                .from(SearchKeyWords.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchKeyWords model) {
        // The primary condition is only id equal to the model's id, for example id 7 gives WHERE
        // `id`=7; exists and the delete and update paths key on the same column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
