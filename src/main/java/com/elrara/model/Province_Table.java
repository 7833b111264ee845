/*
 * Moves Province objects between Java and the `Province` SQLite table for DBFlow. Province has two
 * columns, id and name, with no parent id, so every statement here binds one slot fewer than the
 * other three tables. The Property fields back query building, and getProperty resolves a column
 * name to one of them. The binding methods fill the fixed insert, update and delete strings in
 * their listed column order, and loadFromCursor reads a row back. id alone identifies a row for
 * exists, update and delete.
 */
package com.elrara.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 *  以下代码使用模板自动生成，请勿进行人为修改
 */
public final class Province_Table extends ModelAdapter<Province> {

  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(Province.class, "id");

  public static final Property<String> name = new Property<>(Province.class, "name");

  /**
   * Order is id then name, the same order as the bindings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name};

  public Province_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Province> getModelClass() {
    return Province.class;
  }

  @Override
  public final Province newInstance() {
    return new Province();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting is normalised first, so "id" and "`id`" both match; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`name`":
        return name;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Province model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`name`", model.name);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Province model, int start) {
    // With start 0, slot 1 takes id and slot 2 takes name, the two ? marks of
    // getCompiledStatementQuery.
    statement.bindLong(start + 1, model.id);
    // A null name is stored as SQL NULL.
    statement.bindStringOrNull(start + 2, model.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Province model) {
    // Slots 1 and 2 fill the SET list and slot 3 fills WHERE `id`=?, so the update matches and
    // rewrites the row under the same id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Province model) {
    // Fills the one placeholder of WHERE `id`=? in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Province model) {
    // A column with no value falls back to a default instead of failing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(Province model, DatabaseWrapper wrapper) {
    // True when a row with model.id exists.
    return SQLite.selectCountOf()
    .from(Province.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Province model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matching uses id only, so the name has no effect on exists, update or delete.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Province`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means repeated runs leave an existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `Province`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Province` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Province`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Province` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
