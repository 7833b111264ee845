/*
 * Maps MemberVO objects to and from the `MemberVO` SQLite table for the DBFlow library. Static
 * Property objects name the twelve columns. The bind methods copy model getters into the
 * placeholder slots of insert, update and delete statements, and loadFromCursor copies a result
 * row back through the setters. ALL_COLUMN_PROPERTIES, the insert and update SQL strings and the
 * bind indexes all share one column order, so those positions must stay in step. Rows are
 * identified only by the text column mid, which is the primary key in the creation query and the
 * sole where term used by exists, update and delete.
 */
package com.caltatro.tuanle.entity;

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
 * This is generated code. Please do not modify
 */
public final class MemberVO_Table extends ModelAdapter<MemberVO> {
  /**
   * Primary key
   */
  public static final Property<String> mid = new Property<>(MemberVO.class, "mid");

  public static final Property<String> account = new Property<>(MemberVO.class, "account");

  public static final Property<String> name = new Property<>(MemberVO.class, "name");

  public static final Property<String> sex = new Property<>(MemberVO.class, "sex");

  public static final Property<String> cardid = new Property<>(MemberVO.class, "cardid");

  public static final Property<String> phone = new Property<>(MemberVO.class, "phone");

  public static final Property<String> addtime = new Property<>(MemberVO.class, "addtime");

  public static final Property<String> nickname = new Property<>(MemberVO.class, "nickname");

  public static final Property<String> pic = new Property<>(MemberVO.class, "pic");

  public static final Property<String> birthday = new Property<>(MemberVO.class, "birthday");

  public static final Property<Integer> state = new Property<>(MemberVO.class, "state");

  public static final Property<String> token = new Property<>(MemberVO.class, "token");

  /**
   * Kept in the same column order as the insert and update SQL, so entry i here matches
   * placeholder i+1 in those statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {mid,account,name,sex,cardid,phone,addtime,nickname,pic,birthday,state,token};

  public MemberVO_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MemberVO> getModelClass() {
    return MemberVO.class;
  }

  @Override
  public final MemberVO newInstance() {
    return new MemberVO();
  }

  @Override
  public final Property getProperty(String name) {
    // Normalises the name to its backtick-quoted form, so both mid and `mid` reach the `mid` case.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`mid`": {
        return mid;
      }
      case "`account`": {
        return account;
      }
      case "`name`": {
        // Qualified with the class name because the method parameter called name shadows the
        // static column field here.
        return MemberVO_Table.name;
      }
      case "`sex`": {
        return sex;
      }
      case "`cardid`": {
        return cardid;
      }
      case "`phone`": {
        return phone;
      }
      case "`addtime`": {
        return addtime;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`pic`": {
        return pic;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`state`": {
        return state;
      }
      case "`token`": {
        return token;
      }
      default: {
        // A name outside this table's twelve columns fails at once instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are the quoted column names from the creation query. State is boxed with Integer.valueOf
   * because ContentValues stores object values.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MemberVO model) {
    values.put("`mid`", model.getMid());
    values.put("`account`", model.getAccount());
    values.put("`name`", model.getName());
    values.put("`sex`", model.getSex());
    values.put("`cardid`", model.getCardid());
    values.put("`phone`", model.getPhone());
    values.put("`addtime`", model.getAddtime());
    values.put("`nickname`", model.getNickname());
    values.put("`pic`", model.getPic());
    values.put("`birthday`", model.getBirthday());
    values.put("`state`", Integer.valueOf(model.getState()));
    values.put("`token`", model.getToken());
  }

  /**
   * The start offset shifts every slot, so with start 0, mid binds to placeholder 1 and token to
   * 12, matching the twelve ? marks of the compiled insert query. A null string from a getter
   * binds as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MemberVO model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getMid());
    statement.bindStringOrNull(2 + start, model.getAccount());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getSex());
    statement.bindStringOrNull(5 + start, model.getCardid());
    statement.bindStringOrNull(6 + start, model.getPhone());
    statement.bindStringOrNull(7 + start, model.getAddtime());
    statement.bindStringOrNull(8 + start, model.getNickname());
    statement.bindStringOrNull(9 + start, model.getPic());
    statement.bindStringOrNull(10 + start, model.getBirthday());
    // State comes from an int getter, so it is bound with bindLong and this column is never bound
    // as NULL.
    statement.bindLong(11 + start, model.getState());
    statement.bindStringOrNull(12 + start, model.getToken());
  }

  /**
   * Binds the twelve SET placeholders in column order, then mid again as the thirteenth for the
   * WHERE clause. The row matched is therefore the one whose key equals the model's current mid.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MemberVO model) {
    statement.bindStringOrNull(1, model.getMid());
    statement.bindStringOrNull(2, model.getAccount());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getSex());
    statement.bindStringOrNull(5, model.getCardid());
    statement.bindStringOrNull(6, model.getPhone());
    statement.bindStringOrNull(7, model.getAddtime());
    statement.bindStringOrNull(8, model.getNickname());
    statement.bindStringOrNull(9, model.getPic());
    statement.bindStringOrNull(10, model.getBirthday());
    statement.bindLong(11, model.getState());
    statement.bindStringOrNull(12, model.getToken());
    statement.bindStringOrNull(13, model.getMid());
  }

  /**
   * Only the key is bound, filling the single placeholder of the delete query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MemberVO model) {
    statement.bindStringOrNull(1, model.getMid());
  }

  /**
   * Columns are read by name rather than by position. The OrDefault getters give a default for a
   * missing or NULL column instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, MemberVO model) {
    model.setMid(cursor.getStringOrDefault("mid"));
    model.setAccount(cursor.getStringOrDefault("account"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSex(cursor.getStringOrDefault("sex"));
    model.setCardid(cursor.getStringOrDefault("cardid"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setAddtime(cursor.getStringOrDefault("addtime"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setPic(cursor.getStringOrDefault("pic"));
    model.setBirthday(cursor.getStringOrDefault("birthday"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setToken(cursor.getStringOrDefault("token"));
  }

  /**
   * Counts rows that match the mid clause and reports whether at least one exists.
   */
  @Override
  public final boolean exists(MemberVO model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(MemberVO.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MemberVO model) {
    // Builds the one-term key clause, mid equals the model's mid, that exists relies on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mid.eq(model.getMid()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twelve placeholders in the same column order that bindToInsertStatement fills.
    return "INSERT INTO `MemberVO`(`mid`,`account`,`name`,`sex`,`cardid`,`phone`,`addtime`,`nickname`,`pic`,`birthday`,`state`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Every column except state is TEXT, and mid is the sole primary key column.
    return "CREATE TABLE IF NOT EXISTS `MemberVO`(`mid` TEXT, `account` TEXT, `name` TEXT, `sex` TEXT, `cardid` TEXT, `phone` TEXT, `addtime` TEXT, `nickname` TEXT, `pic` TEXT, `birthday` TEXT, `state` INTEGER, `token` TEXT, PRIMARY KEY(`mid`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MemberVO` WHERE `mid`=?";
  }

  @Override
  public final String getTableName() {
    // Returned in backtick-quoted form, matching the table name inside the SQL strings.
    return "`MemberVO`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twelve SET placeholders followed by the key placeholder, which bindToUpdateStatement fills
    // as index 13.
    return "UPDATE `MemberVO` SET `mid`=?,`account`=?,`name`=?,`sex`=?,`cardid`=?,`phone`=?,`addtime`=?,`nickname`=?,`pic`=?,`birthday`=?,`state`=?,`token`=? WHERE `mid`=?";
  }
}
