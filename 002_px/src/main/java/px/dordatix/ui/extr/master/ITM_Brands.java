/*
 * SundryMasters2 form for master type ITEM_BRAND that can add a new record or edit an existing
 * one.
 */
package px.dordatix.ui.extr.master;

public class ITM_Brands extends SundryMasters2 {

    public ITM_Brands( SundryMstr mstr ) {
        super( "ITEM_BRAND", mstr );
    }

    /**
     * Passing a record id puts the base form in edit mode, so save updates instead of inserting.
     */
    public ITM_Brands( long mstId, SundryMstr mstr ) {
        super( "ITEM_BRAND", mstId, mstr );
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
