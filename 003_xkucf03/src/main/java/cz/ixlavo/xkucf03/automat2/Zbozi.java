/*
 * The common product contract for the machine's slots and the service panel's goods table.
 */
package cz.ixlavo.xkucf03.automat2;

public interface Zbozi {
    public String getJmeno();
    public int getCena();
    public int getMnozstvi();
    public String getCenaKc();
    public boolean isDostupny();
    public void odeber();
    // služebná metóda
    public void setMnozstvi(int mnozstvi);
}
