package cz.ixlavo.xkucf03.hraStudent;

/**
 * Třída předmety.
 * Předměty se dají nacházet na místech,
 * nebo být v batohu.
 * Některé usnadňují splnění cíle a hledání dalších předmětů.
 *
 */
public class Predmet extends PrvekHry {

    /**
     * This only forwards to PrvekHry, and an item adds no state of its own.
     */
    public Predmet(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti)  {
        super(jmeno, jmeno2, popis, dialog, stupenSkryti);
    }

}
