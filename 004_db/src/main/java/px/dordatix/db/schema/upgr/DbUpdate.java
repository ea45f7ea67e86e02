/*
 * Runs the inventory stock merge upgrade, the only step started.
 */
package px.dordatix.db.schema.upgr;

public class DbUpdate {

    public void upgradeDb() {
        new Merge_InvStock().startUpgrade();
    }

}
