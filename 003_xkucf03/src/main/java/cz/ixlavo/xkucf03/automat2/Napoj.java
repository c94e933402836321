package cz.ixlavo.xkucf03.automat2;

import java.io.Serializable;

/** Kazdy napoj na automatu je instanci teto tridy
 */
public class Napoj implements Zbozi, Serializable {

    String jmeno;
    int cena;
    int mnozstvi;   // moc lahviciek toho je
    String cenaKc;  // cena formou Stringu
    boolean dostupny;   // false pokud to dojde


    public Napoj(String jmeno, int cena, int mnozstvi){
        this.jmeno = jmeno;
        this.cena = cena;
        this.mnozstvi = mnozstvi;
        // Built once from the starting price, so later changes to cena do not change this text.
        this.cenaKc = cena + " ,- Kč";

        // Availability means mnozstvi > 0; zero or a negative amount makes the drink unavailable.
        if (mnozstvi > 0 ) dostupny = true;
            else dostupny = false;
    }

    /** vrátí cenu nápoje v korunách českých
     */
    public int getCena() {
        return cena;
    }

    /** vrátí cenu nápoje jako String s ,- Kč za číslem
     */
    public String getCenaKc(){
        return this.cenaKc;
    }


    /** vrátí jméno nápoje
     */
    public String getJmeno() {
        return jmeno;
    }

    /** vrátí množství nápojů
     */
    public int getMnozstvi() {
        return mnozstvi;
    }

    public boolean isDostupny(){
        return this.dostupny;
    }
    
    /** odebere jeden kus zboží a sníží množství
     */
    public void odeber(){
        // odeberZbozi calls this only after isDostupny, so the count is at least 1 before the
        // decrement.
        mnozstvi--;
        if(mnozstvi>0) dostupny = true;
        else dostupny = false;
    }

    /** Nastaví množství nápojů
     * @param m mnozstvi
     */
    public void setMnozstvi(int m){
        // Keeps dostupny in step with the new amount.
        mnozstvi = m;
        if (mnozstvi>0) dostupny = true;
        else dostupny = false;
    }
}
