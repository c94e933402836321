/*
 * Mutable data point pairing an output quantity with the total cost at that quantity; arrays of
 * these feed the cost-splitting methods in Podnikovka.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

public class MnozstviCelkoveNaklady {
	double mnozstvi;
	double naklady;
	
	public MnozstviCelkoveNaklady (double mnozstvi, double naklady){
		this.mnozstvi = mnozstvi;
		this.naklady = naklady;
	}

	public double getMnozstvi() {
		return mnozstvi;
	}

	public double getNaklady() {
		return naklady;
	}

	public void setMnozstvi(double mnozstvi) {
		this.mnozstvi = mnozstvi;
	}

	public void setNaklady(double naklady) {
		this.naklady = naklady;
	}
	
 public String toString (){
	// Labels the quantity Q and the total cost TC.
	return this.getClass().getName() + "@" + Integer.toHexString(hashCode())+" (Q: " +getMnozstvi() + ", TC: " + getNaklady() + ")";	
 }
}
