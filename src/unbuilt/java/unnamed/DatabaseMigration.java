/*
 * A migration between two schema versions. migrateConnection unwraps a SupportSqliteConnection and
 * hands its database to migrate2; unless a subclass overrides the method it is called through, a
 * MigrationException is thrown.
 */
package unnamed;

public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
    public void migrate2(SupportDatabase db) {
        throw new MigrationException("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateConnection(SqliteConnection sqliteConnection) {
        if (sqliteConnection instanceof SupportSqliteConnection) {
            migrate2(((SupportSqliteConnection) sqliteConnection).database);
            return;
        }
        // Any other connection type fails here, because this base class has no connection-level
        // migration.
        throw new MigrationException("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }
}
