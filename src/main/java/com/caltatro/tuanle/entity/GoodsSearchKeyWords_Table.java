/*
 * Maps GoodsSearchKeyWords objects to a SQLite table of saved search words, with an
 * auto-incrementing integer id and a text word column, through DBFlow's ModelAdapter. The creation
 * query builds the table. The insert path binds only word, so SQLite assigns the id, and the
 * auto-increment saver then writes that id back with updateAutoIncrement. Update and delete
 * statements find the row by id. exists reports any id of zero or below as not stored without
 * running a query.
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

public final class GoodsSearchKeyWords_Table extends ModelAdapter<GoodsSearchKeyWords> {
  /**
   * Typed column references used to build queries; ALL_COLUMN_PROPERTIES lists them in table
   * column order, id then word.
   */
  public static final Property<Integer> id = new Property<Integer>(GoodsSearchKeyWords.class, "id");

  public static final Property<String> word = new Property<String>(GoodsSearchKeyWords.class, "word");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, word};

  public GoodsSearchKeyWords_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GoodsSearchKeyWords> getModelClass() {
    return GoodsSearchKeyWords.class;
  }

  @Override
  public final GoodsSearchKeyWords newInstance() {
    return new GoodsSearchKeyWords();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are normalised to the backtick-quoted form before the switch, so both id and `id`
    // match; any other column name throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`":
        return id;
      case "`word`":
        return word;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  @Override
  public final void updateAutoIncrement(GoodsSearchKeyWords model, Number id) {
    // Receives the row id SQLite assigned after an insert; intValue narrows it to int, so an id
    // above Integer.MAX_VALUE would not survive.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GoodsSearchKeyWords model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<GoodsSearchKeyWords> createSingleModelSaver() {
    // The auto-increment saver inserts without an id and then reports the new id through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<GoodsSearchKeyWords>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, GoodsSearchKeyWords model) {
    // Only word is put, so an insert from these values leaves id to SQLite's AUTOINCREMENT.
    contentValues.put("`word`", model.getWord());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, GoodsSearchKeyWords model) {
    // Full-row form: puts id first, then reuses bindToInsertValues for word so the two paths
    // cannot drift apart.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, GoodsSearchKeyWords model, int start) {
    // start shifts the slot index: with 0, word fills slot 1 of the insert query; with 1, it fills
    // slot 2 of the compiled query, after id.
    sqLiteStatement.bindStringOrNull(1 + start, model.getWord());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, GoodsSearchKeyWords model) {
    // id goes to slot 1 and start 1 pushes word to slot 2, matching the two placeholders of
    // getCompiledStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, GoodsSearchKeyWords model) {
    // Slots follow getUpdateStatementQuery: 1 is the id to set, 2 is the word, and 3 is the id in
    // the WHERE clause. Both id slots take the same value, so the row keeps its id.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getWord());
    sqLiteStatement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, GoodsSearchKeyWords model) {
    // Fills the single WHERE id placeholder of getDeleteStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, GoodsSearchKeyWords model) {
    // Columns are read by name, so cursor column order does not matter, and the OrDefault readers
    // supply a default when a value is null.
    model.setId(flowCursor.getIntOrDefault("id"));
    model.setWord(flowCursor.getStringOrDefault("word"));
  }

  @Override
  public final boolean exists(GoodsSearchKeyWords model, DatabaseWrapper wrapper) {
    // The id check short-circuits, so an id of 0 or below returns false with no query; otherwise
    // it counts rows matching this model's id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(GoodsSearchKeyWords.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

  @Override
  public final OperatorGroup getPrimaryConditionClause(GoodsSearchKeyWords model) {
    // The primary key condition is id alone, and exists uses it to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GoodsSearchKeyWords`(`id`,`word`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without an error.
    return "CREATE TABLE IF NOT EXISTS `GoodsSearchKeyWords`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `GoodsSearchKeyWords` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite assigns it, unlike getCompiledStatementQuery, which includes id.
    return "INSERT INTO `GoodsSearchKeyWords`(`word`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted in backticks, ready to place into SQL text.
    return "`GoodsSearchKeyWords`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `GoodsSearchKeyWords` SET `id`=?,`word`=? WHERE `id`=?";
  }
}
