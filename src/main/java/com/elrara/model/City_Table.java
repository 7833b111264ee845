/*
 * Maps City objects to and from the `City` SQLite table for DBFlow. The static Property fields
 * name the three columns for query building, and getProperty resolves a column name to one of
 * them. The insert, update and delete methods bind model fields into fixed SQL strings, in the
 * same column order those strings list. loadFromCursor reads a row back by column name. Rows are
 * keyed on id alone, so exists and the WHERE clauses of update and delete all match on id.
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
public final class City_Table extends ModelAdapter<City> {

  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(City.class, "id");

  public static final Property<Integer> province_id = new Property<>(City.class, "province_id");

  public static final Property<String> name = new Property<>(City.class, "name");

  /**
   * Order here is id, province_id, name, the same order as the insert and update bindings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,province_id,name};

  public City_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<City> getModelClass() {
    return City.class;
  }

  @Override
  public final City newInstance() {
    return new City();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when the name is not already quoted, so both "province_id" and
    // "`province_id`" reach the same case; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`province_id`":
        return province_id;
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
  public final void bindToInsertValues(ContentValues contentValues, City model) {
    // ContentValues keys carry the backticked column names used in the SQL strings.
    contentValues.put("`id`", model.id);
    contentValues.put("`province_id`", model.province_id);
    contentValues.put("`name`", model.name);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, City model, int start) {
    // Indexes are shifted by start, so the values fill slots start+1 to start+3; with start 0 they
    // match the three ? marks of getCompiledStatementQuery as id, province_id, name.
    statement.bindLong(start + 1, model.id);
    statement.bindLong(start + 2, model.province_id);
    // A null name is bound as SQL NULL, not as the text "null".
    statement.bindStringOrNull(start + 3, model.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, City model) {
    // Slots 1 to 3 fill the SET list of getUpdateStatementQuery and slot 4 fills WHERE `id`=?, so
    // a row with id 7 is found by 7 and rewritten with id 7.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.province_id);
    statement.bindStringOrNull(3, model.name);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, City model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, City model) {
    // Each field is read by column name and falls back to a default when the cursor has no value
    // for it.
    model.id = cursor.getIntOrDefault("id");
    model.province_id = cursor.getIntOrDefault("province_id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(City model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals model.id; the result is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(City.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(City model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id goes into the clause, so two City objects with the same id count as the same row
    // whatever their names.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `City`(`id`,`province_id`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps this from failing when the table is already present.
    return "CREATE TABLE IF NOT EXISTS `City`(`id` INTEGER, `province_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `City` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`City`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `City` SET `id`=?,`province_id`=?,`name`=? WHERE `id`=?";
  }
}
