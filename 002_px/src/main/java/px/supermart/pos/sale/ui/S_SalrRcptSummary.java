/*
 * Summary window that S_SalrRcpt's viewSummary opens. It has the same title and prints the same
 * report files. search does nothing, and the ENTER handler is registered with an empty body, so
 * pressing ENTER has no effect.
 */
package px.supermart.pos.sale.ui;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.Rcpt_UsrSummary;

import uiAction.table.TableKeysAction;

public class S_SalrRcptSummary extends Rcpt_UsrSummary {

    @Override
    public void setHeadLine() {
        this.setTitlE("RECEIPT AGAINST SALES");
    }

    @Override
    public void search() {

    }

    @Override
    public void setTableActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {

        });
    }

    @Override
    public void printReport() {
        this.print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    long delay = 800;

}
