/*
 * Maps IPCShopSearchKeyWords objects to their own SQLite table of saved shop search words, with
 * the same layout and binding scheme as GoodsSearchKeyWords_Table: an auto-incrementing integer id
 * and a text word column. DBFlow creates the table from the creation query and inserts with only
 * word bound. The auto-increment saver then copies the assigned id back into the model. Updates
 * and deletes match on id, and exists skips the database entirely for ids of zero or below.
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

public final class IPCShopSearchKeyWords_Table extends ModelAdapter<IPCShopSearchKeyWords> {
  /**
   * Column references for building queries, listed in ALL_COLUMN_PROPERTIES in table order, id
   * then word.
   */
  public static final Property<Integer> id = new Property<Integer>(IPCShopSearchKeyWords.class, "id");

  public static final Property<String> word = new Property<String>(IPCShopSearchKeyWords.class, "word");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, word};

  public IPCShopSearchKeyWords_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IPCShopSearchKeyWords> getModelClass() {
    return IPCShopSearchKeyWords.class;
  }

  @Override
  public final IPCShopSearchKeyWords newInstance() {
    return new IPCShopSearchKeyWords();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass the column name with or without backticks; an unknown name
    // falls to the default branch and throws IllegalArgumentException.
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
  public final void updateAutoIncrement(IPCShopSearchKeyWords model, Number id) {
    // Writes the database-assigned id back after an insert; narrowing with intValue loses ids that
    // do not fit in an int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(IPCShopSearchKeyWords model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<IPCShopSearchKeyWords> createSingleModelSaver() {
    // Pairs with updateAutoIncrement: this saver inserts without id, then hands the generated key
    // back to the model.
    return new AutoIncrementModelSaver<IPCShopSearchKeyWords>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, IPCShopSearchKeyWords model) {
    // Binding only word keeps id out of plain inserts, so AUTOINCREMENT picks it.
    contentValues.put("`word`", model.getWord());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, IPCShopSearchKeyWords model) {
    // Adds id and then delegates word to bindToInsertValues, giving the complete row.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, IPCShopSearchKeyWords model, int start) {
    // The start offset places word after any earlier slots: slot 1 for the insert query and slot 2
    // for the compiled query.
    sqLiteStatement.bindStringOrNull(1 + start, model.getWord());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, IPCShopSearchKeyWords model) {
    sqLiteStatement.bindLong(1, model.getId());
    // Slot 1 takes the id, and an offset of 1 sends word to slot 2, in line with
    // getCompiledStatementQuery's column list.
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, IPCShopSearchKeyWords model) {
    // Three slots for getUpdateStatementQuery: the new id, the word, then the id matched in WHERE.
    // The same id fills both, so the row is rewritten in place.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getWord());
    sqLiteStatement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, IPCShopSearchKeyWords model) {
    // One slot, for the id in getDeleteStatementQuery's WHERE clause.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, IPCShopSearchKeyWords model) {
    // Lookup is by column name rather than position; a null column yields the reader's default
    // value instead of failing.
    model.setId(flowCursor.getIntOrDefault("id"));
    model.setWord(flowCursor.getStringOrDefault("word"));
  }

  @Override
  public final boolean exists(IPCShopSearchKeyWords model, DatabaseWrapper wrapper) {
    // The id check runs first, so models with an id of 0 or less are never looked up; otherwise a
    // row count on the id decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(IPCShopSearchKeyWords.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IPCShopSearchKeyWords model) {
    // The row is identified by id alone, and exists relies on this clause.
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
    return "INSERT INTO `IPCShopSearchKeyWords`(`id`,`word`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The IF NOT EXISTS guard makes repeated creation on an existing database harmless.
    return "CREATE TABLE IF NOT EXISTS `IPCShopSearchKeyWords`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IPCShopSearchKeyWords` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists only word, unlike getCompiledStatementQuery, so the id comes from SQLite.
    return "INSERT INTO `IPCShopSearchKeyWords`(`word`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    // The table name is returned already wrapped in backticks.
    return "`IPCShopSearchKeyWords`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `IPCShopSearchKeyWords` SET `id`=?,`word`=? WHERE `id`=?";
  }
}
