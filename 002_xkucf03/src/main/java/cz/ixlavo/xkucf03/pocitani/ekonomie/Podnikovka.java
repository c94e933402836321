/*
 * Static business-economics formulas: break-even volume, splitting total costs into fixed and
 * variable parts from two data points, cost of equity, WACC, optimal order size, compound-interest
 * and annuity factors, and interest-rate conversion. The methods share no state and can be called
 * in any order. Only FnVnDveObdobiKomplet calls another method, FnVnDveObdobi, and main runs the
 * formulas on sample numbers.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

public class Podnikovka{
	
	
	/**
	 * Each unit sold covers cena minus variable cost, so fixed costs plus target profit are
	 * divided by that margin; for example, 1000 fixed, price 15 and variable cost 5 give 100
	 * units. A price equal to the variable cost divides by zero.
	 */
	public static double BodZvratu (double fixniNaklady, double variabilniNaklady, double cena, double zisk){
		return (fixniNaklady + zisk)/(cena - variabilniNaklady);
	}
	
	public static FixniVariabilniNaklady FnVnDveObdobi(MnozstviCelkoveNaklady [] body){
	// Keeps the points with the highest and lowest quantity, each with its own total cost. Strict
	// comparisons keep the first point on ties, and an empty array throws.
	double maxQ = body[0].getMnozstvi(), maxTC = body[0].getNaklady(), minQ = body[0].getMnozstvi(), minTC = body[0].getNaklady();
		
		for (int i = 1; body.length > i; i++){
			if (maxQ < body[i].getMnozstvi()){
				maxQ = body[i].getMnozstvi();
				maxTC = body[i].getNaklady();
			}
				if (minQ > body[i].getMnozstvi()){
					minQ = body[i].getMnozstvi();
					minTC = body[i].getNaklady();
				}
		}
		
		// The slope between the two extreme points is the variable cost per unit. With main's data
		// (12623, 8687) and (6224, 6967), VN = 1720/6399 ≈ 0.2688 and FN ≈ 8687 − 3393 ≈ 5294. If
		// all quantities are equal, the denominator is zero.
		double VN = (maxTC - minTC) / (maxQ - minQ);
		double FN = maxTC - VN * maxQ;
	
		return new FixniVariabilniNaklady(FN, VN);
	}
	
	public static FixniVariabilniNaklady[] FnVnDveObdobiKomplet (MnozstviCelkoveNaklady [] body){
		// One result per ordered pair of distinct indices, so 4 points give 12. Each pair appears
		// in both orders with equal results, because FnVnDveObdobi orders the two points by
		// quantity.
		FixniVariabilniNaklady [] vysledek = new FixniVariabilniNaklady[body.length * (body.length - 1)];  
		// Next free slot in vysledek.
		int iii = 0; 
		
		for (int i = 0; body.length > i; i++){
			MnozstviCelkoveNaklady jednicka = body[i];
			
			for (int ii = 0; body.length > ii; ii++){
				if (i != ii){
					MnozstviCelkoveNaklady dvojka = body[ii];
					vysledek[iii] = FnVnDveObdobi (new MnozstviCelkoveNaklady[] {jednicka, dvojka});
					iii++;
				}
			}
		}
		return vysledek;
	}
	
	public static void main(String[] args) {
		MnozstviCelkoveNaklady [] body = new MnozstviCelkoveNaklady [4];
		
		body [0] = new MnozstviCelkoveNaklady(6224, 6967);
		body [1] = new MnozstviCelkoveNaklady(8460, 7776);
		body [2] = new MnozstviCelkoveNaklady(10408, 8002);
		body [3] = new MnozstviCelkoveNaklady(12623, 8687);
		
		FixniVariabilniNaklady vysledek = FnVnDveObdobi (body);
		System.out.println(vysledek.getFixni());
		System.out.println(vysledek.getVariabilni());
		
		FixniVariabilniNaklady [] vysledek2 = FnVnDveObdobiKomplet (body);
		for (int i = 0; vysledek2.length > i; i++){
			System.out.println("--- " + i + " --------------------------");
			System.out.println(vysledek2[i].getFixni());
			System.out.println(vysledek2[i].getVariabilni());
		}
		
		System.out.println("WACC: " + WACC(0.15, 0.2, 0.4, 0.65));
		System.out.println(optimalniVelikostDodavky(130, 10000, 5000));
		
		//urokovani/odurokovani
		double  mira = 0.2f;
		int pocet = 40;
		double SH = 44625.34628654436;
		
		// Discounts SH and compounds it back with the same rate and period count, so the printed
		// value should match SH up to rounding.
		System.out.println(urocitelBH(odurocitelSH(SH, mira, pocet), mira, pocet));
		
		double misto = 0.03;
		int pocetMist = 4;
		System.out.println(rocniUrokovaMira(misto, pocetMist));
		System.out.println (umorovatelAnuita (200000, 0.10, 5));
		
		double misto2 = 0.1;
		int pocetVRoce =  12;
		// Converts the 10% annual rate to a monthly rate, then computes the payment over 60
		// months.
		System.out.println (umorovatelAnuita (200000, neRocniUrokovaMira (misto2, pocetVRoce), 60));
		System.out.println(Math.pow(10000, 0));
		System.out.println(neRocniUrokovaMira(0.6,12));
	}

