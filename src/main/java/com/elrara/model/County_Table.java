/*
 * Converts County objects to and from rows of the `County` SQLite table for DBFlow. The Property
 * fields describe the id, city_id and name columns for building queries, and getProperty maps a
 * column name to one of them. The binding methods fill the placeholders of the fixed insert,
 * update and delete statements in the order those statements list their columns. loadFromCursor
 * reads a row back into a model. id is the only key, so existence checks, updates and deletes all
 * locate a row by id.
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
 * 以下代码使用模板自动生成，请勿进行人为修改
 */
public final class County_Table extends ModelAdapter<County> {

  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(County.class, "id");

  public static final Property<Integer> city_id = new Property<>(County.class, "city_id");

  public static final Property<String> name = new Property<>(County.class, "name");

  /**
   * Column order is id, city_id, name, matching the binding order in the methods below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,city_id,name};

  public County_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<County> getModelClass() {
    return County.class;
  }

  @Override
  public final County newInstance() {
    return new County();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added only if missing, so plain and quoted column names resolve alike; an
    // unknown name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`city_id`":
        return city_id;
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
  public final void bindToInsertValues(ContentValues contentValues, County model) {
    // Keys are the quoted column names, as in the SQL strings.
    contentValues.put("`id`", model.id);
    contentValues.put("`city_id`", model.city_id);
    contentValues.put("`name`", model.name);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, County model, int start) {
    // With start 0, the values go to slots 1, 2 and 3, the three ? marks of
    // getCompiledStatementQuery in the order id, city_id, name.
    statement.bindLong(start + 1, model.id);
    statement.bindLong(start + 2, model.city_id);
    // A null name becomes SQL NULL.
    statement.bindStringOrNull(start + 3, model.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, County model) {
    // Slots 1 to 3 fill SET `id`, `city_id` and `name`, and slot 4 fills the WHERE id, so the id
    // bound here must be the id of the stored row.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.city_id);
    statement.bindStringOrNull(3, model.name);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, County model) {
    // The single slot is the id in WHERE `id`=? of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, County model) {
    // Fields are read by column name; a column with no value falls back to a default.
    model.id = cursor.getIntOrDefault("id");
    model.city_id = cursor.getIntOrDefault("city_id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(County model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id.
    return SQLite.selectCountOf()
    .from(County.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(County model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The condition uses id only; city_id and name play no part in matching.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
        return "INSERT INTO `County`(`id`,`city_id`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
        // Running this again on an existing database does nothing, because of IF NOT EXISTS.
        return "CREATE TABLE IF NOT EXISTS `County`(`id` INTEGER, `city_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `County` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
        return "`County`";
  }

  @Override
  public final String getUpdateStatementQuery() {
        return "UPDATE `County` SET `id`=?,`city_id`=?,`name`=? WHERE `id`=?";
  }
}
