/*
 * Supplier that builds one data access object for a work database, picked by an integer id. Each
 * invoke call returns a new instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDaoFactory implements Supplier {
    public final int daoId;
    public final WorkDatabase_Impl database;

    public WorkDaoFactory(WorkDatabase_Impl workDatabase_Impl, int daoId) {
        this.daoId = daoId;
        this.database = workDatabase_Impl;
    }

    // Creates the DAO selected by daoId.
    @Override // unnamed.Supplier
    public final Object invoke() {
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // Ids 0 to 5 each map to their own class; any other id, negative ones included, yields
        // cf2.
        switch (this.daoId) {
            case 0:
                return new xq3(workDatabase_Impl);
            case 1:
                return new ke0(workDatabase_Impl);
            case 2:
                return new zq3(workDatabase_Impl);
            case 3:
                return new e83(workDatabase_Impl);
            case 4:
                return new oq3(workDatabase_Impl);
            case 5:
                return new qq3(workDatabase_Impl);
            default:
                return new cf2(workDatabase_Impl);
        }
    }
}
