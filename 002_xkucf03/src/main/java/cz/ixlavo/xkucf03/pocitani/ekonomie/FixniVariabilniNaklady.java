/*
 * Mutable pair of a fixed cost and a per-unit variable cost, produced by the cost-splitting
 * methods in Podnikovka.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

public class FixniVariabilniNaklady {
	double fixni;
	double variabilni;
	
	public FixniVariabilniNaklady (double fixni, double variabilni){
		this.fixni = fixni;
		this.variabilni = variabilni;
	}

	public double getFixni() {
		return fixni;
	}

	public double getVariabilni() {
		return variabilni;
	}

	public void setFixni(double fixni) {
		this.fixni = fixni;
	}

	public void setVariabilni(double variabilni) {
		this.variabilni = variabilni;
	}
	
	public String toString (){
		// Appends both values, labelled FN and VN, to the default class@hash identity string.
		return this.getClass().getName() + "@" + Integer.toHexString(hashCode())+" (FN: " +getFixni() + ", VN: " + getVariabilni() + ")";	
	}
}