// ---------- NÁKLADY NA VLASTNÍ KAPITÁL ---------- //	
	
	public static double nakladyNaVK (double dividenda, double cenaAkcie, double miraRustuDividend){
		// Dividend yield plus dividend growth rate; for example, 5/100 + 0.03 = 0.08.
		return dividenda / cenaAkcie + miraRustuDividend;
	}
	
// ---------- TOTO JE WACC ---------- //
	
	public static double WACC (double nakladyNaCK, double nakladyNaVK, double danovaSazba, double podilVK){
		// After-tax debt cost weighted by the debt share, plus equity cost weighted by its share;
		// main's inputs give 0.15·0.6·0.35 + 0.2·0.65 = 0.1615.
		return nakladyNaCK * (1-danovaSazba) * (1 - podilVK) + nakladyNaVK * podilVK;
	}


// ---------- OPTIMÁLNÍ VELIKOST DODÁVKY ---------- //
	
	public static double optimalniVelikostDodavky (double rocniDodavka, double nakladyNaJednuDodavku, double nakladyNaSkladovaniJednotkyZasobZaRok){
		// Square root of 2·demand·order cost/holding cost; main's inputs give √520 ≈ 22.8.
		return Math.sqrt(2 * rocniDodavka * nakladyNaJednuDodavku / nakladyNaSkladovaniJednotkyZasobZaRok);
	}
	
// ---------- ZÁKLADNÍ FINANČNÍ OPERACE ---------- //
	
	public static double urocitelBH (double soucasnaHodnota, double urokovaMira, int pocetObdobi){
		// Future value, PV·(1+r)^n.
		return soucasnaHodnota * (Math.pow(1+urokovaMira, pocetObdobi));
	}
	
	public static double odurocitelSH (double budouciHodnota,double urokovaMira,double pocetObdobi){
		// Inverse of urocitelBH: divides by the same compounding factor.
		return budouciHodnota /Math.pow(1+urokovaMira,pocetObdobi);
	}
	
	public static double stradatelBH (double anuita, double urokovaMira, int pocetObdobi){
		// Future value of n equal end-of-period payments; a zero rate gives 0/0.
		return anuita * ((Math.pow(1+urokovaMira,pocetObdobi)-1)/urokovaMira);
	}
	
	public static double fondovatelAnuita (double budouciHodnota,double urokovaMira,int pocetObdobi){
			// Inverse of stradatelBH: the payment that accumulates to budouciHodnota.
			return 	budouciHodnota * urokovaMira / (Math.pow(1+urokovaMira,pocetObdobi) - 1);
	}
	
	public static double zasobitelSH (double anuita, double urokovaMira, int pocetObdobi){
		// Present value of n equal end-of-period payments.
		return 	anuita * ((Math.pow(1+urokovaMira,pocetObdobi)-1)/(urokovaMira * Math.pow(1+urokovaMira, pocetObdobi)));
		}
	
// ---------- PŘEVOD ÚROKOVÝCH MIR ---------- //
	
	public static double rocniUrokovaMira (double vychoziUrokovaMira, int pocetObdobiVRoce){
		// Compounds a per-period rate over a year; 0.03 quarterly gives 1.03^4 − 1 ≈ 0.1255.
		return Math.pow((1+vychoziUrokovaMira) , pocetObdobiVRoce) - 1;
	}
	
	public static double neRocniUrokovaMira (double rocniUrokovaMira, int pocetObdobiVRoce){
		// Inverse of rocniUrokovaMira. The 1.0 forces floating division, since integer 1/12 would
		// be 0; an annual 0.1 gives about 0.00797 per month.
		return Math.pow(1 + rocniUrokovaMira, (1.0 / pocetObdobiVRoce)) - 1;
	}
	
	
	
// ---------- ANUITA ---------- //
	
	public static double umorovatelAnuita (double soucasnaHodnota, double urokovaMira, int pocetObdobi){
		// Loan payment, the inverse of zasobitelSH; 200000 at 0.10 over 5 periods gives about
		// 52759.5.
		return soucasnaHodnota * ((urokovaMira*Math.pow(1 + urokovaMira, pocetObdobi)) /(Math.pow(1 + urokovaMira, pocetObdobi)-1));
	}
	
	
	
}
