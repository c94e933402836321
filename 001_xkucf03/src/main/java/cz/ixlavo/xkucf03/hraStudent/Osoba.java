package cz.ixlavo.xkucf03.hraStudent;

/**
 * Třída s osobou, která může mluvit, nebo aktivovat činnost.
 *
 */

public class Osoba extends PrvekHry{

    Hra hra;
    Cinnost cinnost;

    /**
     * Konstruktor třídy Osoba.
     * Předá údaje nadřazené třídě a uloží hru a činnost.
     */
    public Osoba(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti,
    		                   Hra hra, Cinnost cinnost   )  {
        super(jmeno, jmeno2, popis, dialog, stupenSkryti);
        this.hra=hra;
        this.cinnost=cinnost;
    }

    /**
     * Talking only sets the linked activity active. It does not raise the activity's hiding level,
     * so a negative level keeps it hidden.
     */
    public void promluv() {
        hra.vypis(3, getDialog());                                    //vypíše dialog
        if (cinnost != null ) {
        	cinnost.aktivuj();                                                                  //mluvení aktivuje navázanou činnost
        }
    }
}
