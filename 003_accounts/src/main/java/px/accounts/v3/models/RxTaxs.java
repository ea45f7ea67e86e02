/*
 * Single shared holder of two RxJava PublishSubjects, one carrying statutory tax lists and one
 * carrying GST-on-rate lists. The instance and both subjects are created together on the first
 * get() call, and the getters are reached only through that instance.
 */
package px.accounts.v3.models;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public class RxTaxs {

	private RxTaxs() {
	}
	
	// Lazily creates the shared instance and its subjects on first access
	public static RxTaxs get() {
		if(observer==null) {
			observer = new RxTaxs();
			taxRates = PublishSubject.create();
			onRate = PublishSubject.create();
		}
		return observer;
	}

	public PublishSubject<ArrayList<GstOnRate>> getOnRate() {
		return onRate;
	}
	
	public PublishSubject<ArrayList<Statutory>> getTaxRate() {
		return taxRates;
	}
	
	private static PublishSubject<ArrayList<Statutory>> taxRates;
	private static PublishSubject<ArrayList<GstOnRate>> onRate;
	private static RxTaxs observer;
}
