/*
 * Sets three field captions and the LENGUAGE headline on a SundryMasters form whose master type
 * the caller passes in.
 */
package px.dordatix.ui.extr.master;

public class BookLanguage_Add extends SundryMasters {

    public BookLanguage_Add( String masterType,  SundryMstr mstr )
    {
        super( masterType, mstr );
    }

    @Override
    public void setLabels() {

        setLbls( "Language", "Description 1" , "Description 2");

    }

    @Override
    public void setHeadline() {
        setHeadLinE( "LENGUAGE" );
    }

}
