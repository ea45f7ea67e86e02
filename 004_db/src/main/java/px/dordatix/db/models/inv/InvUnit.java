package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;

/**
 * A unit of measure read from INVENTORY_UNITS; only its decimal scale is used.
 */
public class InvUnit {

    private int unitScale = 0;

    public int getUnitScale() {
        return unitScale;
    }

    /**
     * Filled from UNIT_SCALE when a row is read; stays 0 otherwise.
     */
    @Column(name = "UNIT_SCALE")
    public void setUnitScale(int unitScale) {
        this.unitScale = unitScale;
    }

}
