package cz.ixlavo.xkucf03.cnb;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * KurzyTXT
 *
 * Třída pro načítání a zpracování kurzů deviz pro převod mezi českými korunami a dalšími měnami dle
 * aktuálních kurzů ze stránek internetového vydání České národní banky (ČNB).
 */
public class KurzyTXT {

    /**
     * Holds at most 50 lines. A longer file makes aktualizuj throw ArrayIndexOutOfBoundsException,
     * which its IOException catch does not handle.
     */
    String[] radky = new String[50];
    String r;
    String[] p;
    /**
     * Starts true and is set false only when loading throws IOException. Nothing here sets it back
     * to true.
     */
    boolean pripojen = true;
    /**
     * getKurz matches this against the start of a line, not against a currency code.
     */
    public static final String KOD_USD = "USA";

    /**
     * Vytvoří objekt a hned načte aktuální kurzy z webu ČNB.
     */
    public KurzyTXT() {
        aktualizuj();
    }

    /**
     * Metoda, která vrátí aktuální kurz pro zadanou měnu. Hledá řádek, který začíná zadaným textem.
     * @param mena začátek řádku hledané měny (název země)
     * @return kurz dané měny nebo 0, pokud nelze stáhnout data nebo měna v lístku není
     */
    public float getKurz(String mena) {
        if (pripojen == true) {
            p = null;
            for (int i = 0; i < radky.length; i++) //hledání řádku zadané měny
            {
                // The loop does not stop at a match, so the last matching line wins.
                if ((radky[i] != null) && (radky[i].startsWith(mena))) {
                    radky[i] = radky[i].replace('|', '@');    //@ je oddělovač sloupců
                    radky[i] = radky[i].replace(',', '.');
                    p = radky[i].split("@");                // rozdělení na jednotlivá pole
                }
            }
            // Column 4 is the rate and column 2 the amount it is quoted for, so an amount of 100
            // and a rate of 25.5 give 0.255 per unit. If no line matches, the rate is 0.
            if (p == null) return 0;
            return ((Float.valueOf(p[4]) / Float.valueOf(p[2])));//kurz vydělený množstvím
        } else {
            return 0;
        }

    }

    /**
     * Main slouží jen pro otestování funkčnosti metod.
     *
     * Ukázkový program vypíše kurz USD, příklad pro převod 400 Kč na USD, převod 100 USD na Kč, převod 400 Kč na USD
     * sprefixem $ a suffixem USD, převod 100 USD na Kč s s prázdným prefixem a suffixem Kč.
     * Na konec převede 100 USD na Kč a zpět.
     *
     * @param args nepoužívá se
     */
    public static void main(String[] args) {
        KurzyTXT k = new KurzyTXT();
        System.out.println("Kurzy jsou aktuální k datu: " + k.getDatum());
        System.out.println("Kurz dolaru: " + (k.getKurz(KOD_USD)));
        System.out.println("Kolik dolarů za 400 Kč: " + (k.prevedNaCizi(KOD_USD, 400)));
        System.out.println("Kolik korun za 100 dolarů: " + (k.prevedNaKc(KOD_USD, 100)));
        System.out.println("Kolik dolarů za 400 Kč: " + (k.prevedNaCiziR(KOD_USD, 400, "$ ", " USD")));
        System.out.println("Kolik korun za 100 dolarů: " + (k.prevedNaKcR(KOD_USD, 100, "", " Kč")));
        // Converts 100 there and back, so the result should be close to 100, off only by float
        // rounding.
        System.out.println("Kurz dolaru: " + (k.prevedNaCizi(KOD_USD,k.prevedNaKc(KOD_USD, 100))));
    }

    /**
     * Metoda, která převede korun na měnu zadanou jako kód
     *
     * @param mena  3-písmenný kód měny
     * @param koruny částka v českých korunách
     * @return převod korun na cizí měnu nebo 0, pokud nelze stáhnout data
     */
    public float prevedNaCizi(String mena, float koruny) {
        if (pripojen == true) {
            // Float division, so a rate of 0 gives Infinity or NaN instead of an exception.
            return (koruny / this.getKurz(mena));
        } else {
            return 0;
        }

    }

    /**
     * Metoda, která převede měny zadané kódem na koruny
     *
     * @param mena  3-písmenný kód měny
     * @param cizi - hodnota v cizí měně
     * @return převod této měny na koruny nebo 0, pokud nelze stáhnout data
     */
    public float prevedNaKc(String mena, float cizi) {
        if (pripojen == true) {
            return (cizi * this.getKurz(mena));
        } else {
            return 0;
        }
    }

    /**
     * Metoda, která převede korun na měnu zadanou jako kód, možnost definice prefixu a suffixu měny.
     * Je dovoleno použít i prázdný řetězec - nic se nepřidá.
     *
     * @param mena 3-písmenný kód měny
     * @param koruny částka v českých korunách
     * @param pred prefix měny
     * @param za suffix měny
     * @return převod korun na cizí měnu se zadaným prefixem a suffixem nebo chybu.
     */
    public String prevedNaCiziR(String mena, float koruny, String pred, String za) {
        if (pripojen == true) {
            // Swaps to a decimal comma, so 16.5 becomes "16,5".
            return pred + String.valueOf(koruny / this.getKurz(mena)).replace('.',',') + za;
        } else {
            return "Chyba spojení";
        }
    }

    /**
     * Metoda, která převede měny zadané kódem na koruny
     *
     * @param mena  3-písmenný kód měny
     * @param cizi - hodnota v cizí měně
     * @param pred prefix měny
     * @param za suffix měny
     * @return převod měny na koruny se zadaným prefixem a suffixem nebo chybu, pokud nelze stáhnout data
     */
    public String prevedNaKcR(String mena, float cizi, String pred, String za) {
        if (pripojen == true) {
            return pred + String.valueOf(cizi * this.getKurz(mena)).replace('.',',') + za;
        } else {
            return "Chyba spojení";
        }
    }

    /**
     * Vrácení stavu připojení zdroje dat o kurzech
     * @return zda je připojeno či ne
     */
    public boolean isPripojen() {
        return pripojen;
    }

    /**
     * Metoda pro čerstvé načtení kurzů z webu.
     * Metoda se volá také při vytvoření tohoto objektu.
     */
    public void aktualizuj() {
        int i = 0;
        try (BufferedReader vstup = new BufferedReader(
                    new InputStreamReader(new URL(System.getProperty("cnb.url", "http://wdb.cnb.cz/CNB_TXT/KURZY.K_CURRTXT")).openStream())
            )) {
            while ((r = vstup.readLine()) != null) {
                r = r.replace('|', '@');
                r = r.replace(',', '.');
                // Slots beyond the new line count keep rows from an earlier load.
                radky[i] = r;
                i++;
            }
        } catch (IOException e) {
            System.out.println("Chyba na vstupu souboru");
            System.out.println(e);
            pripojen = false;
        }
    }

    /**
     * Datum, k jakému jsou kurzy platné.
     * @return datum platnosti
     */
    public String getDatum() {
        // The first line of the loaded file, or null if nothing was loaded.
        return radky[0];
    }

}
