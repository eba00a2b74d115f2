/*
 * Maps UserDb objects to and from rows of the `User` SQLite table for the DBFlow library. The
 * static block builds one column property per field. ALL_COLUMN_PROPERTIES, getProperty and the
 * SQL strings keep one fifteen-column order: id, then eight text columns passed through
 * CipherTypeConverter, then four consent columns stored as integers through BooleanConverter, then
 * two status columns through UserOrCardStatusConverter. The bind methods fill the placeholders of
 * the insert and update statements in that order, and loadFromCursor reads the same columns back
 * by name. The converter-backed properties fetch their converters from the adapter instance that
 * FlowManager holds for UserDb, so that adapter must be registered before those properties convert
 * anything.
 */
package com.cyvenix.app.models.loyalty;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.CipherTypeConverter;
import com.cyvenix.app.database.adapters.UserOrCardStatusConverter;
import com.cyvenix.app.models.customer.UserOrCardStatus;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify!
 */
public final class UserDb_Table extends ModelAdapter<UserDb> {
   /**
    * Column properties in table column order, the same order as the insert statement's column
    * list; getAllColumnProperties hands out this static array itself, so any caller that changes
    * an element changes it for every later caller.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   /**
    * General
    */
   public static final Property<Integer> id;

   /**
    * Text column whose values go through typeConverterCipherTypeConverter when written and when
    * read; every text property from here down to guid uses that same converter.
    */
   public static final TypeConvertedProperty<String, String> sessionId;

   public static final TypeConvertedProperty<String, String> password;

   public static final TypeConvertedProperty<String, String> login;

   public static final TypeConvertedProperty<String, String> cardNumber;

   public static final TypeConvertedProperty<String, String> firstName;

   public static final TypeConvertedProperty<String, String> phoneNumber;

   public static final TypeConvertedProperty<String, String> email;

   public static final TypeConvertedProperty<String, String> guid;

   /**
    * Consents
    */
   public static final TypeConvertedProperty<Integer, Boolean> personalDataProcessingConsent;

   /**
    * Like personalDataProcessingConsent above, this column is INTEGER in the table and Boolean in
    * the model, and a null model value stays SQL NULL rather than becoming 0.
    */
   public static final TypeConvertedProperty<Integer, Boolean> emailCommunicationConsent;

   public static final TypeConvertedProperty<Integer, Boolean> smsCommunicationConsent;

   public static final TypeConvertedProperty<Integer, Boolean> alcoholMarketingConsent;

   /**
    * TEXT in the table and UserOrCardStatus in the model; unlike the eight text columns, a null
    * status is stored as SQL NULL, not as an empty string.
    */
   public static final TypeConvertedProperty<String, UserOrCardStatus> status;

   /**
    * Shares one UserOrCardStatusConverter instance with status, so both columns use identical
    * string forms.
    */
   public static final TypeConvertedProperty<String, UserOrCardStatus> cardStatus;

   static {
     // Plain property with no converter; it is the only column in the primary key and the only one
     // used by getPrimaryConditionClause.
     id = new Property<Integer>(UserDb.class, "id");

     // The converter is looked up through a getter instead of being passed directly, because these
     // static fields are set before any adapter instance exists and the converters are instance
     // fields.
     sessionId = new TypeConvertedProperty<String, String>(UserDb.class, "sessionId", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         // FlowManager returns the adapter registered for UserDb; the cast assumes that adapter is
         // this class, and any other adapter type would throw ClassCastException here.
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     password = new TypeConvertedProperty<String, String>(UserDb.class, "password", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     login = new TypeConvertedProperty<String, String>(UserDb.class, "login", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     cardNumber = new TypeConvertedProperty<String, String>(UserDb.class, "cardNumber", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     firstName = new TypeConvertedProperty<String, String>(UserDb.class, "firstName", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     phoneNumber = new TypeConvertedProperty<String, String>(UserDb.class, "phoneNumber", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     email = new TypeConvertedProperty<String, String>(UserDb.class, "email", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     guid = new TypeConvertedProperty<String, String>(UserDb.class, "guid", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterCipherTypeConverter;
       }
     });

     // Consent properties resolve to the BooleanConverter that the constructor takes from the
     // DatabaseHolder, so they only work after an adapter has been constructed.
     personalDataProcessingConsent = new TypeConvertedProperty<Integer, Boolean>(UserDb.class, "personalDataProcessingConsent", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
       }
     });

     emailCommunicationConsent = new TypeConvertedProperty<Integer, Boolean>(UserDb.class, "emailCommunicationConsent", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
       }
     });

     smsCommunicationConsent = new TypeConvertedProperty<Integer, Boolean>(UserDb.class, "smsCommunicationConsent", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
       }
     });

