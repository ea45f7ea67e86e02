/*
 * Keeps the loaded tax masters and GST-on-rate slabs in two static lists, reloads each list from
 * its loader and publishes it through RxTaxs, and answers lookups against them. Lookups by id or
 * by integrated rate return a fresh default Statutory when nothing matches, and getGstRate falls
 * back to the rate the caller passes in.
 */
package px.accounts.v3.models;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.db.tax.GstOnRateLoadr;
import px.accounts.v3.db.tax.TaxList;

public class TaxUtils {
	
	public TaxUtils() {
		
	}

	public static ArrayList<Statutory> TAX_LIST = new ArrayList<Statutory>();
	public static ArrayList<GstOnRate> GST_ON_RATE = new ArrayList<GstOnRate>();

	public static void loadTaxRates() {
		// Replaces the list object rather than refilling it, so code still holding the old list
		// keeps the old contents.
		TAX_LIST = new TaxList().all().get();
		RxTaxs.get().getTaxRate().onNext(TAX_LIST);
	}
	
	
	public static Statutory getFromId(long id) {
		Statutory s = new Statutory();
		for(int i=0;i<TAX_LIST.size(); i++) {
			if(TAX_LIST.get(i).getId() == id) return TAX_LIST.get(i);
		}
		return s;
	}
	
	public static Statutory getFromP(double percentage) {
		Statutory s = new Statutory();
		for(int i=0; i<TAX_LIST.size(); i++) {
			// Exact double comparison: 18.0 matches a stored 18.0, but a computed 17.999999 does
			// not.
			if(TAX_LIST.get(i).getIntegratedTax() == percentage) return TAX_LIST.get(i);
		}
		return s;
	}
	
	/**
	 * Audit fields and isActive are not copied, so the copy keeps its own construction-time
	 * defaults.
	 */
	public static Statutory getACopy(Statutory tax) {
		Statutory s = new Statutory();
		s.setId(tax.getId());
		s.setTaxType(tax.getTaxType());
		s.setTaxDescription(tax.getTaxDescription());
		s.setTaxName(tax.getTaxName());
		s.setTaxNature(tax.getTaxNature());
		s.setTaxability(tax.getTaxability());
		s.setIsReverseCharge(tax.getIsReverseCharge());
		s.setIntegratedTax(tax.getIntegratedTax());
		s.setStateTax(tax.getStateTax());
		s.setCentralTax(tax.getCentralTax());
		s.setCess(tax.getCess());
		s.setVat(tax.getVat());
		s.setTotalTax(tax.getTotalTax());
		return s;
	}
	
	public static void loadGstOnRates() {
		GST_ON_RATE = new GstOnRateLoadr().getRateList();
		RxTaxs.get().getOnRate().onNext(GST_ON_RATE);
	}
	
	// The last rate slab whose item rate is below the price wins
	public static BigDecimal getGstRate(double price, double original) {
		BigDecimal taxRate = new BigDecimal(original);
		for(GstOnRate onRate : GST_ON_RATE) {
			// The comparison is strict: with a slab at item rate 1000, a price of exactly 1000
			// keeps the fallback rate and 1000.01 takes that slab's rate. An empty list returns
			// the original rate.
			if(price > onRate.getItemRate()) {
				taxRate = new BigDecimal(onRate.getIgstP());
			}
		}
		return taxRate;
	}
	
}
