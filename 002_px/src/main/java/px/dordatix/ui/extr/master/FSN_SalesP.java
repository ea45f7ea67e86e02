/*
 * SundryMasters form with name, phone and address captions; the caller supplies the master type
 * and the save callback.
 */
package px.dordatix.ui.extr.master;

public class FSN_SalesP extends SundryMasters {

    public FSN_SalesP( String masterType, SundryMstr mstr )
    {
        super( masterType, mstr );
    }

    @Override
    public void setLabels() {

        setLbls( "Name", "Phone No" , "Address");

    }

    @Override
    public void setHeadline() {
        setHeadLinE( "SALES PERSON" );
    }

}
