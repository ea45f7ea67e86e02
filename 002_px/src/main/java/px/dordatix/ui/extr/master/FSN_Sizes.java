/*
 * Add-only SundryMasters2 form for master type FSN_SIZE, with size captions and the SIZE MASTER
 * headline.
 */
package px.dordatix.ui.extr.master;

public class FSN_Sizes extends SundryMasters2 {

    public FSN_Sizes( SundryMstr mstr ) {
        super( "FSN_SIZE", mstr );
    }

    @Override
    public void setLabels() {

        setLbls( "Size Name", "Description" );

    }

    @Override
    public void setHeadline() {
        setHeadLinE( "SIZE MASTER" );
    }

}
