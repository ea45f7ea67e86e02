/*
 * Holds view names and the SQL text that creates one general voucher view plus one view per
 * voucher type, all over AC_VOUCHER. Each query selects every voucher column and adds the debit
 * and credit ledgers' names and child group ids by joining LEDGER_MASTER twice. Each query keeps
 * only vouchers with IS_ACTIVE = 'Y'. Each name constant repeats the name written in its CREATE
 * VIEW text, so renaming a view means changing both strings.
 */
package px.accounts.v3.schema.views;

public interface V__AcVch {

    /**
     * Names for the created views. VIEW_CR_NOTE and VIEW_DR_NOTE name the views CR_NOTE and
     * DR_NOTE, but the rows in those views carry the VCH_TYPE values 'CREDIT NOTE' and 'DEBIT
     * NOTE'. A view name is therefore not the stored type value.
     */
    String 
        VIEW_AC_VOUCHER     = "VIEW_AC_VOUCHER", 
        VIEW_PAYMENT        = "PAYMENT",
        VIEW_RECEIPT        = "RECEIPT",
        VIEW_JOURNAL        = "JOURNAL",
        VIEW_CR_NOTE        = "CR_NOTE",
        VIEW_DR_NOTE        = "DR_NOTE",
        VIEW_CONTRA         = "CONTRA",
        VCH_RECEIPT         = "VCH_RECEIPT";
    
    /**
     * General view with no VCH_TYPE filter. Each fragment begins and ends with a space so the
     * concatenated words never run together. The two INNER JOINs drop any voucher whose
     * DR_LEDGER_ID or CR_LEDGER_ID matches no LEDGER_MASTER.ID, including one where either id is
     * NULL. The ledger rows are not filtered on IS_ACTIVE, so a voucher posted to an inactive
     * ledger still appears.
     */
    String Q_VIEW_AC_VOUCHER =     " CREATE VIEW VIEW_AC_VOUCHER AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * Same select as VIEW_AC_VOUCHER, narrowed to VCH_TYPE = 'PAYMENT'. The comparison is an exact
     * literal match, so a voucher whose type is stored with another spelling falls into no typed
     * view, only the general one.
     */
    String Q_PAYMENT =             " CREATE VIEW PAYMENT AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * The filter value 'RECEIPT' differs from the 'VCH-RECEIPT' used by the VCH_RECEIPT view, so
     * the two views never share a row.
     */
    String Q_RECEIPT =             " CREATE VIEW RECEIPT AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * Like every typed view, this one has the same columns as the general view: the voucher
     * columns plus DR_LEDGER_NAME, DR_LEDGER_GROUP, CR_LEDGER_NAME and CR_LEDGER_GROUP. Code
     * reading any of these views can use one set of column names.
     */
    String Q_JOURNAL =             " CREATE VIEW JOURNAL AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * The filter literal is 'CREDIT NOTE' with a space, not the view name CR_NOTE, and it must
     * match how vouchers store this type.
     */
    String Q_CR_NOTE =             " CREATE VIEW CR_NOTE AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * Matches VCH_TYPE = 'DEBIT NOTE' in the same way as the credit note view.
     */
    String Q_DR_NOTE =             " CREATE VIEW DR_NOTE AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * Keeps only active vouchers whose VCH_TYPE is exactly 'CONTRA'.
     */
    String Q_CONTRA =              " CREATE VIEW CONTRA AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'Y' ";
    
    /**
     * The filter uses 'VCH-RECEIPT' with a hyphen, while the view and its constant are named
     * VCH_RECEIPT with an underscore. Adding another typed view means copying this pattern with
     * its own CREATE VIEW name, type literal and name constant.
     */
    String Q_VCH_RECEIPT =         " CREATE VIEW VCH_RECEIPT AS " +
                                                " SELECT VCH.*, " +
                                                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                                                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                                                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                                                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " + 
                                                " FROM AC_VOUCHER VCH " +
                                                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                                                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                                                " WHERE VCH.VCH_TYPE = 'VCH-RECEIPT' AND VCH.IS_ACTIVE = 'Y' ";
    

}
