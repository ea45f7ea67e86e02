/*
 * Add-only SundryMasters2 form for master type FSN_COLOR, with colour captions and the COLOUR
 * MASTER headline.
 */
package px.dordatix.ui.extr.master;

public class FSN_Colors extends SundryMasters2 {

    public FSN_Colors( SundryMstr mstr ) {
        super( "FSN_COLOR", mstr );
    }

    @Override
    public void setLabels()
    {

        setLbls( "Colour Name", "Description" );

    }

    @Override
    public void setHeadline()
    {
        setHeadLinE( "COLOUR MASTER" );
    }

}
