/*
 * SundryMasters2 form fixed to master type FSN_BRANDS, with brand captions; its only constructor
 * opens in add mode.
 */
package px.dordatix.ui.extr.master;

public class FSN_Brands extends SundryMasters2 {

    public FSN_Brands( SundryMstr mstr ) {
        super( "FSN_BRANDS", mstr );
    }

    @Override
    public void setLabels()
    {

        setLbls( "Brand Name", "Description" );

    }

    @Override
    public void setHeadline()
    {
        setHeadLinE( "BRAND MASTER" );
    }

}
