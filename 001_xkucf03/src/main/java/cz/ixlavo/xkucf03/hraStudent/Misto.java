package cz.ixlavo.xkucf03.hraStudent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Třída popisující místa.
 * Dědí ze třídy PrvekHry.
 * Na místě se nacházejí osoby, předměty a činnosti, měnící okolní svět.
 */
public class Misto extends PrvekHry {
    private String obrazek;

    /**
     * The typed getters below cast their elements. Each list must hold only the matching subclass,
     * or the getter throws ClassCastException.
     */
    private List seznamPredmetu = new ArrayList();
    private List seznamVychodu = new ArrayList();
    private List seznamOsob = new ArrayList();
    private List seznamCinnosti = new ArrayList();


    /**
     * Konstruktor třídy Misto.
     * @param  String jmeno  základní jméno místa
     */
    public Misto(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti) {
        super(jmeno, jmeno2, popis, dialog, stupenSkryti);
    }


    /**
     * Konstruktor se specifickým obrázkem.
     * @param  obrazek  název souboru s obrázkem
     *
     */
    public Misto(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti, String obrazek) {
        super(jmeno, jmeno2, popis, dialog, stupenSkryti);
        // obrazek is a file name inside the package's jpg resource folder. The other constructor
        // leaves the path null.
        setObrazek("/cz/ixlavo/xkucf03/hraStudent/jpg/" + obrazek);
    }



    /**
     * Zviditelní všechny objekty na místě.
     */
    public void prozkoumej() {
        //Přetypování prvků seznamu na objekt typu PrvekHry
        Iterator iteratorPredmetu = seznamPredmetu.iterator();
        // Every element in the four lists has its hiding level raised by one. An element at -2
        // needs two explorations, and an element listed twice is raised twice.
        while (iteratorPredmetu.hasNext()) {
            PrvekHry p = (PrvekHry) iteratorPredmetu.next();
            p.zviditelni();
        }

        Iterator iteratorVychodu = seznamVychodu.iterator();
        while (iteratorVychodu.hasNext()) {
            PrvekHry p = (PrvekHry) iteratorVychodu.next();
            p.zviditelni();
        }

        Iterator iteratorOsob = seznamOsob.iterator();
        while (iteratorOsob.hasNext()) {
            PrvekHry p = (PrvekHry) iteratorOsob.next();
            p.zviditelni();
        }

        Iterator iteratorCinnosti = seznamCinnosti.iterator();
        while (iteratorCinnosti.hasNext()) {
            PrvekHry p = (PrvekHry) iteratorCinnosti.next();
            p.zviditelni();
        }
   }

    /**
     * Přidá východ.
     * @param   PrvekHry vychod
     */
    public void addVychod(PrvekHry vychod) {
        seznamVychodu.add(vychod);
    }


    /**
     * Přidá osobu.
     * @param   PrvekHry osoba
     */
    public void addOsoba(PrvekHry osoba)  {
        seznamOsob.add(osoba);
    }
    /**
     * Přidá činnost.
     * @param   PrvekHry cinnost
     */
    public void addCinnost(PrvekHry cinnost) {
        seznamCinnosti.add(cinnost);
    }

    /**
     * Přidá předmět.
     * @param   PrvekHry predmet
     */
    public void addPredmet(PrvekHry predmet) {
        seznamPredmetu.add(predmet);
    }

        /**
     * Odstraní předmět z místa, pokud na něm je.
     */
    public void seberPredmet(PrvekHry predmet) {
    	// remove drops only the first occurrence, so a duplicate entry stays on the place.
    	if (obsahujePredmet(predmet)) seznamPredmetu.remove(predmet);
    }

    /**
     * Zjistí zda obsahuje předmět.
     */
    public boolean obsahujePredmet(PrvekHry predmet) {
        // PrvekHry does not override equals, so this matches the same object, not an equal name.
        return seznamPredmetu.contains(predmet);
    }

    /**
     * @return  int počet východů
     */
    public int getVychody() {
        // Without an argument this returns the count. With an index it returns the element, valid
        // from 0 to count minus one.
        return seznamVychodu.size();
    }
    /**
     * @param int index
     * @return  index-tý východ
     */
    public Misto getVychody(int index) {
        // The exit must be a Misto, though addVychod accepts any PrvekHry.
        return (Misto) seznamVychodu.get(index);
    }
    /**
     * @return  int počet předmětů
     */
    public int getPredmety() {
        return seznamPredmetu.size();
    }

    /**
     * @param int index
     * @return  index-tý předmět
     */
    public Predmet getPredmety(int index) {
        return (Predmet) seznamPredmetu.get(index);
    }

    /**
     * @return  int počet činností na místě
     */
    public int getCinnosti() {
        return seznamCinnosti.size();
    }

    /**
     * @param int index
     * @return  index-tá činnost
     */
    public Cinnost getCinnosti(int index) {
        return (Cinnost)seznamCinnosti.get(index);
    }

    /**
     * @return  int počet osob
     */
    public int getOsoby() {
        return seznamOsob.size();
    }
    /**
     * @param int index
     * @return  index-tá osoba
     */
    public Osoba getOsoby(int index) {
        return (Osoba)seznamOsob.get(index);
    }
    /**
     * @return  cesta k souboru s obrázkem
     */
    public String getObrazek() {
        // This is null for a place built without an image.
        return obrazek;
    }

    private void setObrazek(String obrazek) {
        this.obrazek = obrazek;
    }
}
