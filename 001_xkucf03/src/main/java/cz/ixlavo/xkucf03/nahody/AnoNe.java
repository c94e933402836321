package cz.ixlavo.xkucf03.nahody;

/**
 * Třída obsahující metodu getVysledek,
 * kter0 na základe zadané pravděpodobnosti
 * vygeneruje náhodné číslo, které
 * rozhodne o dej události.
 *
 */

public class AnoNe {
    /**
     * Vygeneruje náhodné číslo, které rozhodne o dě události.
     * @param int p  pravděpodobnost v procentech
     * @return boolean  true/false
     */
    public static boolean getVysledek(float p) {
        // p is in percent and becomes a fraction in 0 to 1. Math.random gives n in 0 to 1
        // exclusive, so p of 30 succeeds for n up to 0.3. A value of 100 or more always succeeds,
        // and a negative value never does.
        boolean vysledek = true;

        //Nastavení pravděpodobnosti
        p = p/100;

        //Vygenerování náhodného čísla
        double n = Math.random();

        // Rozhodnutí o ano/ne
        if (p >= n) {
            vysledek = true;
        } else {
            vysledek = false;
        }

        return vysledek;
    }


    /**
     * This gives the same decision as the one-argument version. When v is true it also prints the
     * drawn number, the percentage and the result to the console.
     */
    public static boolean getVysledek(float p, boolean v) {
        boolean vysledek = true;

        //Nastavení pravděpodobnosti
        p = p/100;

        //Vygenerování náhodného čísla
        double n = Math.random();

        // Rozhodnutí o ano/ne
        if (p >= n) {
            vysledek = true;
        } else {
            vysledek = false;
        }

        //Výpis výsledků do konzole
        if (v) {
            System.out.println("Náhodné číslo   je: " + n);
            System.out.println("Pravděpodobnost je: " + p*100 + "%");
            System.out.println("Výsledek        je: " + vysledek);
            System.out.println("-------------------------");
        }

        return vysledek;
    }
}
