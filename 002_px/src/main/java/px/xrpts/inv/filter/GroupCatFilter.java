package px.xrpts.inv.filter;

/**
 * Told the group or category picked in a group/category picker, so a list can filter by it.
 */
public interface GroupCatFilter {

    /**
     * Called with the id of the category picked; loadByGrp gets the id of a picked group instead.
     */
    public void loadByCat(long idCat);

    public void loadByGrp(long idGrp);
}
