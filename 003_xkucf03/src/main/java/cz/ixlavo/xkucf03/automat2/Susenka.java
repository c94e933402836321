/*
 * A snack item of the machine that implements Zbozi. It keeps a name, an integer price, a stock
 * count and an availability flag. The flag is recomputed as stock > 0 after every change. The
 * display price is built once, so 5 becomes "5 ,- Kč".
 */
package cz.ixlavo.xkucf03.automat2;

import java.io.Serializable;

public class Susenka implements Zbozi, Serializable {
    String jmeno;
    int cena;
    int mnozstvi;
    String cenaKc;
    boolean dostupny;
    
    public Susenka(String jmeno, int cena, int mnozstvi) {
        this.jmeno = jmeno;
        this.cena = cena;
        this.mnozstvi = mnozstvi;
        cenaKc = cena+" ,- Kč";
        if(mnozstvi>0) dostupny=true; else dostupny=false;
    }
    
    public int getCena() {return cena;}
    public String getCenaKc() {return cenaKc;}
    public String getJmeno() {return jmeno;}
    public int getMnozstvi() {return mnozstvi;}
    public boolean isDostupny() {return dostupny;}
    /**
     * Decrements without a lower bound, so stock can go below zero. The availability flag still
     * comes out false in that case.
     */
    public void odeber() {
        mnozstvi--;
        if(mnozstvi>0) dostupny=true; else dostupny=false;
    }
    /**
     * Sets stock directly from the service panel; 0 or less marks the item unavailable.
     */
    public void setMnozstvi(int m) {
        mnozstvi = m;
        if(mnozstvi>0) dostupny=true; else dostupny=false;
    }
}
