/*
 * The machine's account store, an array of Uzivatel that grows by one on each addUcet. It checks
 * an ID and PIN pair against every account, and separately checks for the root login against a
 * fixed constant.
 */
package cz.ixlavo.xkucf03.automat2;

import java.io.Serializable;

public class Ucty implements Serializable {
    /**
     * Starts with one seeded account. addUcet replaces the whole array, so code holding the old
     * array does not see new accounts.
     */
    public Uzivatel[] seznam = new Uzivatel[1];
    /**
     * Scratch array for addUcet; after a call it is the same object as seznam.
     */
    Uzivatel[] novySeznam;
    private static final String HESLO_ROOTA = "root";
    public Ucty() {
        seznam[0] = new Uzivatel("Zkušební uživatel", 250, "1234","1234");
    }
    /**
     * Scans every account and returns the last one whose ID and PIN both match, or null if none
     * does.
     */
    Uzivatel getUzivatel(String ID, String PIN) {
        // overovani pristupu
        Uzivatel vrat=null;
        for(int i=0;i<seznam.length;i++)
            if(seznam[i].overTotoznost(ID, PIN))
                vrat = seznam[i];
        return vrat;
    }
    /**
     * String.matches treats the constant as a regular expression that must match the whole input.
     * Both ID and PIN have to pass.
     */
    boolean getRoot(String ID, String PIN) {
        // overovani, zda byl zadan root
        if((ID.matches(HESLO_ROOTA)) && (PIN.matches(HESLO_ROOTA))) return true;
        else return false;
    }
    /**
     * Copies into an array one longer and puts the new account last; for example, length 1 becomes
     * 2 with the new user at index 1. Note the Uzivatel argument order: name, balance, ID, PIN.
     */
    public void addUcet(String jmeno, String ID, String PIN, int zustatek) {
        // pridava nove ucty
        novySeznam = new Uzivatel[seznam.length+1];
        for(int i=0;i<seznam.length;i++)
            novySeznam[i]=seznam[i];
        novySeznam[seznam.length] = new Uzivatel(jmeno, zustatek, ID, PIN);
        seznam = novySeznam;
    }
}
