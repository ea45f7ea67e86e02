package px.xrpts.pos.cmn;

/**
 * Date-wise purchase list on the Datewise report. The subclass binds its row keys in
 * setTblActions; they replace the Enter and Delete bindings of Datewise, so the Datewise row hooks
 * do nothing here.
 */
public abstract class DatewiseP extends Datewise {

    /**
     * Runs after the Datewise constructor, so these bindings come last and take over its keys. It
     * also runs before this subclass's own field initializers.
     */
    public DatewiseP() {
        setTblActions();
    }

    @Override
    public void setColumns() {
        setTColumns("pos_datewise_p", getTColumns());
    }

    @Override
    public void onEnter(long id, boolean counterSale) {
    }

    @Override
    public void onDel(long id) {
    }

    @Override
    public void onCtrlT(long id) {
    }

    public abstract void setTblActions();
}
