package cz.ixlavo.xkucf03.hraStudent;

/**
 * Třída obsahující základní deklaraci a metody pro
 * herní prvky.
 *
 * Jsou to :
 * Jmeno : identifikacni jmeno prvku
 * Jmeno2 : jmeno zobrazené hráči
 * Dialog : string, který se uživateli zobrazí, pokud se s prvkem pohne
 * Stupen skryti : jestine otevren, ne aktivovan, skryt....
 * Viditelny : nastaven prvku, podle stupně skrytí a nadřazeného prvku
 * aktivni
 */


public class PrvekHry {
	String jmeno;
	String jmeno2;
	String popis;
	String dialog;

	/**
	 * An element is visible when the level is zero or more. A negative value is the number of
	 * reveal steps still needed, for example -2 needs two calls.
	 */
	int stupenSkryti = 0;
	boolean viditelny = true;
	boolean aktivni = true;

	public  PrvekHry(String jmeno, String jmeno2, String popis, String dialog, int stupenSkryti) {
	    this.jmeno = jmeno;
	    this.jmeno2= jmeno2;
	    this.popis = popis;
	    this.dialog = dialog; 
	    this.stupenSkryti = stupenSkryti;
    }
	/**
	 * Nastaví jméno předmětu.
	 * @param  jmeno jmeno předmětu
	 */
	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}

	/**
	 * Nastaví jmeno2 předmětu.
	 * @param  jmeno2 jmeno zobrazené hráči
	 */
	public void setJmeno2(String jmeno2) {
		this.jmeno2 = jmeno2;
	}

    /**
	 * Nastaví popis předmětu.
	 * @param  popis popis předmětu
	 */
	public void setPopis(String popis) {
		this.popis = popis;
	}

	/**
	 * Nastaví dialog předmětu.
	 * @param  dialog dialog předmětu
	 */
    public void setDialog(String dialog) {
		this.dialog = dialog;
    }


	/**
	 * Nastaví stupen skryti předmětu.
	 * @param  stupenSkryti stupen skryti předmětu
	 */
	public void setStupenSkryti(int stupenSkryti) {
		this.stupenSkryti = stupenSkryti;
	}

	/**
	 * Zviditelní předmět.
	 * Pro postupné zviditelňování používeme větší počet
	 * stupňů skrytí.
	 */
	public void zviditelni() {
		// There is no upper bound. Further calls keep the element visible but raise the level, so
		// more hiding is needed later.
		stupenSkryti++;
	}


	/**
	 * Zviditelní předmět zadaným číslem.
	 * @param  n Zadané číslo
	 */
	public void zviditelni(int n) {
		// n may be negative, which hides the element again.
		stupenSkryti += n;
	}


	/**
	 * Aktivuje daný prvek
	 *      Znamená: Je možné jej použít, přistoupit k němu, atp...
	 */
	public void aktivuj() {
		aktivni = true;
	}


	/**
	 * Deaktivuj daný prvek.
	 * Neaktivní prvek není viditelný.
	 */
	public void deaktivuj() {
		// An inactive element is hidden whatever its hiding level.
		aktivni = false;
	}


	/**
	 * Zjistí zda ma předmět být viditelný, či nikoliv.
	 * @return        true/false
	 */
	public boolean isViditelny() {
		// This is recomputed on every call. Subclasses call it first and may only turn the result
		// to false.
		viditelny = true;
		if (stupenSkryti < 0) viditelny = false;
		if (!aktivni) viditelny = false;
		return viditelny;
	}

	public String getJmeno() {
		return jmeno;
	}

	public String getJmeno2() {
		return jmeno2;
	}

	public String getPopis() {
		return popis;
	}

    public String getDialog() {
		return dialog;
	}
}
