/*
 * Fetches inventory items from a remote service over HTTP and turns the JSON replies into
 * ViewInventory objects. Each public method builds a JSON request carrying
 * Application.FS_COMPANY_ID as apiKey, looks up its endpoint in Sync_Urls by key, posts with
 * HttpPost.postJSON and passes the reply text to a parser. The parsers check SUCCESS, read
 * CONTENTS as an object or an array, and map each entry through getItemFromJson. On an empty
 * reply, a SUCCESS of 0 or a parse exception, callers get an empty ViewInventory or list rather
 * than null.
 */
package px.dordatix.db.db.inv.master;

import app.http.connect.HttpPost;

import com.dordatix.desktop.conf.Application;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.schema.sync.utils.Sync_Urls;

public class InventoryOnline {
    
    /**
     * Returns a blank ViewInventory when the reply is empty; a null reply would throw at isEmpty.
     */
    public ViewInventory getItemByCode(String itemCode) {

        ViewInventory item = new ViewInventory();

        JSONObject req = new JSONObject();
        req.put("apiKey", Application.FS_COMPANY_ID);
        req.put("itemCode", itemCode);

        String url = Sync_Urls.get().getUrl("ITEM_BY_CODE");

        String response = new HttpPost(url).setUrl(url).postJSON(req);

        if (response.isEmpty()) {
            return item;
        }

        item = parseJItem(response);
        
        return item;

    }

    /**
     * The request carries only the apiKey, asking for the whole item list.
     */
    public ArrayList<ViewInventory> getItemList() {

        ArrayList<ViewInventory> list = new ArrayList<>();

        JSONObject req = new JSONObject();
        req.put("apiKey", Application.FS_COMPANY_ID);

        String url = Sync_Urls.get().getUrl("ITEM_LIST");

        String response = new HttpPost().setUrl(url).postJSON(req);

        if (response.isEmpty()) {
            return list;
        }

        list = parseJList(response);

        return list;

    }

    /**
     * For missing keys, the opt getters fall back to 0 for numbers and an empty string for text;
     * unitConversion defaults to 1 and unitDecimalScale to 0. Item, group, category and brand
     * names are upper-cased, and an absent name stays an empty string.
     */
    private ViewInventory getItemFromJson(JSONObject obj) {

        ViewInventory item = new ViewInventory();

        item.setItemId(obj.optLong("invId"));
        item.setItemCode(obj.optString("itemCode"));
        item.setItemName(obj.optString("itemName").toUpperCase());

        item.setPkgingUnit(obj.optString("pkgingUnit"));
        item.setUnit(obj.optString("unit"));
        item.setAltUnit(obj.optString("altUnit"));
        item.setUnitConversion(obj.optInt("unitConversion", 1));
        item.setUnitDecimalScale(obj.optInt("unitDecimalScale", 0));

        item.setGroupId(obj.optLong("groupId"));
        item.setGroupName(obj.optString("groupName").toUpperCase());

        item.setCategoryId(obj.optLong("categoryId"));
        item.setCategoryName(obj.optString("categoryName").toUpperCase());

        item.setBrandId(obj.optLong("brandId"));
        item.setBrandName(obj.optString("brandName").toUpperCase());

        item.setTaxPercentage(obj.optDouble("taxPercentage", 0));
        item.setHsnCode(obj.optString("hsnCode"));

        item.setMRP(obj.optDouble("mrp", 0));
        item.setCostWithTax(obj.optDouble("costInclTax", 0));
        item.setCostWithoutTax(obj.optDouble("costExclTax", 0));
        item.setPriceWithTax(obj.optDouble("priceInclTax", 0));
        item.setPriceWithoutTax(obj.optDouble("priceExclTax", 0));
        item.setTaxType(obj.optString("taxType"));

        return item;
    }

    private ArrayList<ViewInventory> parseJList(String response) {
        ArrayList<ViewInventory> list = new ArrayList<>();

        try {
            JSONObject resp = new JSONObject(response);
            // getInt throws if SUCCESS is missing or not numeric, and the catch then returns the
            // empty list. Any nonzero SUCCESS counts as success.
            if (resp.getInt("SUCCESS") == 0) {
                return list;
            }

            JSONArray arr = resp.getJSONArray("CONTENTS");

            // If an entry fails to parse, the catch returns the same list, so the items added
            // before the failure are kept.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);

                ViewInventory item = getItemFromJson(obj);

                list.add(item);

            }

            return list;

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
            return list;
        }
    }

    private ViewInventory parseJItem(String response) {

        ViewInventory item = new ViewInventory();

        try {
            JSONObject resp = new JSONObject(response);
            if (resp.getInt("SUCCESS") == 0) {
                return item;
            }

            // CONTENTS is read as a single object here, whereas parseJList reads it as an array.
            // If reading or mapping it throws, the blank item is returned.
            JSONObject obj = resp.getJSONObject("CONTENTS");
            item = getItemFromJson(obj);

            return item;

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
            return item;
        }
    }

}