     alcoholMarketingConsent = new TypeConvertedProperty<Integer, Boolean>(UserDb.class, "alcoholMarketingConsent", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
       }
     });

     // Status properties resolve to the converter the adapter creates itself, unlike the consent
     // properties, which resolve to one obtained from the holder.
     status = new TypeConvertedProperty<String, UserOrCardStatus>(UserDb.class, "status", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterUserOrCardStatusConverter;
       }
     });

     cardStatus = new TypeConvertedProperty<String, UserOrCardStatus>(UserDb.class, "cardStatus", true,
         new TypeConvertedProperty.TypeConverterGetter() {
       @Override
       public TypeConverter getTypeConverter(Class<?> modelClass) {
         return ((UserDb_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterUserOrCardStatusConverter;
       }
     });

     // This order must match the bind indexes; with no offset, id binds to placeholder 1, guid to
     // 9, the consents to 10 through 13, and cardStatus to 15.
     ALL_COLUMN_PROPERTIES = new IProperty[]{id, sessionId, password, login, cardNumber, firstName, phoneNumber, email, guid, personalDataProcessingConsent, emailCommunicationConsent, smsCommunicationConsent, alcoholMarketingConsent, status, cardStatus};
   }

   /**
    * One converter instance per adapter, used by all eight text columns in every bind and load
    * method.
    */
   private final CipherTypeConverter typeConverterCipherTypeConverter = new CipherTypeConverter();

   /**
    * Used for both status and cardStatus when binding and when loading.
    */
   private final UserOrCardStatusConverter typeConverterUserOrCardStatusConverter = new UserOrCardStatusConverter();

   /**
    * Not created here; the constructor fills it with the Boolean converter registered on the
    * DatabaseHolder.
    */
   private final BooleanConverter global_typeConverterBooleanConverter;

   public UserDb_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
     super(databaseDefinition);
     // The holder's converter for Boolean must be a BooleanConverter, or this cast throws
     // ClassCastException while the adapter is being built.
     global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
   }

   @Override
   public final Class<UserDb> getModelClass() {
     return UserDb.class;
   }

   @Override
   public final UserDb newInstance() {
     // DBFlow creates the empty model here and then fills it through loadFromCursor, so UserDb
     // needs a public no-argument constructor.
     return new UserDb();
   }

   @Override
   public final Property getProperty(String name) {
     // quoteIfNeeded wraps a bare name in backticks, so both "email" and "`email`" reach the
     // "`email`" case below.
     name = QueryBuilder.quoteIfNeeded(name);
     // Matching is exact and case-sensitive: "Email" becomes "`Email`", matches no case and falls
     // to the default branch.
     switch(name) {
       case "`id`": {
         return id;
       }
       case "`sessionId`": {
         return sessionId;
       }
       case "`password`": {
         return password;
       }
       case "`login`": {
         return login;
       }
       case "`cardNumber`": {
         return cardNumber;
       }
       case "`firstName`": {
         return firstName;
       }
       case "`phoneNumber`": {
         return phoneNumber;
       }
       case "`email`": {
         return email;
       }
       case "`guid`": {
         return guid;
       }
       case "`personalDataProcessingConsent`": {
         return personalDataProcessingConsent;
       }
       case "`emailCommunicationConsent`": {
         return emailCommunicationConsent;
       }
       case "`smsCommunicationConsent`": {
         return smsCommunicationConsent;
       }
       case "`alcoholMarketingConsent`": {
         return alcoholMarketingConsent;
       }
       case "`status`": {
         return status;
       }
       case "`cardStatus`": {
         return cardStatus;
       }
       default:{
         // Any name that is not one of the fifteen columns of this table ends here.
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
       }
     }
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
     // Returns the static array directly rather than a copy.
     return ALL_COLUMN_PROPERTIES;
   }

   /**
    * Fills ContentValues keyed by backtick-quoted column names. A null text field, or one whose
    * converter returns null, is written as an empty string, while a null consent or status field
    * is written as SQL NULL.
    */
   @Override
   public final void bindToInsertValues(ContentValues values, UserDb model) {
     // id is written without any conversion.
     values.put("`id`", model.getId());
     String refsessionId = null;
     if (model.getSessionId() != null) {
       // The converter is called only for non-null values, so getDBValue never receives null from
       // this method.
       refsessionId = typeConverterCipherTypeConverter.getDBValue(model.getSessionId());
     }
     // For example, a model with no sessionId stores "" in the column, not NULL; loadFromCursor
     // later passes that "" back through getModelValue.
     values.put("`sessionId`", refsessionId != null ? refsessionId : "");
     String refpassword = null;
     if (model.getPassword() != null) {
       refpassword = typeConverterCipherTypeConverter.getDBValue(model.getPassword());
     }
     values.put("`password`", refpassword != null ? refpassword : "");
     String reflogin = null;
     if (model.getLogin() != null) {
       reflogin = typeConverterCipherTypeConverter.getDBValue(model.getLogin());
     }
     values.put("`login`", reflogin != null ? reflogin : "");
     String refcardNumber = null;
     if (model.getCardNumber() != null) {
       refcardNumber = typeConverterCipherTypeConverter.getDBValue(model.getCardNumber());
     }
     values.put("`cardNumber`", refcardNumber != null ? refcardNumber : "");
     String reffirstName = null;
     if (model.getFirstName() != null) {
       reffirstName = typeConverterCipherTypeConverter.getDBValue(model.getFirstName());
     }
     values.put("`firstName`", reffirstName != null ? reffirstName : "");
     String refphoneNumber = null;
     if (model.getPhoneNumber() != null) {
       refphoneNumber = typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber());
     }
     values.put("`phoneNumber`", refphoneNumber != null ? refphoneNumber : "");
     String refemail = null;
     if (model.getEmail() != null) {
       refemail = typeConverterCipherTypeConverter.getDBValue(model.getEmail());
     }
     values.put("`email`", refemail != null ? refemail : "");
     String refguid = null;
     if (model.getGuid() != null) {
       refguid = typeConverterCipherTypeConverter.getDBValue(model.getGuid());
     }
     values.put("`guid`", refguid != null ? refguid : "");
     Integer refpersonalDataProcessingConsent = null;
     if (model.getPersonalDataProcessingConsent() != null) {
       // With BooleanConverter, true is stored as 1 and false as 0.
       refpersonalDataProcessingConsent = global_typeConverterBooleanConverter.getDBValue(model.getPersonalDataProcessingConsent());
     }
     // A null consent stays NULL, so the column can hold three states: 1, 0 or NULL.
     values.put("`personalDataProcessingConsent`", refpersonalDataProcessingConsent != null ? refpersonalDataProcessingConsent : null);
     Integer refemailCommunicationConsent = null;
     if (model.getEmailCommunicationConsent() != null) {
       refemailCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getEmailCommunicationConsent());
     }
     values.put("`emailCommunicationConsent`", refemailCommunicationConsent != null ? refemailCommunicationConsent : null);
     Integer refsmsCommunicationConsent = null;
     if (model.getSmsCommunicationConsent() != null) {
       refsmsCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getSmsCommunicationConsent());
     }
     values.put("`smsCommunicationConsent`", refsmsCommunicationConsent != null ? refsmsCommunicationConsent : null);
     Integer refalcoholMarketingConsent = null;
     if (model.getAlcoholMarketingConsent() != null) {
       refalcoholMarketingConsent = global_typeConverterBooleanConverter.getDBValue(model.getAlcoholMarketingConsent());
     }
     values.put("`alcoholMarketingConsent`", refalcoholMarketingConsent != null ? refalcoholMarketingConsent : null);
     String refstatus = null;
     if (model.getStatus() != null) {
       refstatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getStatus());
     }
     // A null status is written as SQL NULL, not as an empty string.
     values.put("`status`", refstatus != null ? refstatus : null);
     String refcardStatus = null;
     if (model.getCardStatus() != null) {
       refcardStatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getCardStatus());
     }
     values.put("`cardStatus`", refcardStatus != null ? refcardStatus : null);
   }

   /**
    * Binds the fifteen positional placeholders of getCompiledStatementQuery. Every index is
    * shifted by start, so a statement with earlier parameters can reuse this binding; with start
    * 2, id binds to 3 and cardStatus binds to 17.
    */
   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, UserDb model,
       int start) {
     // id is bound as a long with no null branch, unlike every other column.
     statement.bindLong(1 + start, model.getId());
     String refsessionId = null;
     if (model.getSessionId() != null) {
       refsessionId = typeConverterCipherTypeConverter.getDBValue(model.getSessionId());
     }
     if (refsessionId != null) {
       statement.bindString(2 + start, refsessionId);
     } else {
       // An empty string is bound instead of NULL for a missing text value, matching
       // bindToInsertValues, so both insert paths store the same value.
       statement.bindString(2 + start, "");
     }
     String refpassword = null;
     if (model.getPassword() != null) {
       refpassword = typeConverterCipherTypeConverter.getDBValue(model.getPassword());
     }
     if (refpassword != null) {
       statement.bindString(3 + start, refpassword);
     } else {
       statement.bindString(3 + start, "");
     }
     String reflogin = null;
     if (model.getLogin() != null) {
       reflogin = typeConverterCipherTypeConverter.getDBValue(model.getLogin());
     }
     if (reflogin != null) {
       statement.bindString(4 + start, reflogin);
     } else {
       statement.bindString(4 + start, "");
     }
     String refcardNumber = null;
     if (model.getCardNumber() != null) {
       refcardNumber = typeConverterCipherTypeConverter.getDBValue(model.getCardNumber());
     }
     if (refcardNumber != null) {
       statement.bindString(5 + start, refcardNumber);
     } else {
       statement.bindString(5 + start, "");
     }
     String reffirstName = null;
     if (model.getFirstName() != null) {
       reffirstName = typeConverterCipherTypeConverter.getDBValue(model.getFirstName());
     }
     if (reffirstName != null) {
       statement.bindString(6 + start, reffirstName);
     } else {
       statement.bindString(6 + start, "");
     }
     String refphoneNumber = null;
     if (model.getPhoneNumber() != null) {
       refphoneNumber = typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber());
     }
     if (refphoneNumber != null) {
       statement.bindString(7 + start, refphoneNumber);
     } else {
       statement.bindString(7 + start, "");
     }
     String refemail = null;
     if (model.getEmail() != null) {
       refemail = typeConverterCipherTypeConverter.getDBValue(model.getEmail());
     }
     if (refemail != null) {
       statement.bindString(8 + start, refemail);
     } else {
       statement.bindString(8 + start, "");
     }
     String refguid = null;
     if (model.getGuid() != null) {
       refguid = typeConverterCipherTypeConverter.getDBValue(model.getGuid());
     }
     if (refguid != null) {
       statement.bindString(9 + start, refguid);
     } else {
       statement.bindString(9 + start, "");
     }
     Integer refpersonalDataProcessingConsent = null;
     if (model.getPersonalDataProcessingConsent() != null) {
       refpersonalDataProcessingConsent = global_typeConverterBooleanConverter.getDBValue(model.getPersonalDataProcessingConsent());
     }
     // bindNumberOrNull writes SQL NULL when the converted consent is null, and otherwise the 1 or
     // 0 from the converter.
     statement.bindNumberOrNull(10 + start, refpersonalDataProcessingConsent != null ? refpersonalDataProcessingConsent : null);
     Integer refemailCommunicationConsent = null;
     if (model.getEmailCommunicationConsent() != null) {
       refemailCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getEmailCommunicationConsent());
     }
     statement.bindNumberOrNull(11 + start, refemailCommunicationConsent != null ? refemailCommunicationConsent : null);
     Integer refsmsCommunicationConsent = null;
     if (model.getSmsCommunicationConsent() != null) {
       refsmsCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getSmsCommunicationConsent());
     }
     statement.bindNumberOrNull(12 + start, refsmsCommunicationConsent != null ? refsmsCommunicationConsent : null);
     Integer refalcoholMarketingConsent = null;
     if (model.getAlcoholMarketingConsent() != null) {
       refalcoholMarketingConsent = global_typeConverterBooleanConverter.getDBValue(model.getAlcoholMarketingConsent());
     }
     statement.bindNumberOrNull(13 + start, refalcoholMarketingConsent != null ? refalcoholMarketingConsent : null);
     String refstatus = null;
     if (model.getStatus() != null) {
       refstatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getStatus());
     }
     // bindStringOrNull writes NULL for a missing status, keeping it apart from the empty-string
     // rule used for the text columns.
     statement.bindStringOrNull(14 + start, refstatus);
     String refcardStatus = null;
     if (model.getCardStatus() != null) {
       refcardStatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getCardStatus());
     }
     statement.bindStringOrNull(15 + start, refcardStatus);
   }

   /**
    * Fills the sixteen placeholders of getUpdateStatementQuery with no offset: indexes 1 to 15 are
    * the SET values, in the same order as the insert, and index 16 is the WHERE key.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, UserDb model) {
     // The SET clause rewrites id to the same value that index 16 selects on, so the row keeps its
     // key.
     statement.bindLong(1, model.getId());
     String refsessionId = null;
     if (model.getSessionId() != null) {
       refsessionId = typeConverterCipherTypeConverter.getDBValue(model.getSessionId());
     }
     if (refsessionId != null) {
       statement.bindString(2, refsessionId);
     } else {
       // A null text field overwrites the stored value with an empty string, just as an insert
       // would.
       statement.bindString(2, "");
     }
     String refpassword = null;
     if (model.getPassword() != null) {
       refpassword = typeConverterCipherTypeConverter.getDBValue(model.getPassword());
     }
     if (refpassword != null) {
       statement.bindString(3, refpassword);
     } else {
       statement.bindString(3, "");
     }
     String reflogin = null;
     if (model.getLogin() != null) {
       reflogin = typeConverterCipherTypeConverter.getDBValue(model.getLogin());
     }
     if (reflogin != null) {
       statement.bindString(4, reflogin);
     } else {
       statement.bindString(4, "");
     }
     String refcardNumber = null;
     if (model.getCardNumber() != null) {
       refcardNumber = typeConverterCipherTypeConverter.getDBValue(model.getCardNumber());
     }
     if (refcardNumber != null) {
       statement.bindString(5, refcardNumber);
     } else {
       statement.bindString(5, "");
     }
     String reffirstName = null;
     if (model.getFirstName() != null) {
       reffirstName = typeConverterCipherTypeConverter.getDBValue(model.getFirstName());
     }
     if (reffirstName != null) {
       statement.bindString(6, reffirstName);
     } else {
       statement.bindString(6, "");
     }
     String refphoneNumber = null;
     if (model.getPhoneNumber() != null) {
       refphoneNumber = typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber());
     }
     if (refphoneNumber != null) {
       statement.bindString(7, refphoneNumber);
     } else {
       statement.bindString(7, "");
     }
     String refemail = null;
     if (model.getEmail() != null) {
       refemail = typeConverterCipherTypeConverter.getDBValue(model.getEmail());
     }
     if (refemail != null) {
       statement.bindString(8, refemail);
     } else {
       statement.bindString(8, "");
     }
     String refguid = null;
     if (model.getGuid() != null) {
       refguid = typeConverterCipherTypeConverter.getDBValue(model.getGuid());
     }
     if (refguid != null) {
       statement.bindString(9, refguid);
     } else {
       statement.bindString(9, "");
     }
     Integer refpersonalDataProcessingConsent = null;
     if (model.getPersonalDataProcessingConsent() != null) {
       refpersonalDataProcessingConsent = global_typeConverterBooleanConverter.getDBValue(model.getPersonalDataProcessingConsent());
     }
     // A null consent overwrites any stored 1 or 0 with NULL.
     statement.bindNumberOrNull(10, refpersonalDataProcessingConsent != null ? refpersonalDataProcessingConsent : null);
     Integer refemailCommunicationConsent = null;
     if (model.getEmailCommunicationConsent() != null) {
       refemailCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getEmailCommunicationConsent());
     }
     statement.bindNumberOrNull(11, refemailCommunicationConsent != null ? refemailCommunicationConsent : null);
     Integer refsmsCommunicationConsent = null;
     if (model.getSmsCommunicationConsent() != null) {
       refsmsCommunicationConsent = global_typeConverterBooleanConverter.getDBValue(model.getSmsCommunicationConsent());
     }
     statement.bindNumberOrNull(12, refsmsCommunicationConsent != null ? refsmsCommunicationConsent : null);
     Integer refalcoholMarketingConsent = null;
     if (model.getAlcoholMarketingConsent() != null) {
       refalcoholMarketingConsent = global_typeConverterBooleanConverter.getDBValue(model.getAlcoholMarketingConsent());
     }
     statement.bindNumberOrNull(13, refalcoholMarketingConsent != null ? refalcoholMarketingConsent : null);
     String refstatus = null;
     if (model.getStatus() != null) {
       refstatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getStatus());
     }
     statement.bindStringOrNull(14, refstatus);
     String refcardStatus = null;
     if (model.getCardStatus() != null) {
       refcardStatus = typeConverterUserOrCardStatusConverter.getDBValue(model.getCardStatus());
     }
     statement.bindStringOrNull(15, refcardStatus);
     // Taken from the same getId call as index 1; if no row has this id, the statement changes
     // nothing.
     statement.bindLong(16, model.getId());
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, UserDb model) {
     // The only placeholder in getDeleteStatementQuery, so rows are deleted by id alone.
     statement.bindLong(1, model.getId());
   }

   /**
    * Reads each column by name rather than by position, so the cursor may hold only some columns,
    * in any order. A column that is absent from the cursor or NULL takes the fallback branch
    * instead of throwing.
    */
   @Override
   public final void loadFromCursor(FlowCursor cursor, UserDb model) {
     // getIntOrDefault gives a default value when the id column is missing or NULL, instead of
     // failing.
     model.setId(cursor.getIntOrDefault("id"));
     // getColumnIndex returns -1 when the column is not in the cursor's projection.
     int index_sessionId = cursor.getColumnIndex("sessionId");
     // The -1 test comes first, so isNull is never called with an invalid index.
     if(index_sessionId != -1 && !cursor.isNull(index_sessionId)) {
       model.setSessionId(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_sessionId)));
     } else {
       // A missing or NULL text column still goes through the converter, with "" as input, which
       // mirrors the write path that stores "" for null.
       model.setSessionId(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_password = cursor.getColumnIndex("password");
     if(index_password != -1 && !cursor.isNull(index_password)) {
       model.setPassword(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_password)));
     } else {
       model.setPassword(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_login = cursor.getColumnIndex("login");
     if(index_login != -1 && !cursor.isNull(index_login)) {
       model.setLogin(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_login)));
     } else {
       model.setLogin(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_cardNumber = cursor.getColumnIndex("cardNumber");
     if(index_cardNumber != -1 && !cursor.isNull(index_cardNumber)) {
       model.setCardNumber(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_cardNumber)));
     } else {
       model.setCardNumber(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_firstName = cursor.getColumnIndex("firstName");
     if(index_firstName != -1 && !cursor.isNull(index_firstName)) {
       model.setFirstName(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_firstName)));
     } else {
       model.setFirstName(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_phoneNumber = cursor.getColumnIndex("phoneNumber");
     if(index_phoneNumber != -1 && !cursor.isNull(index_phoneNumber)) {
       model.setPhoneNumber(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_phoneNumber)));
     } else {
       model.setPhoneNumber(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_email = cursor.getColumnIndex("email");
     if(index_email != -1 && !cursor.isNull(index_email)) {
       model.setEmail(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_email)));
     } else {
       model.setEmail(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_guid = cursor.getColumnIndex("guid");
     if(index_guid != -1 && !cursor.isNull(index_guid)) {
       model.setGuid(typeConverterCipherTypeConverter.getModelValue(cursor.getString(index_guid)));
     } else {
       model.setGuid(typeConverterCipherTypeConverter.getModelValue(""));
     }
     int index_personalDataProcessingConsent = cursor.getColumnIndex("personalDataProcessingConsent");
     if(index_personalDataProcessingConsent != -1 && !cursor.isNull(index_personalDataProcessingConsent)) {
       // The stored integer goes through BooleanConverter, so 1 reads back as true and 0 as false.
       model.setPersonalDataProcessingConsent(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_personalDataProcessingConsent)));
     } else {
       // A missing or NULL consent is converted from null, and BooleanConverter gives null for
       // null, so unknown consent stays separate from false.
       model.setPersonalDataProcessingConsent(global_typeConverterBooleanConverter.getModelValue(null));
     }
     int index_emailCommunicationConsent = cursor.getColumnIndex("emailCommunicationConsent");
     if(index_emailCommunicationConsent != -1 && !cursor.isNull(index_emailCommunicationConsent)) {
       model.setEmailCommunicationConsent(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_emailCommunicationConsent)));
     } else {
       model.setEmailCommunicationConsent(global_typeConverterBooleanConverter.getModelValue(null));
     }
     int index_smsCommunicationConsent = cursor.getColumnIndex("smsCommunicationConsent");
     if(index_smsCommunicationConsent != -1 && !cursor.isNull(index_smsCommunicationConsent)) {
       model.setSmsCommunicationConsent(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_smsCommunicationConsent)));
     } else {
       model.setSmsCommunicationConsent(global_typeConverterBooleanConverter.getModelValue(null));
     }
     int index_alcoholMarketingConsent = cursor.getColumnIndex("alcoholMarketingConsent");
     if(index_alcoholMarketingConsent != -1 && !cursor.isNull(index_alcoholMarketingConsent)) {
       model.setAlcoholMarketingConsent(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_alcoholMarketingConsent)));
     } else {
       model.setAlcoholMarketingConsent(global_typeConverterBooleanConverter.getModelValue(null));
     }
     int index_status = cursor.getColumnIndex("status");
     if(index_status != -1 && !cursor.isNull(index_status)) {
       model.setStatus(typeConverterUserOrCardStatusConverter.getModelValue(cursor.getString(index_status)));
     } else {
       // A missing or NULL status passes null to the converter; the model receives whatever that
       // converter returns for null.
       model.setStatus(typeConverterUserOrCardStatusConverter.getModelValue(null));
     }
     int index_cardStatus = cursor.getColumnIndex("cardStatus");
     if(index_cardStatus != -1 && !cursor.isNull(index_cardStatus)) {
       model.setCardStatus(typeConverterUserOrCardStatusConverter.getModelValue(cursor.getString(index_cardStatus)));
     } else {
       model.setCardStatus(typeConverterUserOrCardStatusConverter.getModelValue(null));
     }
   }

   @Override
   public final boolean exists(UserDb model, DatabaseWrapper wrapper) {
     // Counts the rows whose id equals the model's id and returns true when that count is above
     // zero.
     return SQLite.selectCountOf()
     .from(UserDb.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
   }

   /**
    * Builds the key condition shared by exists and by DBFlow's other key-based lookups; for a
    * model with id 7 it yields `id`=7.
    */
   @Override
   public final OperatorGroup getPrimaryConditionClause(UserDb model) {
     OperatorGroup clause = OperatorGroup.clause();
     // id is the only primary key column, so the clause holds a single equality.
     clause.and(id.eq(model.getId()));
     return clause;
   }

   @Override
   public final String getCompiledStatementQuery() {
     // Has fifteen placeholders, filled by bindToInsertStatement at 1+start through 15+start.
     return "INSERT INTO `User`(`id`,`sessionId`,`password`,`login`,`cardNumber`,`firstName`,`phoneNumber`,`email`,`guid`,`personalDataProcessingConsent`,`emailCommunicationConsent`,`smsCommunicationConsent`,`alcoholMarketingConsent`,`status`,`cardStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
     // IF NOT EXISTS makes repeated calls leave an existing table alone; no column is NOT NULL,
     // which allows the NULL consents and statuses written by the bind methods. The table is
     // `User`, not the model class name.
     return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER, `sessionId` TEXT, `password` TEXT, `login` TEXT, `cardNumber` TEXT, `firstName` TEXT, `phoneNumber` TEXT, `email` TEXT, `guid` TEXT, `personalDataProcessingConsent` INTEGER, `emailCommunicationConsent` INTEGER, `smsCommunicationConsent` INTEGER, `alcoholMarketingConsent` INTEGER, `status` TEXT, `cardStatus` TEXT, PRIMARY KEY(`id`))";
   }

   @Override
   public final String getDeleteStatementQuery() {
     // Its single placeholder is bound by bindToDeleteStatement.
     return "DELETE FROM `User` WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
     // Returned already quoted with backticks, matching the quoting in the SQL strings above.
     return "`User`";
   }

   @Override
   public final String getUpdateStatementQuery() {
     // Has sixteen placeholders: fifteen SET values followed by the WHERE id, matching
     // bindToUpdateStatement.
     return "UPDATE `User` SET `id`=?,`sessionId`=?,`password`=?,`login`=?,`cardNumber`=?,`firstName`=?,`phoneNumber`=?,`email`=?,`guid`=?,`personalDataProcessingConsent`=?,`emailCommunicationConsent`=?,`smsCommunicationConsent`=?,`alcoholMarketingConsent`=?,`status`=?,`cardStatus`=? WHERE `id`=?";
   }
 }
