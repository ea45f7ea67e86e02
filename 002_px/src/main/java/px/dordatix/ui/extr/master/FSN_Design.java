/*
 * Add-only SundryMasters2 form for master type FSN_DESIGN, with design captions and the DESIGN
 * MASTER headline.
 */
package px.dordatix.ui.extr.master;

public class FSN_Design extends SundryMasters2 {

    public FSN_Design( SundryMstr mstr ) {
        super( "FSN_DESIGN", mstr );
    }

    @Override
    public void setLabels() {

        setLbls( "Design Name", "Description" );

    }

    @Override
    public void setHeadline() {
        setHeadLinE( "DESIGN MASTER" );
    }

}
