/*
 * A single machine account. It holds a name, an integer balance, an ID and a PIN. Balance changes
 * come through set, add and subtract calls. Identity is checked by comparing both the ID and the
 * PIN.
 */
package cz.ixlavo.xkucf03.automat2;

import java.io.Serializable;

public class Uzivatel implements Serializable {
    private String jmeno;
    private int penize;
    private String ID;
    private String PIN;
    public Uzivatel(String jmeno, int penize, String ID, String PIN) {
        this.jmeno=jmeno;
        this.penize=penize;
        this.ID =ID;
        this.PIN = PIN;
    }
    /**
     * Does not check the balance, so it can become negative; zkontrolujPenize is the separate
     * check.
     */
    public void odeberPenize(int p) { penize=penize-p; }
    public void setPenize(int p) { penize=p; }
    public void pridejPenize(int p) { penize = penize+p; }
    /**
     * True when the balance covers the amount, including an exact match; for example, 250 against
     * 250 gives true.
     */
    public boolean zkontrolujPenize(int p) {
        boolean solventni=false;
        if(penize>=p) solventni=true;
        return solventni;
    }
    /**
     * The non-short-circuit & evaluates both comparisons. A null argument throws, because equals
     * is called on the passed strings.
     */
    public boolean overTotoznost(String ID, String PIN) {
        return (ID.equals(this.ID) & PIN.equals(this.PIN));
    }
    public String getJmeno() {return jmeno; }
    public int getPenize() { return penize; }
    public String getID() { return ID; }

}
