/*
 * Defines a DBFlow database for the Db class. The constructor registers one model adapter per
 * table with the shared DatabaseHolder, then registers each schema migration under the version key
 * it belongs to. The overridden getters give DBFlow the fixed settings it reads when it opens the
 * database: the name, version 41, and foreign keys, consistency checks and backup all switched
 * off.
 */
package com.raizlabs.android.dbflow.config;

import com.cyvenix.app.database.Db;
import com.cyvenix.app.database.inbox.CachedInboxMessageState_Table;
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table;
import com.cyvenix.app.database.registrations.UserRegistration_Table;
import com.cyvenix.app.database.sync.SyncInfo_Table;
import com.cyvenix.app.database.undelivered.UndeliveredReport_Table;
import com.cyvenix.app.models.NetworkCache_Table;
import com.cyvenix.app.models.ResponseCache_Table;
import com.cyvenix.app.models.banners.Banner_Table;
import com.cyvenix.app.models.coupons.CouponBackupState_Table;
import com.cyvenix.app.models.coupons.Coupon_Table;
import com.cyvenix.app.models.games.GamePopupShown_Table;
import com.cyvenix.app.models.games.GamesPlayed_Table;
import com.cyvenix.app.models.home.RawHomeModule_Table;
import com.cyvenix.app.models.informationObligation.InformationObligation_Table;
import com.cyvenix.app.models.loyalty.Counter_Table;
import com.cyvenix.app.models.loyalty.UserDb_Table;
import com.cyvenix.app.models.newspaper.Newspaper_Table;
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicy_Table;
import com.cyvenix.app.models.recipe.Recipe_Table;
import com.cyvenix.app.models.regulations.Regulation_Table;
import com.cyvenix.app.models.shops.Shop_Table;
import com.cyvenix.app.models.sude.Sude_Table;

public final class DbDb_Database extends DatabaseDefinition {
  /**
   * Each adapter is built with this definition so its table belongs to this database, and it is
   * also registered on holder so the model class can be mapped back to this database.
   */
  public DbDb_Database(DatabaseHolder holder) {
    addModelAdapter(new Banner_Table(this), holder);
    addModelAdapter(new CachedInboxMessageState_Table(this), holder);
    addModelAdapter(new CachedInboxMessage_Table(this), holder);
    addModelAdapter(new Counter_Table(this), holder);
    addModelAdapter(new CouponBackupState_Table(this), holder);
    addModelAdapter(new Coupon_Table(this), holder);
    addModelAdapter(new GamePopupShown_Table(this), holder);
    addModelAdapter(new GamesPlayed_Table(this), holder);
    addModelAdapter(new InformationObligation_Table(this), holder);
    addModelAdapter(new NetworkCache_Table(this), holder);
    addModelAdapter(new Newspaper_Table(this), holder);
    addModelAdapter(new PrivacyPolicy_Table(this), holder);
    addModelAdapter(new RawHomeModule_Table(this), holder);
    addModelAdapter(new Recipe_Table(this), holder);
    addModelAdapter(new Regulation_Table(this), holder);
    addModelAdapter(new ResponseCache_Table(this), holder);
    addModelAdapter(new Shop_Table(this), holder);
    addModelAdapter(new Sude_Table(this), holder);
    addModelAdapter(new SyncInfo_Table(this), holder);
    addModelAdapter(new UndeliveredReport_Table(this), holder);
    // Only this adapter also receives the holder in its constructor.
    addModelAdapter(new UserDb_Table(holder, this), holder);
    addModelAdapter(new UserRegistration_Table(this), holder);

    // DBFlow runs the migrations whose keys lie above the stored version and up to
    // getDatabaseVersion, lowest key first, so the descending order of these calls does not set
    // the run order.
    addMigration(41, new Db.Migration41Games());
    addMigration(40, new Db.Migration40Shop());
    // Migrations that share a key run in the order they are added, so Migration40Shop runs before
    // Migration40ShopQuery.
    addMigration(40, new Db.Migration40ShopQuery());
    addMigration(39, new Db.Migration39Coupon());
    addMigration(38, new Db.Migration38UserData());
    addMigration(37, new Db.Migration37UserData());
    addMigration(36, new Db.Migration36Coupon());
    addMigration(35, new Db.Migration35Coupon());
    // Key 35 has three migrations, run in the order listed: Coupon, then ColumnProductCode, then
    // CouponProductCodesFill.
    addMigration(35, new Db.Migration35ColumnProductCode());
    addMigration(35, new Db.Migration35CouponProductCodesFill());
    addMigration(34, new Db.Migration34NewspaperOrder());
    addMigration(34, new Db.Migration34NewspaperOrderFill());
    addMigration(33, new Db.Migration33HomeModule());
    addMigration(32, new Db.Migration32FileCache());
    addMigration(27, new Db.Migration27Coupon());
    addMigration(26, new Db.Migration26InboxMessage());
    addMigration(25, new Db.Migration25InboxMessage());
    addMigration(24, new Db.Migration24InboxMessage());
    addMigration(23, new Db.Migration22Coupon());
    addMigration(21, new Db.Migration21Shop());
    addMigration(20, new Db.Migration20Coupon());
    addMigration(19, new Db.Migration19Regulation());
    addMigration(18, new Db.Migration18Newspaper());
    addMigration(18, new Db.Migration18Coupon());
    addMigration(17, new Db.Migration17());
    addMigration(16, new Db.Migration16());
    addMigration(15, new Db.Migration15());
    addMigration(14, new Db.Migration14());
    addMigration(13, new Db.Migration13());
    addMigration(12, new Db.Migration12());
    addMigration(11, new Db.Migration11());
    addMigration(10, new Db.Migration10());
    addMigration(9, new Db.Migration9());
    addMigration(8, new Db.Migration8());
    addMigration(6, new Db.Migration6());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // Ties this definition to the Db class, which is the key DBFlow uses to find the database.
    return Db.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // With false, DBFlow does not switch on SQLite foreign key enforcement when it opens the
    // database.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    // With false, DBFlow skips the integrity check it can run when the database is opened.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    // With false, DBFlow keeps no backup copy of the database file.
    return false;
  }

  @Override
  public final String getDatabaseName() {
    // The file is found by this name, so renaming it would open a new, empty database instead of
    // migrating the existing one.
    return "db_cyvenix_2";
  }

  @Override
  public final int getDatabaseVersion() {
    // Raise this with every new migration key, since a key above it never runs. 41 is currently
    // the highest key.
    return 41;
  }
}
