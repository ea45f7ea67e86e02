package px.dordatix.gst.db;

/**
 * Marker for the GST return loaders; their queries are written inline.
 */
public interface Q_GST {

}
