package cz.ixlavo.xkucf03.hraStudent;

import cz.ixlavo.xkucf03.nahody.AnoNe;

/**
 * Třída popisující činnosti.
 * Dědí z PrvěkHry
 * Umí se provést a v případě úspěchu vykoná změnu na svém okolí
 */


public class Cinnost extends PrvekHry {

    private int penize;
    private int penizeVzdy;
    private int penizeCelkem;
    private String dialog2;
    private int konec;
    private Predmet predmetPridej;
    private Predmet predmetOdeber;
    private int pravdepodobnost;
    private Hra hra;
    private boolean lzeOpakovat;
    private boolean pristeOpakovat = true;

    /**
     * Konstruktor třidy Cinnost.
     *
     * @param jmeno          základní jméno činnosti     */
    public Cinnost(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti,
                   int penize, int penizeVzdy, String dialog2, int konec,
                   Predmet predmetPridej, Predmet predmetOdeber, int pravdepodobnost,
                   Hra hra, boolean lzeOpakovat) {
        super(jmeno, jmeno2, popis, dialog, stupenSkryti);
        this.hra = hra;
        this.pravdepodobnost = pravdepodobnost;
        this.dialog2 = dialog2;
        this.penize = penize;
        this.penizeVzdy = penizeVzdy;
        this.konec = konec;
        this.predmetPridej = predmetPridej;
        this.predmetOdeber = predmetOdeber;
        this.lzeOpakovat=lzeOpakovat;

        // Only a negative penize counts toward the money the player must have, because it is
        // charged only on success. For example, penizeVzdy -10 and penize -50 give -60, so at
        // least 60 is needed.
        if (penize < 0 ) penizeCelkem = penizeVzdy+penize;
        else penizeCelkem = penizeVzdy;

    }


    /*
     *  Provede činnost.
     */
    public void proved() {
        // A non-repeatable activity is marked before the roll, so even a failed attempt hides it
        // afterwards.
        if(!lzeOpakovat) pristeOpakovat=false;

        // pravdepodobnost is a percentage of success.
        if (AnoNe.getVysledek(pravdepodobnost)) {                                          //byla provedena úspěšně
            // penizeVzdy is added on both outcomes. penize is added only on success.
            hra.pridejPenize(penizeVzdy);
            hra.pridejPenize(penize);
            if (predmetPridej != null) hra.getAktualniMisto().addPredmet(predmetPridej);   //zpřístupní předmět, pokud existuje
            if (predmetOdeber != null) hra.getBatoh().seberPredmet(predmetOdeber);          //odebere předmět z batohu, pokud existuje
            hra.vypis(3, getDialog());                                                             //vypíše text
            // Called on every success with the stored value, including values that do not end the
            // game.
            hra.konec(konec);                                                                     //případně ukončí hru
        } else {               //nebyla provedena úspěšně
            hra.pridejPenize(penizeVzdy);
            hra.vypis(3, getDialog2());                                                               //vypíše jiný text
        }
    }


    /**
     * Zjistí, zda ma Činnost být viditelná, či nikoliv.
     * Na zviditelnění/Skrytí se stará nadřazená metoda.
     * Tato metoda zjistí další finance.
     * @return        true/false
     */
    public boolean isViditelny() {
        // This overwrites the inherited viditelny field and then narrows it, so the stored value
        // reflects the last check.
        viditelny = super.isViditelny();
        if(!pristeOpakovat) viditelny=false;
        // For example, penizeCelkem -60 hides the activity while the player has less than 60.
        if (hra.getPenize() <  -penizeCelkem ) viditelny = false;                               //je dostatek peněz
        // If an item to remove is set, the activity stays hidden until that item is in the
        // backpack.
        if (!hra.getBatoh().obsahujePredmet(predmetOdeber) && predmetOdeber !=null) viditelny=false;
        return viditelny;
    }

    private String getDialog2() {
        return dialog2;
    }
}
