/*
 * Publisher variant of SundryMasters: passes the type and callback through, then sets three
 * captions and the PUBLISHER headline.
 */
package px.dordatix.ui.extr.master;

public class BookPublisher_Add extends SundryMasters {

    public BookPublisher_Add( String masterType, SundryMstr mstr )
    {
        super( masterType, mstr );
    }

    @Override
    public void setLabels() {

        setLbls( "Publisher", "Address" , "Description");

    }

    @Override
    public void setHeadline() {
        setHeadLinE( "PUBLISHER" );
    }

}
