/*
 * Truncates to des decimals by scaling, flooring and unscaling, so −1.234 gives −1.24.
 */
package cz.ixlavo.xkucf03.pocitani.matematika;

public class Zaokrouhlovani {
	
	public static double Zaokrouhli(double cislo, int des){
		cislo = cislo * Math.pow(10, des);
		cislo = Math.floor(cislo);
		cislo = cislo / Math.pow(10, des);
		return cislo;
	}
}
