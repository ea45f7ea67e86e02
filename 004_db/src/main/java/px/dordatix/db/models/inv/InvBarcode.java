/*
 * Holds the nine text values of one barcode label as get/set pairs and has no other logic. Every
 * field starts as an empty string, so a getter on a fresh object returns "" rather than null.
 */
package px.dordatix.db.models.inv;

/**
 * One barcode label as shown on the label form. Every value is the text the user sees, so
 * nothing here is parsed or formatted.
 */
public class InvBarcode {

    private String itemCode = "";
    private String itemName = "";
    private String mrp = "";
    /**
     * mrp and price are separate strings, and nothing here compares them or keeps them in step.
     */
    private String price = "";
    private String packing = "";
    private String mnf = "";
    private String exp = "";
    /**
     * qnty is text as well, so using it as a count means parsing it outside this class.
     */
    private String qnty = "";
    private String param3 = "";

    public String getItemCode() {
        return itemCode;
    }

    /**
     * Each setter keeps the value exactly as given, with no trimming, length limit or format
     * check.
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getMnf() {
        return mnf;
    }

    public void setMnf(String mnf) {
        this.mnf = mnf;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getQnty() {
        return qnty;
    }

    public void setQnty(String qnty) {
        this.qnty = qnty;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

}
